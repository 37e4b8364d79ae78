package app.res.trost;

import com.peldator.trost2.R;

/**
 * Layout ids that the web bindings of app.binding.trost inflate.
 */
public final class LayoutResources {
    public static final int activity_extended_web = R.layout.activity_extended_web;
    public static final int activity_trost_client_detail = R.layout.activity_trost_client_detail;
    public static final int fragment_trost_other = R.layout.fragment_trost_other;
}
