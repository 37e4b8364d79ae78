package resource;

import com.peldator.trost2.R;

/**
 * String ids that the therapy detail screen shows.
 */
public final class StringResources {
    public static final int mental_therapy_support_contact_title = R.string.mental_therapy_support_contact_title;
}
