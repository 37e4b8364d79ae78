/*
 * Binds the comment input layout to the views declared by PostContainerCommentBottomBinding, with
 * no binding expressions. mapBindings fills a sixteen-slot array: slot 0 is the root
 * ConstraintLayout and slots 1 to 15 come from the ID table in sViewsWithIds. The private
 * constructor then hands those slots to the superclass in that class's parameter order. The
 * dirty-flag methods keep the usual rebind cycle running, but executeBindings only clears the
 * flag, so nothing is written to the views.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CommentInputBinding extends PostContainerCommentBottomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the bindings array; slot numbers must stay below the
        // count of 16 passed to mapBindings and match the indexes read in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peldator.trost2.ViewIds.line_upper, 1);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.line_lower, 2);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.group_collapsed, 3);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.tv_preview_comment, 4);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_post_collasped, 5);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.group_expanded, 6);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.edit_comment, 7);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.tv_tags, 8);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.container_comment_control, 9);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_hospital, 10);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_medicine, 11);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_user, 12);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_post, 13);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.tv_count, 14);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.tv_count_max, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CommentInputBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CommentInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in slot order: the superclass takes them in its own parameter
        // order, so btn_hospital from slot 10 comes first. The 0 is the count of observed local
        // fields, of which there are none.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, which mapping relied on, before setRootTag records this binding
        // on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 stands for the whole layout; once it is set, hasPendingBindings reports
                // true until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
