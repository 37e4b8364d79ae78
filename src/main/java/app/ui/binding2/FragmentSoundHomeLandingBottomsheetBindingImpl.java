/*
 * Maps the fragment_sound_home_landing_bottomsheet view tree onto its binding. The constructor
 * asks mapBindings for two slots: the root at 0 and btn_close at 1. It passes slot 1 to the base
 * class as btnClose, clears the root's tag, tags the root and invalidates. No variables exist, so
 * a rebind does nothing but clear the dirty flag.
 */
package app.ui.binding2;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.peldator.trost2.R;

/**
 * Maps fragment_sound_home_landing_bottomsheet onto FragmentSoundHomeLandingBottomsheetBinding.
 * It declares no variables.
 */
public class FragmentSoundHomeLandingBottomsheetBindingImpl extends FragmentSoundHomeLandingBottomsheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The 1 is the slot the constructor reads btnClose from.
        sViewsWithIds.put(R.id.btn_close, 1);
    }

    public FragmentSoundHomeLandingBottomsheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSoundHomeLandingBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * All bits are set until invalidateAll in the constructor sets the value to 1. Its place after
     * the methods does not matter, because field initializers run right after super() returns.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
