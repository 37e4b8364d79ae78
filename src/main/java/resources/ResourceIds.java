package resources;

import com.peldator.trost2.R;

/**
 * Layout ids that the mental therapy review and link bindings of app.binding inflate.
 */
public final class ResourceIds {
    public static final int mental_therapy_hospital_review_activity = R.layout.mental_therapy_hospital_review_activity;
    public static final int mental_therapy_hospital_webview_link_activity = R.layout.mental_therapy_hospital_webview_link_activity;
    public static final int mental_therapy_medicine_review_activity = R.layout.mental_therapy_medicine_review_activity;
}
