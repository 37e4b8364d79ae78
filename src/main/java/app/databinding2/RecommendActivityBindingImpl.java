/*
 * Concrete binding for recommend_activity that locates ten child views by id and the root, and
 * hands all eleven to the abstract parent. sViewsWithIds fixes each view's slot in the array
 * mapBindings fills, and the private constructor reads the slots in the parent's argument order.
 * No variables exist, so executeBindings only clears the pending flag that invalidateAll sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.ViewIds;

public class RecommendActivityBindingImpl extends RecommendActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten ids in slots 1 to 10 plus root slot 0 give the size of 11 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.layout_header, 1);
        sViewsWithIds.put(ViewIds.btn_back, 2);
        sViewsWithIds.put(ViewIds.header, 3);
        sViewsWithIds.put(ViewIds.tv_illust, 4);
        sViewsWithIds.put(ViewIds.tv_title, 5);
        sViewsWithIds.put(ViewIds.tv_subtitle, 6);
        sViewsWithIds.put(ViewIds.txt_recommend_user_name, 7);
        sViewsWithIds.put(ViewIds.txt_recommend_code, 8);
        sViewsWithIds.put(ViewIds.btn_copy_recommend_code, 9);
        sViewsWithIds.put(ViewIds.btn_share, 10);
    }

    /**
     * All bits set at first; invalidateAll in the constructor narrows it to 0x1 until a pass
     * resets it.
     */
    private long mDirtyFlags = -1L;

    public RecommendActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                        @NonNull View root) {
        // mapBindings builds the view array before the private constructor needs it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Stores nothing and accepts every id.
        return variableSet;
    }

    private RecommendActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's constructor order, not slot order: btnCopyRecommendCode is
        // slot 9 because btn_copy_recommend_code was put at 9, and txtRecommendUserName is slot 7.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.Button) bindings[10]
                , (android.view.View) bindings[3]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (com.peldator.trost2.core.android.common.ui.UnderLineEditText) bindings[8]
                , (android.widget.TextView) bindings[7]
                );
        // activitySupport holds the root, so this clears the root's plain tag after mapping.
        this.activitySupport.setTag(null);

        // Records this binding on the root view.
        setRootTag(root);

        // Schedules the initial pass.
        invalidateAll();
    }

}
