package ui;

import com.peldator.trost2.R;

/**
 * Layout ids that the shared.feature data-binding mapper registers.
 */
public final class LayoutIds {
    public static final int activity_webview = R.layout.activity_webview;
    public static final int counseling_check_item_long_text = R.layout.counseling_check_item_long_text;
    public static final int counseling_check_item_radio = R.layout.counseling_check_item_radio;
    public static final int fragment_counseling_guide = R.layout.fragment_counseling_guide;
    public static final int fragment_sound_home_landing_bottomsheet = R.layout.fragment_sound_home_landing_bottomsheet;
    public static final int fragment_webview_bridge_bottomsheet = R.layout.fragment_webview_bridge_bottomsheet;
    public static final int layout_common_appbar = R.layout.layout_common_appbar;
}
