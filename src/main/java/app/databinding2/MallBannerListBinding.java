/*
 * Concrete binding for a FrameLayout root that wraps the banner RecyclerView, implementing the
 * item, position and listener setters of MallBannerItemBinding. setVariable routes three variable
 * ids to those setters. The setters only store values in the parent's fields; they neither mark a
 * dirty bit nor request a rebind. executeBindings just clears the dirty flags, so none of the
 * stored values reach the views through this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemClickHandler;

import com.peldator.trost2.ViewIds;
import com.peldator.trost2.domain.mall.MallMainBannerUiModel;

public class MallBannerListBinding extends MallBannerItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final FrameLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds.rv_banner, 1);
    }

    public MallBannerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MallBannerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        // Slot 0 is the mapped root, and slot 1 is the RecyclerView registered under rv_banner.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8; any nonzero value keeps hasPendingBindings true until
                // executeBindings resets it to 0.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 12, 19 and 15 are rejected with false; a value of the wrong type throws
        // ClassCastException in the cast.
        if (12 == variableId) {
            setItem((MallMainBannerUiModel) variable);
        }
        else if (19 == variableId) {
            // Unboxing to int means a null value for this id throws NullPointerException.
            setPosition((java.lang.Integer) variable);
        }
        else if (15 == variableId) {
            setListener((ItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable MallMainBannerUiModel Item) {
        this.mItem = Item;
    }
    @Override
    public void setListener(@Nullable ItemClickHandler Listener) {
        this.mListener = Listener;
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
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
}
