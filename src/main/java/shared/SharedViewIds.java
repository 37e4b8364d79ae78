package shared;

import com.peldator.trost2.R;

/**
 * View ids shared between screens' bindings: the skeleton (loading placeholder) view.
 */
public final class SharedViewIds {
    public static final int skeleton = R.id.skeleton;
}
