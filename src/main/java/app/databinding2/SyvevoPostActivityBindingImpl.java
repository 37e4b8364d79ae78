/*
 * Concrete binding for syvevo_post_activity that nests a binding for the included comment-bottom
 * layout. The static tables give mapBindings an 11-slot array: slot 0 is the CoordinatorLayout
 * root, slot 1 the included binding, and slots 2 to 10 views found by id. Invalidation, pending
 * checks, the lifecycle owner and executeBindings are each forwarded to containerBottom after this
 * binding's own step, so the two rebind together. A change reported by the nested binding sets bit
 * 0x1 of mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView;

public class SyvevoPostActivityBindingImpl extends SyvevoPostActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 is the slot count and matches the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include is declared under slot 0, the root: the named layout becomes a binding
        // placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"syvevo_post_container_comment_bottom"},
            new int[] {1},
            new int[] {com.peldator.trost2.LayoutResourceIds.syvevo_post_container_comment_bottom});
        // Ids map to slots 2 to 10, after the root and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.peldator.trost2.ViewIds.container_layout, 2);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.layout_header, 3);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_back, 4);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.tv_title, 5);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.checkbox_bookmark, 6);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_share, 7);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.header, 8);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.webview, 9);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.bg_shadow, 10);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;

    /**
     * Bit 0x1 marks a change reported by containerBottom and bit 0x2 is set by invalidateAll; the
     * field starts with all bits set.
     */
    private long mDirtyFlags = -1L;

    public SyvevoPostActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SyvevoPostActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, and index 0 is containerBottom, handled in onFieldChange.
        super(bindingComponent, root, 1
            , (View) bindings[10]
            , (ImageView) bindings[4]
            , (ImageButton) bindings[7]
            , (CheckBox) bindings[6]
            , (PostContainerCommentBottomBinding) bindings[1]
            , (LinearLayout) bindings[2]
            , (View) bindings[8]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[5]
            , (ExtendedWebView) bindings[9]
            );
        // Registers the nested binding as a child of this one, so a rebind it requests goes
        // through this binding.
        setContainedBinding(this.containerBottom);
        // The root is kept here because the superclass has no field for it.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so both take a full pass next time.
        containerBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts even when this binding's own flags are clear.
        if (containerBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the nested binding uses the same lifecycle.
        containerBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onContainerBottomChange((PostContainerCommentBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onContainerBottomChange(PostContainerCommentBottomBinding ContainerBottom, int fieldId) {
        // Only fieldId 0 is handled: it sets bit 0x1, and returning true asks the library to
        // schedule a rebind. Other field ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's flags first, then runs the nested binding's pending bindings in
        // the same pass.
        executeBindingsOn(containerBottom);
    }
}
