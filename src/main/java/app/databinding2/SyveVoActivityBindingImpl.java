/*
 * Concrete binding for mental_talk_activity. Construction maps the tree into a seven-slot array,
 * with the root in slot 0 and the six id'd views in the slots set in sViewsWithIds. It then passes
 * those views to the base class in its parameter order. No expressions are bound, so the dirty
 * flags only record a pending first rebind until executeBindings clears them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SyveVoActivityBindingImpl extends SyveVoActivityBinding {

    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These slot numbers fix the indexes read in the private constructor; for example, header
        // is slot 1 and title is slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.peldator.trost2.ViewIds.header, 1);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.container, 2);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.tab_layout, 3);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_back, 4);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.title, 5);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.bar_header, 6);
    }       @NonNull

    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
    private long dirtyFlags = -1L;

    public SyveVoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 covers the root slot plus slots 1 to 6 set above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SyveVoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.FrameLayout) bindings[2]
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (com.google.android.material.tabs.TabLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        this.rootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Invalidating last schedules the first, empty rebind once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Non-zero from construction until executeBindings runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
