package app.res.trost;

import com.peldator.trost2.R;

/**
 * View ids that the web bindings of app.binding.trost look up.
 */
public final class BindingViewIds {
    public static final int bar_progress = R.id.bar_progress;
    public static final int btn_back = R.id.btn_back;
    public static final int btn_channel = R.id.btn_channel;
    public static final int container_btn = R.id.container_btn;
    public static final int container_header = R.id.container_header;
    public static final int from_scheme_btn = R.id.from_scheme_btn;
    public static final int header = R.id.header;
    public static final int icon_mini_player_stop = R.id.icon_mini_player_stop;
    public static final int img_icon = R.id.img_icon;
    public static final int layout_mini_player = R.id.layout_mini_player;
    public static final int lottie_mini_player = R.id.lottie_mini_player;
    public static final int mini_player = R.id.mini_player;
    public static final int srlMindKeyDetail = R.id.srlMindKeyDetail;
    public static final int srlTrostMain = R.id.srlTrostMain;
    public static final int text_icon = R.id.text_icon;
    public static final int tv_title = R.id.tv_title;
    public static final int webview = R.id.webview;
    public static final int wvMindKeyDetail = R.id.wvMindKeyDetail;
    public static final int wvTrostMain = R.id.wvTrostMain;
}
