/*
 * Binds a layout whose root is a ConstraintLayout and that holds no variables, so the binding only
 * exposes views. The public constructor has mapBindings gather the root and six views found by id
 * into one array, and the private one passes the six to the parent and keeps the root.
 * invalidateAll at the end of construction queues the one rebind. executeBindings just clears the
 * dirty flags, after which hasPendingBindings stays false until invalidateAll is called again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.ViewIds;

public class CorpInfoBinding extends FragmentCorporationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id is tied to its slot in the array mapBindings fills. Slot 0 is the root, so the
        // ids take slots 1 to 6, which is why the public constructor passes an array size of 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.title, 1);
        sViewsWithIds.put(ViewIds.corp_code, 2);
        sViewsWithIds.put(ViewIds.corp_image, 3);
        sViewsWithIds.put(ViewIds.guide_text, 4);
        sViewsWithIds.put(ViewIds.cancel_button, 5);
        sViewsWithIds.put(ViewIds.submit_button, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public CorpInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CorpInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the views in its own parameter order, not slot order (slot 5 first,
        // slot 1 last), so each index and cast here must match the view type at that slot.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (Button) bindings[6]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track, and any non-zero
                // value makes hasPendingBindings report true.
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
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
