/*
 * Concrete empty-state binding that maps five views in one pass and keeps a dirty-flag word,
 * guarded by this, with nothing to bind: it has no variables, observes no fields, and
 * executeBindings only clears the flags.
 */
package counseling.binding;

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

import com.peldator.trost2.feature.counseling.my.ClientCounselingViewIds;

public class LayoutCounselingInfoEmptyBindingImpl extends LayoutCounselingInfoEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes in this layout; slots 1 to 4 come from the id table below, while slot 0,
        // containerCard, is not in it.
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ClientCounselingViewIds.iv_chat, 1);
        sViewsWithIds.put(ClientCounselingViewIds.title, 2);
        sViewsWithIds.put(ClientCounselingViewIds.sub_title, 3);
        sViewsWithIds.put(ClientCounselingViewIds.btn_show_partner, 4);
    }

    /**
     * All bits set until the constructor's invalidateAll; the flag mapping names one bit, 0x1.
     */
    private long mDirtyFlags = -1L;

    public LayoutCounselingInfoEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }

    private LayoutCounselingInfoEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0,
                (Button) bindings[4],
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2]);

        this.containerCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 (0x1) is the full-invalidation bit, so a pending rebind reads as 1.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind; the parent's hasPendingBindings then sees
            // this child as settled.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
