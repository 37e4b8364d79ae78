/*
 * Concrete binding that supplies four located views to WebViewActivityBinding: a FrameLayout
 * container, an ImageView, a plain View and an ExtendedWebView. It defines no variables or
 * expressions. executeBindings only clears the dirty mask under the lock, so a rebind leaves every
 * view unchanged. The mask affects only hasPendingBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldator.trost2.R;

public class WebViewHeaderBindingImpl extends WebViewActivityBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Gives the four mapped ids slots 1 to 4. Slot 0, the root ConstraintLayout, is located by
        // mapBindings without an entry here.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layout_header, 1);
        viewIds.put(R.id.btn_back, 2);
        viewIds.put(R.id.header, 3);
        viewIds.put(R.id.webview, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WebViewHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: index 0 for the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private WebViewHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass constructor's parameter order. For example, R.id.webview
        // maps to 4, so the ExtendedWebView argument is bindings[4]. A view of another class there
        // makes the cast throw.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.peldator.trost2.shared.feature.base.extended.ExtendedWebView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so no binding tag remains on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is set; it marks bit 0 dirty and requests a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No flag selects work, so the pass only resets the mask, which makes hasPendingBindings
        // return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
