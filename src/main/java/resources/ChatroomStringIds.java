package resources;

import com.peldator.trost2.R;

/**
 * String ids that the chat room's pre-counseling survey sentences read, from R.
 */
public final class ChatroomStringIds {
    public static final int txt_category_answer_2_2_1 = R.string.txt_category_answer_2_2_1;
    public static final int txt_category_answer_2_2_2 = R.string.txt_category_answer_2_2_2;
    public static final int txt_category_answer_2_3_1 = R.string.txt_category_answer_2_3_1;
    public static final int txt_category_answer_2_3_2 = R.string.txt_category_answer_2_3_2;
    public static final int txt_category_answer_2_3_3 = R.string.txt_category_answer_2_3_3;
    public static final int txt_category_answer_2_3_4 = R.string.txt_category_answer_2_3_4;
    public static final int txt_category_answer_2_3_5 = R.string.txt_category_answer_2_3_5;
    public static final int txt_category_answer_2_3_6 = R.string.txt_category_answer_2_3_6;
    public static final int txt_category_answer_2_3_7 = R.string.txt_category_answer_2_3_7;
    public static final int txt_category_answer_2_3_8 = R.string.txt_category_answer_2_3_8;
    public static final int txt_category_answer_2_4_1 = R.string.txt_category_answer_2_4_1;
    public static final int txt_category_answer_2_4_2 = R.string.txt_category_answer_2_4_2;
    public static final int txt_category_answer_2_4_3 = R.string.txt_category_answer_2_4_3;
    public static final int txt_category_answer_3_10_1 = R.string.txt_category_answer_3_10_1;
    public static final int txt_category_answer_3_10_2 = R.string.txt_category_answer_3_10_2;
    public static final int txt_category_answer_3_10_3 = R.string.txt_category_answer_3_10_3;
    public static final int txt_category_answer_3_1_1 = R.string.txt_category_answer_3_1_1;
    public static final int txt_category_answer_3_1_2 = R.string.txt_category_answer_3_1_2;
    public static final int txt_category_answer_3_2_1 = R.string.txt_category_answer_3_2_1;
    public static final int txt_category_answer_3_2_2 = R.string.txt_category_answer_3_2_2;
    public static final int txt_category_answer_3_2_3 = R.string.txt_category_answer_3_2_3;
    public static final int txt_category_answer_3_2_4 = R.string.txt_category_answer_3_2_4;
    public static final int txt_category_answer_3_3_1 = R.string.txt_category_answer_3_3_1;
    public static final int txt_category_answer_3_3_2 = R.string.txt_category_answer_3_3_2;
    public static final int txt_category_answer_3_3_3 = R.string.txt_category_answer_3_3_3;
    public static final int txt_category_answer_3_3_4 = R.string.txt_category_answer_3_3_4;
    public static final int txt_category_answer_3_3_5 = R.string.txt_category_answer_3_3_5;
    public static final int txt_category_answer_3_4_1 = R.string.txt_category_answer_3_4_1;
    public static final int txt_category_answer_3_4_2 = R.string.txt_category_answer_3_4_2;
    public static final int txt_category_answer_3_4_3 = R.string.txt_category_answer_3_4_3;
    public static final int txt_category_answer_3_4_4 = R.string.txt_category_answer_3_4_4;
    public static final int txt_category_answer_3_9_1 = R.string.txt_category_answer_3_9_1;
    public static final int txt_category_answer_3_9_2 = R.string.txt_category_answer_3_9_2;
    public static final int txt_category_answer_3_9_3 = R.string.txt_category_answer_3_9_3;
    public static final int txt_category_answer_3_9_4 = R.string.txt_category_answer_3_9_4;
    public static final int txt_category_answer_basic_etc = R.string.txt_category_answer_basic_etc;
    public static final int txt_category_answer_basic_i_have = R.string.txt_category_answer_basic_i_have;
    public static final int txt_category_answer_basic_i_havent = R.string.txt_category_answer_basic_i_havent;
}
