/*
 * Builds the activity binding from a six-slot array that mapBindings fills from the inflated tree:
 * slot 0 is the root ConstraintLayout, slot 1 the included empty-content binding, and slots 2 to 5
 * the views found by id. The included binding is watched as local field 0, and each invalidate,
 * pending check, lifecycle change and bind pass is passed on to it. No expressions are bound here.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.peldator.trost2.feature.alarm.AlarmLayoutIds;
import com.peldator.trost2.feature.alarm.AlarmViewIds;
import com.peldator.trost2.feature.alarm.BindingIds;

public class AlarmActivityBindingImpl extends AlarmActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six is the slot count; the include sits under slot 0, the root, and its binding lands in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"syvevo_alarm_empty_content"},
            new int[] {1},
            new int[] {AlarmLayoutIds.syvevo_alarm_empty_content});
        // Views without expressions are mapped by id to slots 2 to 5, which the private
        // constructor casts back to typed fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AlarmViewIds.header, 2);
        sViewsWithIds.put(AlarmViewIds.btn_back, 3);
        sViewsWithIds.put(AlarmViewIds.header_bar, 4);
        sViewsWithIds.put(AlarmViewIds.rv_alarm, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AlarmActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AlarmActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count for the one watched field, containerEmpty; arguments
        // follow the superclass parameter order, not the slot order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (databinding.AlarmEmptyContentBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        setContainedBinding(this.containerEmpty);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; assigning rather than OR-ing drops any pending 0x1,
                // since the whole layout is rebound anyway.
                mDirtyFlags = 0x2L;
        }
        containerEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (containerEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        containerEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContainerEmpty((databinding.AlarmEmptyContentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only the all-properties id sets bit 0x1 and reports the change as handled; any other field
     * id returns false and leaves the flags alone.
     */
    private boolean onChangeContainerEmpty(databinding.AlarmEmptyContentBinding ContainerEmpty, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the included binding runs, so a bit set during that pass
            // survives for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(containerEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): containerEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
