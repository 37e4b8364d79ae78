package resource;

import com.peldator.trost2.R;

/**
 * Layout ids that the therapy detail screen inflates.
 */
public final class ResourceIds {
    public static final int mental_therapy_detail_activity = R.layout.mental_therapy_detail_activity;
}
