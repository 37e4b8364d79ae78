/*
 * Finds the fourteen id-bearing views of change_reservation_fragment once, through
 * ViewDataBinding.mapBindings, and passes them to the base class in slot order. It has no
 * variables or observed fields, so its binding cycle is only dirty bookkeeping. The constructor
 * and invalidateAll set one dirty bit and request a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

/** Maps change_reservation_fragment onto the fields of ChangeReservationBinding. It declares no variables. */
public class ChangeReservationBindingImpl extends ChangeReservationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the array that mapBindings returns; slot 0 is the root, so
        // the ids take 1 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.btn_back, 1);
        sViewsWithIds.put(ViewIds.btn_submit, 2);
        sViewsWithIds.put(ViewIds.container_history, 3);
        sViewsWithIds.put(ViewIds.fri_btn, 4);
        sViewsWithIds.put(ViewIds.mon_btn, 5);
        sViewsWithIds.put(ViewIds.reserve_0to6_btn, 6);
        sViewsWithIds.put(ViewIds.reserve_12to18_btn, 7);
        sViewsWithIds.put(ViewIds.reserve_18to24_btn, 8);
        sViewsWithIds.put(ViewIds.reserve_6to12_btn, 9);
        sViewsWithIds.put(ViewIds.sat_btn, 10);
        sViewsWithIds.put(ViewIds.sun_btn, 11);
        sViewsWithIds.put(ViewIds.thur_btn, 12);
        sViewsWithIds.put(ViewIds.tue_btn, 13);
        sViewsWithIds.put(ViewIds.wed_btn, 14);
    }

    public ChangeReservationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, the root plus the fourteen ids above; a new id in the layout needs a new
        // entry, a larger count and a matching cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ChangeReservationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, none here; the casts follow slot order
        // and must match the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.CheckBox) bindings[4]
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
        // The root carries the layout tag; it is cleared once the views are bound.
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts the first bind cycle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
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
        // Returns true for any id, though nothing is stored.
        return true;
    }

    /**
     * Every bit is set at construction, so the binding counts as pending until its first
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
