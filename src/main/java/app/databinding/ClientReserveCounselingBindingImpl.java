/*
 * Finds the layout's views in one pass and hands them, cast to their widget types, to the
 * ClientReserveCounselingBinding constructor. viewIdMap ties each view id to a slot in the
 * Object[] that ViewDataBinding.mapBindings fills; slot 0 holds the root LinearLayout and slots 1
 * to 40 hold the named views. No variables or observable fields exist: onFieldChange ignores
 * changes and executeBindings only clears dirtyFlags, so a rebind never writes to a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class ClientReserveCounselingBindingImpl extends ClientReserveCounselingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 0 is left out; the constructor reads the root LinearLayout from bindings[0].
        viewIdMap.put(ViewIds.btn_back, 1);
        viewIdMap.put(ViewIds.reserve_txt_title, 2);
        viewIdMap.put(ViewIds.textView35, 3);
        viewIdMap.put(ViewIds.reserve_txt_name, 4);
        viewIdMap.put(ViewIds.reserve_img_type, 5);
        viewIdMap.put(ViewIds.textView38, 6);
        viewIdMap.put(ViewIds.reserve_txt_date, 7);
        viewIdMap.put(ViewIds.reserve_layout_main, 8);
        viewIdMap.put(ViewIds.reserve_btn_cancel, 9);
        viewIdMap.put(ViewIds.reserve_btn_submit_layout, 10);
        viewIdMap.put(ViewIds.reserve_btn_modify_layout, 11);
        viewIdMap.put(ViewIds.textView10, 12);
        viewIdMap.put(ViewIds.reserve_layout_modify, 13);
        viewIdMap.put(ViewIds.textView71, 14);
        viewIdMap.put(ViewIds.reserve_btn_modify_type, 15);
        viewIdMap.put(ViewIds.textView375, 16);
        viewIdMap.put(ViewIds.reserve_txt_modify_type, 17);
        viewIdMap.put(ViewIds.imageView57, 18);
        viewIdMap.put(ViewIds.reserve_btn_modify_date, 19);
        viewIdMap.put(ViewIds.textView31, 20);
        viewIdMap.put(ViewIds.reserve_txt_modify_date, 21);
        viewIdMap.put(ViewIds.imageView9, 22);
        viewIdMap.put(ViewIds.reserve_btn_modify, 23);
        viewIdMap.put(ViewIds.textView41, 24);
        viewIdMap.put(ViewIds.reserve_layout_submit, 25);
        viewIdMap.put(ViewIds.textView75, 26);
        viewIdMap.put(ViewIds.reserve_btn_submit_date_1, 27);
        viewIdMap.put(ViewIds.textView43, 28);
        viewIdMap.put(ViewIds.reserve_txt_submit_date_1, 29);
        viewIdMap.put(ViewIds.imageView10, 30);
        viewIdMap.put(ViewIds.reserve_btn_submit_date_2, 31);
        viewIdMap.put(ViewIds.textView47, 32);
        viewIdMap.put(ViewIds.reserve_txt_submit_date_2, 33);
        viewIdMap.put(ViewIds.imageView11, 34);
        viewIdMap.put(ViewIds.reserve_btn_submit_date_3, 35);
        viewIdMap.put(ViewIds.textView49, 36);
        viewIdMap.put(ViewIds.reserve_txt_submit_date_3, 37);
        viewIdMap.put(ViewIds.imageView12, 38);
        viewIdMap.put(ViewIds.reserve_btn_submit, 39);
        // 40 is the highest slot, which is why mapBindings is asked for 41.
        viewIdMap.put(ViewIds.textView46, 40);
    }

    @NonNull
    private final LinearLayout rootLinearLayout;

    /**
     * Any non-zero value means a rebind is pending; invalidateAll sets it to 1 and executeBindings
     * clears it to 0.
     */
    private long dirtyFlags = -1L;

    public ClientReserveCounselingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 slots: the root at 0 plus the 40 ids in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, includedLayouts, viewIdMap));
    }

    private ClientReserveCounselingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are tracked. Each index must line up
        // with the superclass parameter order; for example bindings[30], [34] and [38] become
        // imageView10, imageView11 and imageView12.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[30],
                (ImageView) bindings[34],
                (ImageView) bindings[38],
                (ImageView) bindings[18],
                (ImageView) bindings[22],
                (TextView) bindings[9],
                (TextView) bindings[23],
                (LinearLayout) bindings[19],
                (TextView) bindings[11],
                (LinearLayout) bindings[15],
                (TextView) bindings[39],
                (LinearLayout) bindings[27],
                (LinearLayout) bindings[31],
                (LinearLayout) bindings[35],
                (TextView) bindings[10],
                (ImageView) bindings[5],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[25],
                (TextView) bindings[7],
                (TextView) bindings[21],
                (TextView) bindings[17],
                (TextView) bindings[4],
                (TextView) bindings[29],
                (TextView) bindings[33],
                (TextView) bindings[37],
                (TextView) bindings[2],
                (TextView) bindings[12],
                (TextView) bindings[20],
                (TextView) bindings[3],
                (TextView) bindings[16],
                (TextView) bindings[6],
                (TextView) bindings[24],
                (TextView) bindings[28],
                (TextView) bindings[40],
                (TextView) bindings[32],
                (TextView) bindings[36],
                (TextView) bindings[14],
                (TextView) bindings[26]);
        rootLinearLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root; setRootTag then records this
        // binding on the root so it can be retrieved from that view later.
        rootLinearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this is shared with hasPendingBindings and executeBindings, so the 64-bit
        // flag is never read half-written across threads.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Scheduled after leaving the lock, so the monitor is not held while the rebind is
        // requested.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings run.
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing whose change could need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; view content must be set by callers through the public fields.
            dirtyFlags = 0;
        }
    }
}
