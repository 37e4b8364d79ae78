/*
 * Binds select_counseling_time_fragment to SelectCounselingTimeFragmentBinding, with one child
 * binding, SelectCounselingTimeHeaderBinding, for the included header. mapBindings inflates the
 * include into slot 4 and finds thirteen id-bearing views in the other slots, and the constructor
 * registers the header as a contained binding. Each bind step then reaches the header too:
 * invalidateAll invalidates it, hasPendingBindings asks it, executeBindings runs it after clearing
 * its own flags, and setLifecycleOwner hands it the same owner.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.R;

/**
 * Data binding for select_counseling_time_fragment: the day and time check boxes, the submit
 * button, the history container and the included header. It declares no variables.
 */
public class ChangeReservationWithHeaderBindingImpl extends SelectCounselingTimeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen entries, one per slot; only slot 0, the root, holds an include.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The select_counseling_time_header include under the root becomes a child binding in slot
        // 4, inflated from R.layout.select_counseling_time_header.
        sIncludes.setIncludes(0,
            new String[] {"select_counseling_time_header"},
            new int[] {4},
            new int[] {R.layout.select_counseling_time_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_submit, 1);
        sViewsWithIds.put(R.id.container_history, 2);
        sViewsWithIds.put(R.id.fri_btn, 3);
        // Slot 4 belongs to the include, so the ids skip from 3 to 5.
        sViewsWithIds.put(R.id.mon_btn, 5);
        sViewsWithIds.put(R.id.reserve_0to6_btn, 6);
        sViewsWithIds.put(R.id.reserve_12to18_btn, 7);
        sViewsWithIds.put(R.id.reserve_18to24_btn, 8);
        sViewsWithIds.put(R.id.reserve_6to12_btn, 9);
        sViewsWithIds.put(R.id.sat_btn, 10);
        sViewsWithIds.put(R.id.sun_btn, 11);
        sViewsWithIds.put(R.id.thur_btn, 12);
        sViewsWithIds.put(R.id.tue_btn, 13);
        sViewsWithIds.put(R.id.wed_btn, 14);
    }

    public ChangeReservationWithHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The same 15 slots as the include table: the root, thirteen views and the header.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ChangeReservationWithHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (app.databinding.SelectCounselingTimeHeaderBinding) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[14]
            );
        // Registers the header as a child so its bindings run along with this one's; it comes
        // after super, where the header from slot 4 is passed in.
        setContainedBinding(this.header);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Without this the header would keep showing stale values after a full invalidate.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending header change counts as pending for the whole screen, even when this binding's
        // own flags are clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the header's observers follow this screen's lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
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
        // Runs the header's pending bindings in the same pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(header);
    }

    /**
     * All bits are set until the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
