/*
 * Finds the layout's views in one pass and passes them, cast to their widget types, to the
 * NewReviewSecondBinding constructor. viewIdMap ties each id to a slot in the array from
 * ViewDataBinding.mapBindings; slot 0 is the root ScrollView and slots 1 to 20 are the named
 * views. There are no variables or observed fields, so executeBindings only clears dirtyFlags and
 * never writes to a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class NewReviewSecondBindingImpl extends NewReviewSecondBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ViewIds.text_guide_title, 1);
        viewIdMap.put(ViewIds.text_guide_content, 2);
        viewIdMap.put(ViewIds.line_1, 3);
        viewIdMap.put(ViewIds.text_radio_title, 4);
        viewIdMap.put(ViewIds.layout_radio, 5);
        viewIdMap.put(ViewIds.radio_1, 6);
        viewIdMap.put(ViewIds.radio_2, 7);
        viewIdMap.put(ViewIds.radio_3, 8);
        viewIdMap.put(ViewIds.text_radio_1, 9);
        viewIdMap.put(ViewIds.text_radio_2, 10);
        viewIdMap.put(ViewIds.text_radio_3, 11);
        viewIdMap.put(ViewIds.line_2, 12);
        viewIdMap.put(ViewIds.text_edit_title, 13);
        viewIdMap.put(ViewIds.edit_text, 14);
        viewIdMap.put(ViewIds.text_edit_title_2, 15);
        viewIdMap.put(ViewIds.edit_text_2, 16);
        viewIdMap.put(ViewIds.text_edit_title_3, 17);
        viewIdMap.put(ViewIds.edit_text_3, 18);
        viewIdMap.put(ViewIds.groupReviewExtraQuestion, 19);
        viewIdMap.put(ViewIds.btn_submit, 20);
    }

    @NonNull
    private final ScrollView rootScrollView;

    /**
     * Non-zero means a rebind is pending; invalidateAll sets it to 1 and executeBindings clears
     * it.
     */
    private long dirtyFlags = -1L;

    public NewReviewSecondBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root at 0 plus the 20 ids in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includedLayouts, viewIdMap));
    }

    private NewReviewSecondBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not slot order, so bindings[20] comes first as
        // btnSubmit.
        super(bindingComponent, root, 0,
                (Button) bindings[20],
                (EditText) bindings[14],
                (EditText) bindings[16],
                (EditText) bindings[18],
                (Group) bindings[19],
                (ConstraintLayout) bindings[5],
                (View) bindings[3],
                (View) bindings[12],
                (ImageView) bindings[6],
                (ImageView) bindings[7],
                (ImageView) bindings[8],
                (TextView) bindings[13],
                (TextView) bindings[15],
                (TextView) bindings[17],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[4]);
        rootScrollView = (ScrollView) bindings[0];
        // Clears the tag used to find the root; setRootTag then records this binding on the root
        // view.
        rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Guarded by the same lock as hasPendingBindings and executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // No observed fields, so no change ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
