package app.ui.layout;

import com.peldator.trost2.R;

/**
 * Layout of the sound-home landing sheet.
 */
public final class LayoutIds {
    public static final int fragment_sound_home_landing_bottomsheet = R.layout.fragment_sound_home_landing_bottomsheet;
}
