/*
 * Binds the activity_my_energy layout by finding fourteen views that carry ids, plus the root
 * LinearLayout, and passing them as typed fields to the TaldaDexBinding constructor. The public
 * constructor builds a 15-slot array with mapBindings. The private one casts each slot in the
 * order the superclass expects, clears the root tag and schedules a first rebind. With no
 * variables, the rebind cycle only moves mDirtyFlags between 0x1 and 0.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.R;

/**
 * Data binding for activity_my_energy. It declares no variables and only captures views.
 */
public class EnergyGuideBindingImpl extends TaldaDexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // values run from 1 to 14, and the array size passed below must be one more than the
        // largest value.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.btn_energy_info, 2);
        sViewsWithIds.put(R.id.icon_check, 3);
        sViewsWithIds.put(R.id.image_coin, 4);
        sViewsWithIds.put(R.id.image_illust, 5);
        sViewsWithIds.put(R.id.layout_header, 6);
        sViewsWithIds.put(R.id.rv, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.text_empty_energy, 9);
        sViewsWithIds.put(R.id.text_energy_guide1, 10);
        sViewsWithIds.put(R.id.text_energy_guide2, 11);
        sViewsWithIds.put(R.id.text_guide_point, 12);
        sViewsWithIds.put(R.id.text_header, 13);
        sViewsWithIds.put(R.id.ticker_view, 14);
    }

    public EnergyGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root at slot 0 plus the fourteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private EnergyGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction fails with
        // ClassCastException. The argument order must match the superclass parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.robinhood.ticker.TickerView) bindings[14]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding as the tag of the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings runs; 0x1
                // is the single invalidate-all bit.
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
        // Every variable id is reported as set, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, since no view takes a value from a
            // variable.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll call replaces it with 0x1
     * right after field initialization.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
