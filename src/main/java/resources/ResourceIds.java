package resources;

import com.peldator.trost2.R;

/**
 * Layout ids of the mental therapy screens, which the bindings of app.binding inflate and the
 * feature.mental.therapy data-binding mapper registers.
 */
public final class ResourceIds {
    public static final int medicine_self_check_activity = R.layout.medicine_self_check_activity;
    public static final int medicine_self_check_result_activity = R.layout.medicine_self_check_result_activity;
    public static final int mental_therapy_activity_hospital = R.layout.mental_therapy_activity_hospital;
    public static final int mental_therapy_activity_medicine = R.layout.mental_therapy_activity_medicine;
    public static final int mental_therapy_detail_activity = R.layout.mental_therapy_detail_activity;
    public static final int mental_therapy_hospital_review_activity = R.layout.mental_therapy_hospital_review_activity;
    public static final int mental_therapy_hospital_webview_link_activity = R.layout.mental_therapy_hospital_webview_link_activity;
    public static final int mental_therapy_medicine_review_activity = R.layout.mental_therapy_medicine_review_activity;
}
