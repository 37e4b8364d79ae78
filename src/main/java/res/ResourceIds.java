package res;

import com.peldator.trost2.R;

/**
 * Layout ids that the medicine and self-check screens of feature/mental/therapy inflate.
 */
public final class ResourceIds {
    public static final int medicine_self_check_activity = R.layout.medicine_self_check_activity;
    public static final int medicine_self_check_result_activity = R.layout.medicine_self_check_result_activity;
    public static final int mental_therapy_activity_medicine = R.layout.mental_therapy_activity_medicine;
    public static final int mental_therapy_medicine_review_activity = R.layout.mental_therapy_medicine_review_activity;
}
