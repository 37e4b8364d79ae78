/*
 * Binds one image of a mall banner list. setVariable sends the item, listener and position ids to
 * typed setters. Each setter stores its value in mItem, mListener or mPosition, ORs a dirty bit
 * into mDirtyFlags, announces the change and requests a rebind. The rebind pass clears the flags
 * and, when an item is present, passes ivItem and the item's image URL to the mall loadImage
 * helper. Only item affects the view.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.R;
import app.listener.ItemClickHandler;
import com.peldator.trost2.domain.mall.MallImageBannerInnerUiModel;

/**
 * Data binding for mall_list_inner_item, one image of a mall banner list.
 */
public class MallListInnerItemBindingImpl extends MallListInnerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_item, 1);
    }

    public MallListInnerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout at 0 and iv_item at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MallListInnerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidate-all uses bit 0x8, separate from the per-variable bits 0x1, 0x2 and
                // 0x4; any nonzero value counts as pending.
                mDirtyFlags = 0x8L;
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
        if (app.res.BindingIds.item == variableId) {
            // The cast throws ClassCastException if a different model type is passed for the item
            // id.
            setItem((MallImageBannerInnerUiModel) variable);
        }
        else if (app.res.BindingIds.listener == variableId) {
            setListener((ItemClickHandler) variable);
        }
        else if (app.res.BindingIds.position == variableId) {
            // A null Integer fails when it is unboxed into setPosition's int parameter.
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable MallImageBannerInnerUiModel item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.res.BindingIds.item);
        super.requestRebind();
    }

    public void setListener(@Nullable ItemClickHandler listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.res.BindingIds.listener);
        super.requestRebind();
    }

    public void setPosition(int position) {
        this.mPosition = position;
        synchronized(this) {
            // Setting position twice before a rebind ORs 0x4 again and changes nothing else; only
            // the last value is kept.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.res.BindingIds.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the item is read, so a setter running after this point sets
            // its bit anew.
            mDirtyFlags = 0;
        }

        MallImageBannerInnerUiModel item = mItem;
        // With no item, the image view keeps whatever it last showed.
        if (item != null) {
            com.peldator.trost2.domain.mall.MallBindingAdaptersKt.loadImage(ivItem, item.getImageUrl());
        }
    }

    /**
     * Starts with every bit set and becomes 0x8 once the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
