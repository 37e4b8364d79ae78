/*
 * Concrete binding for the check-screen layout. Its static tables tell mapBindings how to fill a
 * 10-slot array. Slot 0 is the root ConstraintLayout and slot 1 is the LinearLayout that holds the
 * included radio-item layout. Slot 2 is the included layout's binding, and slots 3 to 9 are the
 * views with ids, which are handed to the superclass. No variables or observable fields are bound.
 * dirtyFlags only marks a full invalidation, and executeBindings clears it and then runs the
 * included binding.
 */
package app.dalnefen;

import com.peldator.trost2.R;

import app.ui.binding2.CounselingCheckItemRadioBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.peldator.trost2.feature.counseling.eap.DalneFenViewIds;

public class DalneFenBindingImpl extends DalneFenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size of 10 must match the slot count given to mapBindings and the highest index read
        // in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The included layout sits inside the view in slot 1, and its binding is stored in slot 2.
        sIncludes.setIncludes(1,
                new String[] {"counseling_check_item_radio"},
                new int[] {2},
                new int[] {R.layout.counseling_check_item_radio});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 9 must line up with the indices cast in the private constructor. A mismatch
        // makes a cast fail or puts the wrong view in a field.
        sViewsWithIds.put(DalneFenViewIds.header, 3);
        sViewsWithIds.put(DalneFenViewIds.header_bar, 4);
        sViewsWithIds.put(DalneFenViewIds.sv_content, 5);
        sViewsWithIds.put(DalneFenViewIds.tv_description, 6);
        sViewsWithIds.put(DalneFenViewIds.tv_content, 7);
        sViewsWithIds.put(DalneFenViewIds.container_check_list, 8);
        sViewsWithIds.put(DalneFenViewIds.btn_check, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout checkItemContainer;
    @Nullable
    private final CounselingCheckItemRadioBinding includedCheckItem;

    /**
     * Starts with every bit set so a binding counts as pending before invalidateAll runs. After
     * that, only bit 0x1 is used.
     */
    private long dirtyFlags = -1L;

    public DalneFenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DalneFenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[9]
            , (LinearLayout) bindings[8]
            , (FrameLayout) bindings[3]
            , (View) bindings[4]
            , (ScrollView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags on the views that the binding created itself.
        this.rootLayout.setTag(null);
        this.checkItemContainer = (LinearLayout) bindings[1];
        this.checkItemContainer.setTag(null);
        this.includedCheckItem = (CounselingCheckItemRadioBinding) bindings[2];
        // Registers the included binding as a child so that it is bound together with this one.
        setContainedBinding(this.includedCheckItem);
        setRootTag(root);
        // Marks everything dirty and asks for the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // The included binding is invalidated too, because its state is tracked separately from
        // dirtyFlags.
        includedCheckItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are also pending while the child still has work, even when this binding's own
        // flags are clear.
        if (includedCheckItem.hasPendingBindings()) {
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
        // Forwards the lifecycle owner so the included layout observes the same lifecycle.
        includedCheckItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Has no observed fields (the local field count is 0), so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child binding runs. An invalidation that
            // arrives during the child pass therefore stays recorded.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(includedCheckItem);
    }
}
