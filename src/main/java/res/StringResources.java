package res;

import com.peldator.trost2.R;

/**
 * String ids that the hospital and medicine screens of feature/mental/therapy show.
 */
public final class StringResources {
    public static final int mental_therapy_find_hospital_title = R.string.mental_therapy_find_hospital_title;
    public static final int mental_therapy_search_hospital_address_title = R.string.mental_therapy_search_hospital_address_title;
    public static final int mental_therapy_selfcheck_title = R.string.mental_therapy_selfcheck_title;
}
