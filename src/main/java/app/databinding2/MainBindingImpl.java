/*
 * Concrete binding for a ClientMainFragmentBinding2 layout that has no variables. It locates
 * sixteen id-bearing views plus the root, passes them to the superclass constructor, and then runs
 * a binding pass that does nothing. The static sViewsWithIds table maps each view id to a slot in
 * the array that mapBindings fills, and the private constructor reads the views from that array by
 * slot. mDirtyFlags drives the library's rebind cycle: invalidateAll sets it, hasPendingBindings
 * reports it, and executeBindings clears it without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.ViewIds;

public class MainBindingImpl extends ClientMainFragmentBinding2  {

    /**
     * The layout has no included layouts, so mapBindings receives null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 holds the root. For example, the view with
        // ViewIds.webview lands in bindings[16].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.header, 1);
        sViewsWithIds.put(ViewIds.header_title, 2);
        sViewsWithIds.put(ViewIds.btn_search, 3);
        sViewsWithIds.put(ViewIds.btn_setting, 4);
        sViewsWithIds.put(ViewIds.cl_notice, 5);
        sViewsWithIds.put(ViewIds.glStart, 6);
        sViewsWithIds.put(ViewIds.btn_notice, 7);
        sViewsWithIds.put(ViewIds.badge_notice, 8);
        sViewsWithIds.put(ViewIds.header_bar, 9);
        sViewsWithIds.put(ViewIds.skeleton, 10);
        sViewsWithIds.put(ViewIds.layout_mini_banner, 11);
        sViewsWithIds.put(ViewIds.image_banner, 12);
        sViewsWithIds.put(ViewIds.title_mini_banner, 13);
        sViewsWithIds.put(ViewIds.desc_mini_banner, 14);
        sViewsWithIds.put(ViewIds.btn_mini_banner_close, 15);
        sViewsWithIds.put(ViewIds.webview, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public MainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: slot 0 for the root plus the 16 mapped ids. Adding an id to
        // sViewsWithIds requires raising this number, or the new slot would fall outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast and passed in the order of the superclass parameters, not in slot order;
        // the 0 says no observable fields are tracked. Swapping two slots of the same type, such
        // as bindings[2] and bindings[14] (both TextViews), would compile but wire the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (com.peldator.trost2.shared.feature.base.extended.ExtendedWebView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the marker that mapBindings used to find it, and
        // setRootTag then records this binding on the root so that DataBindingUtil.getBinding can
        // find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the lock because the pass that clears it in
                // executeBindings may run later, on a different call path from requestRebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as a pending binding.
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
        // Returning false means no field change ever triggers a rebind, which matches the 0
        // observed fields passed to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because there are no variables to push into views; after this,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
