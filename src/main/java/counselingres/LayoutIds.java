package counselingres;

import com.peldator.trost2.R;

/**
 * Layout ids of the counseling check's question items (five-step and free text).
 */
public final class LayoutIds {
    public static int counseling_check_item_long_text = R.layout.counseling_check_item_long_text;
    public static int counseling_check_item_radio = R.layout.counseling_check_item_radio;
}
