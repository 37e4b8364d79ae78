/*
 * Concrete binding for a layout whose root is a ConstraintLayout with nineteen views looked up by
 * id, all passed to the parent class. The public constructor has mapBindings fill a twenty-slot
 * array from the id table. The private constructor casts each slot to its widget type and hands
 * them up, then marks the binding dirty and requests a rebind. No variables or observed fields are
 * handled, so mDirtyFlags is the only mutable state, guarded by the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.R;

public class CounselingCallBinding extends ActivityNtvoiceTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    // view ids
    static {
        // Each id maps to its slot in the bindings array; slot 0 is the root, so the ids fill
        // slots 1 to 19.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btAudio, 1);    viewsWithIds.put(R.id.tvCurrentTitle, 2);    viewsWithIds.put(R.id.ivCurrentTitleArrow, 3);
        viewsWithIds.put(R.id.btExit, 4);        viewsWithIds.put(R.id.btMute, 5);        viewsWithIds.put(R.id.ivCounselor, 6);
        viewsWithIds.put(R.id.tvCounselor, 7);    viewsWithIds.put(R.id.llDelimeter, 8);    viewsWithIds.put(R.id.ivClient, 9);
        viewsWithIds.put(R.id.tvClient, 10);    viewsWithIds.put(R.id.tvState, 11);    viewsWithIds.put(R.id.tvWaitingState, 12);
        viewsWithIds.put(R.id.tvUnofficialExit, 13);    viewsWithIds.put(R.id.btFaceTimeGuide, 14);    viewsWithIds.put(R.id.bBottomContainer, 15);
        viewsWithIds.put(R.id.containerActionButtons, 16);    viewsWithIds.put(R.id.btCancel, 17);    viewsWithIds.put(R.id.btStart, 18);
        viewsWithIds.put(R.id.btFinish, 19);
    }

    private long mDirtyFlags = -1L;
@androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    static {
        includedLayouts = null;
    }
    public CounselingCallBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Twenty slots: nineteen ids plus the root. Adding an id to the table means raising this
        // count and adding a cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, viewsWithIds));
    }

    private CounselingCallBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent arguments follow the alphabetical order of the ids, not slot order: slot 15
        // (bBottomContainer, a Barrier) goes first and slot 19 (btFinish) sixth. btAudio and
        // btMute are cast to ImageView and btFaceTimeGuide to ImageButton, so the layout must use
        // those types or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[15]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.Button) bindings[17]
                , (android.widget.Button) bindings[4]
                , (android.widget.ImageButton) bindings[14]
                , (android.widget.Button) bindings[19]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.Button) bindings[18]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock shared with hasPendingBindings and executeBindings, so all
                // three see the same value.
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
