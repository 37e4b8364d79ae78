package resources;

import com.peldator.trost2.R;

/**
 * Layout ids that the core.android data-binding mapper registers.
 */
public final class LayoutIds {
    public static final int databinding_dummy = R.layout.databinding_dummy;
}
