/*
 * Binds a photo-editing screen layout with a ConstraintLayout root, handing twenty-four views
 * found by id, from the header and editor area down to the bottom bar and text-editing controls,
 * to the superclass constructor. No layout variables or expressions are declared, so the rebind
 * cycle only sets one dirty flag at construction and clears it when bindings run.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.ViewIds;

public class PhotoEditorBinding extends SnapshotBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ties each view id to a slot in the mapBindings array; slots 1 to 24 are used and slot 0 is
     * kept for the root ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits set at start so the binding counts as pending until executeBindings runs;
     * invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.layout_header, 1);
        sViewsWithIds.put(ViewIds.btn_back, 2);
        sViewsWithIds.put(ViewIds.text_save, 3);
        sViewsWithIds.put(ViewIds.editor_wrapper, 4);
        sViewsWithIds.put(ViewIds.layout_btn, 5);
        sViewsWithIds.put(ViewIds.text_title, 6);
        sViewsWithIds.put(ViewIds.add_image, 7);
        sViewsWithIds.put(ViewIds.image_add_sticker, 8);
        sViewsWithIds.put(ViewIds.text_add_sticker, 9);
        sViewsWithIds.put(ViewIds.add_text, 10);
        sViewsWithIds.put(ViewIds.image_add_text, 11);
        sViewsWithIds.put(ViewIds.text_add_text, 12);
        sViewsWithIds.put(ViewIds.editor_view, 13);
        sViewsWithIds.put(ViewIds.overlay, 14);
        sViewsWithIds.put(ViewIds.txt_state, 15);
        sViewsWithIds.put(ViewIds.layout_bottom, 16);
        sViewsWithIds.put(ViewIds.text_bottom, 17);
        sViewsWithIds.put(ViewIds.btn_write_diary, 18);
        sViewsWithIds.put(ViewIds.image_write_diary, 19);
        sViewsWithIds.put(ViewIds.text_write_diary, 20);
        sViewsWithIds.put(ViewIds.edit_dim, 21);
        sViewsWithIds.put(ViewIds.view_save_btn, 22);
        sViewsWithIds.put(ViewIds.text_save_edit, 23);
        sViewsWithIds.put(ViewIds.edit_text, 24);
    }

    public PhotoEditorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 25 slots, one more than the highest slot above, because slot 0 holds the root;
        // the count must exceed the largest slot used or slot 24 would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private PhotoEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts follows the superclass constructor's parameter order, not the
        // slot numbers; each slot's view must also match its cast or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (android.widget.EditText) bindings[24]
                , (ja.burhanrashid52.photoeditor.PhotoEditorView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.view.View) bindings[14]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[15]
                , (View) bindings[22]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Schedules the first binding pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so nothing is stored; every id is reported as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
