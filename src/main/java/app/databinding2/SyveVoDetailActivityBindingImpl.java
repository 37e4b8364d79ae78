/*
 * Concrete binding for syvevo_detail_activity with no variables and no observed fields. A static
 * map assigns each id'd view a slot in the array that mapBindings fills. The private constructor
 * passes those slots to the superclass as typed views and keeps the root ConstraintLayout from
 * slot 0, then marks itself dirty and requests a rebind. executeBindings does nothing but clear
 * the dirty flag.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SyveVoDetailActivityBindingImpl extends SyveVoDetailActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the five ids take slots 1 to 5 and mapBindings is asked for an
        // array of 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peldator.trost2.ViewIds.layout_header, 1);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.btn_back, 2);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.tv_title, 3);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.header, 4);
        sViewsWithIds.put(com.peldator.trost2.ViewIds.webview, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SyveVoDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SyveVoDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go in field order: btn_back at slot 2 comes first and webview at slot 5 comes
        // last. A cast fails if the view's type in the layout differs.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.peldator.trost2.shared.feature.base.extended.ExtendedWebView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag that was used to locate the root during mapping; the next line then
        // records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The constructor ends here, so the first scheduled rebind runs executeBindings and clears
        // the flag set just above.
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
