package app.resources;

import com.peldator.trost2.R;

/**
 * Layout ids that the payment web screen sets as its content.
 */
public final class LayoutIds {
    public static final int activity_webview = R.layout.activity_webview;
}
