/*
 * Binds a ConstraintLayout screen with a header area, an ImageView under btn_back, a title
 * TextView and an ExtendedWebView, and no bound variables. mapBindings fills a six-slot array from
 * the id-to-index table below, with slot 0 as the root, and slots 1 to 5 go to the superclass.
 * hasPendingBindings reports true only between invalidateAll, which sets the flag, and
 * executeBindings, which clears it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WebViewActivityBindingImpl extends SupportWebActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // Indexes 1 to 5 must stay below the array size of 6 passed to mapBindings; a new entry
        // here also needs that count raised.
        viewIdMap.put(com.peldator.trost2.ViewIds.layout_header, 1);
        viewIdMap.put(com.peldator.trost2.ViewIds.btn_back, 2);
        viewIdMap.put(com.peldator.trost2.ViewIds.tv_title, 3);
        viewIdMap.put(com.peldator.trost2.ViewIds.header, 4);
        viewIdMap.put(com.peldator.trost2.ViewIds.webview, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WebViewActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private WebViewActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is slot 2, 4, 1, 3, 5: btn_back, header, layout_header, tv_title,
        // webview; the casts must match the views stored at those slots.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.peldator.trost2.shared.feature.base.extended.ExtendedWebView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag stores this binding on the root, so
        // DataBindingUtil.getBinding on that view returns it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps reads and writes of mDirtyFlags by invalidateAll, hasPendingBindings and
        // executeBindings from interleaving across threads.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
