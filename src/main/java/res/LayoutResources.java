package res;

import com.peldator.trost2.R;

/**
 * Layout ids that the hospital screens of feature/mental/therapy inflate.
 */
public final class LayoutResources {
    public static final int mental_therapy_activity_hospital = R.layout.mental_therapy_activity_hospital;
    public static final int mental_therapy_hospital_review_activity = R.layout.mental_therapy_hospital_review_activity;
    public static final int mental_therapy_hospital_webview_link_activity = R.layout.mental_therapy_hospital_webview_link_activity;
}
