/*
 * Concrete binding for activity_snapshot_intro, which has no variables or binding expressions. It
 * locates the views once, passes them to MelvaTraBinding and keeps a dirty mask. executeBindings
 * only clears that mask, so a rebind changes no view. The mask matters only to hasPendingBindings,
 * which reports true between invalidateAll and the next pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldator.trost2.R;

public class MelvaTraBindingImpl extends MelvaTraBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Gives each mapped id its slot, 1 to 11. Slot 0, the root ConstraintLayout, has no entry
        // and mapBindings locates it without this map.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.image_background, 1);
        viewIds.put(R.id.layout_header, 2);
        viewIds.put(R.id.btn_back, 3);
        viewIds.put(R.id.header_title, 4);
        viewIds.put(R.id.view_dim1, 5);
        viewIds.put(R.id.image_area, 6);
        viewIds.put(R.id.view_dim2, 7);
        viewIds.put(R.id.text_guide, 8);
        viewIds.put(R.id.rv, 9);
        viewIds.put(R.id.btn_shutter, 10);
        viewIds.put(R.id.flash, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MelvaTraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: index 0 for the root plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIds));
    }
    private MelvaTraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow MelvaTraBinding's parameter order, each taken from the slot viewIds
        // gave its id. For example, R.id.btn_shutter maps to 10, so btnShutter receives
        // bindings[10]. If a layout view does not match its cast type, the cast fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's tag so no binding tag is left on it after mapping.
        this.mboundView0.setTag(null);
        // Records this binding on the root so a later DataBindingUtil lookup of that view returns
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending pass; bit 0 is enough because no bit selects
                // any work.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask without reading it is enough, since no flag selects work. Afterwards
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
