/*
 * Binds a card layout with an image container, title, content text and two buttons to its parent
 * binding class, keeping the root privately. Views are located by id into mapBindings slots set by
 * sViewsWithIds and passed to the parent in its own argument order. Nothing is bound from data:
 * the dirty flag only signals a pending pass, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.ViewIds;

public class ContentCardBindingImpl extends WebviewBridgeBottomsheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five ids in slots 1 to 5 plus root slot 0 give the size of 6 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.container_image, 1);
        sViewsWithIds.put(ViewIds.text_title, 2);
        sViewsWithIds.put(ViewIds.text_content, 3);
        sViewsWithIds.put(ViewIds.btn_left, 4);
        sViewsWithIds.put(ViewIds.btn_right, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Every bit set initially; the constructor's invalidateAll makes it 0x1 until a pass resets
     * it.
     */
    private long mDirtyFlags = -1L;

    public ContentCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass has no expressions, so it only clears the pending state.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this always reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Stores nothing; any variable id is reported as accepted.
        return variableSet;
    }

    private ContentCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes left button, right button, image container, content and title, which
        // are slots 4, 5, 1, 3 and 2 by the puts above.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                );
        // The root is held only here; its plain tag is cleared once mapping is done.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Records this binding on the root view.
        setRootTag(root);

        // Schedules the first pass.
        invalidateAll();
    }

}
