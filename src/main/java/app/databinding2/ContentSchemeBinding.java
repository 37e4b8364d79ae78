/*
 * Binds a layout whose root is a CardView holding two TextViews, and hands those views to the
 * SnackbarCustomBinding parent. The constructor maps the view tree once, tags the root and marks
 * the binding dirty. executeBindings only clears that flag, because no variable or observable is
 * ever bound here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.ViewIds;

public class ContentSchemeBinding extends SnackbarCustomBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final CardView cardView;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds.text_content, 1);
        sViewsWithIds.put(ViewIds.btn_scheme, 2);
    }

    public ContentSchemeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ContentSchemeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the parent's first TextView and slot 1 to its second, so this order must
        // match the parent constructor's parameters.
        super(bindingComponent, root, 0, (TextView)bindings[2], (TextView)bindings[1]);
        this.cardView = (CardView)bindings[0];
        this.cardView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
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
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
