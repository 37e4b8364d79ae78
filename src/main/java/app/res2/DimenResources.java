/*
 * Holds int values for margin and size names in public static fields only, with no methods. The
 * fields are not final, so they are read at run time and cannot serve as switch case labels. The
 * layout_margin_ names form one unbroken run of 69 values from 2131099878 to 2131099946, and the
 * text_size_ names form another of 26 values from 2131100180 to 2131100205. The listing follows
 * character-code order, but the values order names containing an inner underscore differently, so
 * listing position and value do not always agree.
 */
package app.res2;

public final class DimenResources {

    /**
     * The two activity_ margins are consecutive at 2131099730 and 2131099731. fab_margin then
     * jumps to 2131099864.
     */
    public static int activity_horizontal_margin = 2131099730;
    public static int activity_vertical_margin = 2131099731;
    public static int fab_margin = 2131099864;
    /**
     * layout_margin_0 opens the run at 2131099878, and layout_margin_0_5 follows at 879.
     */
    public static int layout_margin_0 = 2131099878;
    public static int layout_margin_0_5 = 2131099879;
    public static int layout_margin_1 = 2131099880;
    public static int layout_margin_10 = 2131099882;
    public static int layout_margin_100 = 2131099883;
    public static int layout_margin_11 = 2131099884;
    public static int layout_margin_115 = 2131099885;
    public static int layout_margin_12 = 2131099886;
    public static int layout_margin_120 = 2131099887;
    public static int layout_margin_127_5 = 2131099888;
    public static int layout_margin_128_5 = 2131099889;
    public static int layout_margin_140 = 2131099890;
    public static int layout_margin_15 = 2131099891;
    public static int layout_margin_16 = 2131099892;
    public static int layout_margin_17_5 = 2131099893;
    public static int layout_margin_18_5 = 2131099894;
    public static int layout_margin_190 = 2131099895;
    /**
     * Listed after layout_margin_190 (…895) but valued 2131099881, between layout_margin_1 (…880)
     * and layout_margin_10 (…882). The values treat the underscore as sorting before the digits,
     * while the listing puts it after them.
     */
    public static int layout_margin_1_5 = 2131099881;
    public static int layout_margin_2 = 2131099896;
    public static int layout_margin_20 = 2131099898;
    public static int layout_margin_200 = 2131099899;
    public static int layout_margin_219 = 2131099900;
    public static int layout_margin_22 = 2131099901;
    public static int layout_margin_23 = 2131099902;
    public static int layout_margin_230 = 2131099903;
    public static int layout_margin_24 = 2131099904;
    public static int layout_margin_25 = 2131099905;
    /**
     * Same pattern: 2131099897 falls between layout_margin_2 (…896) and layout_margin_20 (…898),
     * although this field is listed after layout_margin_25.
     */
    public static int layout_margin_2_5 = 2131099897;
    public static int layout_margin_3 = 2131099906;
    public static int layout_margin_30 = 2131099908;
    public static int layout_margin_301_5 = 2131099909;
    public static int layout_margin_318 = 2131099910;
    public static int layout_margin_320 = 2131099911;
    public static int layout_margin_328 = 2131099912;
    public static int layout_margin_328_5 = 2131099913;
    public static int layout_margin_35 = 2131099914;
    public static int layout_margin_36 = 2131099915;
    public static int layout_margin_36_5 = 2131099916;
    public static int layout_margin_37 = 2131099917;
    /**
     * Same pattern: 2131099907 sits between layout_margin_3 (…906) and layout_margin_30 (…908).
     */
    public static int layout_margin_3_5 = 2131099907;
    public static int layout_margin_4 = 2131099918;
    public static int layout_margin_40 = 2131099919;
    public static int layout_margin_400 = 2131099920;
    public static int layout_margin_405 = 2131099921;
    public static int layout_margin_43_5 = 2131099922;
    public static int layout_margin_450 = 2131099923;
    public static int layout_margin_47 = 2131099924;
    public static int layout_margin_48 = 2131099925;
    public static int layout_margin_5 = 2131099926;
    public static int layout_margin_50 = 2131099927;
    public static int layout_margin_51_5 = 2131099928;
    public static int layout_margin_6 = 2131099929;
    public static int layout_margin_61 = 2131099930;
    public static int layout_margin_62_5 = 2131099931;
    public static int layout_margin_63 = 2131099932;
    public static int layout_margin_66 = 2131099933;
    public static int layout_margin_68 = 2131099934;
    public static int layout_margin_70 = 2131099935;
    public static int layout_margin_75 = 2131099936;
    public static int layout_margin_76_5 = 2131099937;
    public static int layout_margin_8 = 2131099938;
    public static int layout_margin_80 = 2131099939;
    public static int layout_margin_82_5 = 2131099940;
    public static int layout_margin_85 = 2131099941;
    public static int layout_margin_86_5 = 2131099942;
    public static int layout_margin_9 = 2131099943;
    public static int layout_margin_90 = 2131099944;
    /**
     * The two minus_ entries close the margin run at 2131099945 and 2131099946. They sort after
     * the numeric names because 'm' comes after every digit.
     */
    public static int layout_margin_minus_4_45 = 2131099945;
    public static int layout_margin_minus_5 = 2131099946;
    /**
     * size_shadow_text jumps to 2131100177. size_small_shadow_text follows at 178, and
     * text_size_10 skips 179.
     */
    public static int size_shadow_text = 2131100177;
    public static int size_small_shadow_text = 2131100178;
    public static int text_size_10 = 2131100180;
    public static int text_size_11 = 2131100181;
    public static int text_size_12 = 2131100182;
    /**
     * The _dip variant gets 2131100183, between text_size_12 (…182) and text_size_13 (…184), so
     * the later sizes each sit one higher than a plain count would suggest.
     */
    public static int text_size_12_dip = 2131100183;
    public static int text_size_13 = 2131100184;
    public static int text_size_14 = 2131100185;
    public static int text_size_15 = 2131100186;
    public static int text_size_16 = 2131100187;
    public static int text_size_17 = 2131100188;
    public static int text_size_18 = 2131100189;
    public static int text_size_19 = 2131100190;
    public static int text_size_20 = 2131100191;
    public static int text_size_21 = 2131100192;
    public static int text_size_22 = 2131100193;
    public static int text_size_24 = 2131100194;
    public static int text_size_28 = 2131100195;
    public static int text_size_29 = 2131100196;
    public static int text_size_30 = 2131100197;
    public static int text_size_32 = 2131100198;
    public static int text_size_36 = 2131100199;
    public static int text_size_50 = 2131100200;
    public static int text_size_60 = 2131100201;
    public static int text_size_70 = 2131100202;
    /**
     * text_size_8 (…203) and text_size_9 (…204) come after text_size_70 because the suffixes are
     * compared as text. text_size_90 ends the run at 2131100205.
     */
    public static int text_size_8 = 2131100203;
    public static int text_size_9 = 2131100204;
    public static int text_size_90 = 2131100205;
}
