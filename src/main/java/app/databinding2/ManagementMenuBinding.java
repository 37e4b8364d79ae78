/*
 * Concrete binding for a layout whose root is a ScrollView holding seven ConstraintLayout
 * containers, each paired with an ImageView, all looked up by id. The public constructor has
 * mapBindings fill a fifteen-slot array. The private one casts each slot, passes the fourteen
 * views to the parent class, then requests a rebind. No variables or observed fields are handled;
 * mDirtyFlags, guarded by the instance lock, is the only state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.R;

public class ManagementMenuBinding extends MypageMallFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    // view ids
    static {
        // Ids are registered in pairs: each container takes an odd slot and its icon the next even
        // one, e.g. container_coupon 7 and iv_coupon 8. Slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.container_order, 1);    viewsWithIds.put(R.id.iv_order, 2);    viewsWithIds.put(R.id.container_order_option, 3);    viewsWithIds.put(R.id.iv_order_option, 4);
        viewsWithIds.put(R.id.container_point, 5);    viewsWithIds.put(R.id.iv_point, 6);    viewsWithIds.put(R.id.container_coupon, 7);
        viewsWithIds.put(R.id.iv_coupon, 8);    viewsWithIds.put(R.id.container_favorite, 9);    viewsWithIds.put(R.id.iv_favorite, 10);
        viewsWithIds.put(R.id.container_review, 11);    viewsWithIds.put(R.id.iv_review, 12);    viewsWithIds.put(R.id.container_manage_address, 13);
        viewsWithIds.put(R.id.iv_manage_address, 14);
    }

    private long mDirtyFlags = -1L;
@androidx.annotation.NonNull
    private final android.widget.ScrollView mboundView0;
    static {
        includedLayouts = null;
    }
    public ManagementMenuBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Fifteen slots: fourteen ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds));
    }

    private ManagementMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the seven containers first, then the seven ImageViews, each group in
        // alphabetical order of id. The slots therefore arrive as 7, 9, 13, 1, 3, 5, 11 and then
        // 8, 10, 14, 2, 4, 6, 12.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[12]
                );
        // The root must be a ScrollView for this cast to succeed; its tag is then cleared and this
        // binding stored on it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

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
