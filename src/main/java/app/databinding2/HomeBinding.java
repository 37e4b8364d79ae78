/*
 * Binds fragment_searchpartner: it finds eighteen views that carry ids, from the cart and notice
 * badges to the web view and refresh panel, and passes them typed to the
 * SearchPartnerFragmentBinding constructor. The public constructor asks mapBindings for a 19-slot
 * array. The private one casts each slot, clears the root LinearLayout's tag, tags the root with
 * this binding and calls invalidateAll. No variable feeds any view, so each rebind only resets
 * mDirtyFlags.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.R;

/**
 * Data binding for fragment_searchpartner, the counselor search home: header with cart and notice
 * badges, mini banner, web view and refresh panel. It declares no variables and only captures
 * views.
 */
public class HomeBinding extends SearchPartnerFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 18 follow the order of the superclass constructor parameters. Adding a view
        // means a new id here, a larger array size and a new cast at the same index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.badge_cart, 1);
        sViewsWithIds.put(R.id.badge_notice, 2);
        sViewsWithIds.put(R.id.btn_cart, 3);
        sViewsWithIds.put(R.id.btn_mini_banner_close, 4);
        sViewsWithIds.put(R.id.btn_notice, 5);
        sViewsWithIds.put(R.id.btn_search, 6);
        sViewsWithIds.put(R.id.desc_mini_banner, 7);
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.header_bar, 9);
        sViewsWithIds.put(R.id.image_banner, 10);
        sViewsWithIds.put(R.id.layout_mini_banner, 11);
        sViewsWithIds.put(R.id.mWebview, 12);
        sViewsWithIds.put(R.id.refresh, 13);
        sViewsWithIds.put(R.id.refresh_btn, 14);
        sViewsWithIds.put(R.id.refresh_title, 15);
        sViewsWithIds.put(R.id.skeleton, 16);
        sViewsWithIds.put(R.id.title, 17);
        sViewsWithIds.put(R.id.title_mini_banner, 18);
    }

    public HomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root at slot 0 plus the eighteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the layout. header is an AppBarLayout, header_bar and skeleton are
        // plain Views, and mWebview is an ExtendedWebView. A wrong type fails with
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.peldator.trost2.shared.feature.base.extended.ExtendedWebView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the binding pass instead of running it at once, so
        // hasPendingBindings stays true until that pass runs.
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
        // Any variable id returns true, and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flags; no view is written.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set at field initialization, then replaced by 0x1 from the constructor's
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
