/*
 * Binds the worry-story writing screen, whose story content comes from an included layout with a
 * binding of its own. The constructor maps views and the include in one pass and registers the
 * included binding as contained. Afterwards invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each act on this binding and then on the included one. With no variables,
 * this binding's own state is only the dirty flag, guarded by the instance lock.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.R;

/**
 * Data binding for activity_write_worried_story, the screen for writing a worry story: header,
 * save and scan buttons and the included story content. It declares no variables.
 */
public class WorriedStoryBinding extends WriteWorriedStoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits under the root (index 0) in slot 4, which is why slot 4 has no entry in
        // sViewsWithIds.
        sIncludes.setIncludes(0,
            new String[] {"fragment_worried_story_content"},
            new int[] {4},
            new int[] {R.layout.fragment_worried_story_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.btn_save, 2);
        sViewsWithIds.put(R.id.btn_scan_start, 3);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.layout_header, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
    }

    public WorriedStoryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the six ids below at 1 to 3 and 5 to 7, and the include at
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WorriedStoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (app.databinding2.WorriedStoryContentBinding) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Makes this binding the container of the included one, so the included binding's rebind
        // requests go through this binding.
        setContainedBinding(this.containerWorriedStoryContent);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        containerWorriedStoryContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included content counts as pending here.
        if (containerWorriedStoryContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        containerWorriedStoryContent.setLifecycleOwner(lifecycleOwner);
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
        // The included binding's pending work runs in the same pass, after this binding's flag is
        // cleared.
        executeBindingsOn(containerWorriedStoryContent);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
