package resources;

import com.peldator.trost2.R;

/**
 * View ids that the mental therapy review and link bindings of app.binding look up.
 */
public final class ViewIds {
    public static final int btn_close = R.id.btn_close;
    public static final int header = R.id.header;
    public static final int layout_header = R.id.layout_header;
    public static final int tv_title = R.id.tv_title;
    public static final int webview = R.id.webview;
}
