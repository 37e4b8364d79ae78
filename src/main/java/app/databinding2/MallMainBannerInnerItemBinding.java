/*
 * Fills one banner card from a MallMainBannerInnerUiModel: executeBindings loads the image URL
 * into background, sets the title, subtitle and page texts, and shows the position and pagination
 * texts only when the item's total size is greater than one. item, position and listener arrive
 * through setVariable or the typed setters, each of which marks a dirty bit and requests a rebind.
 * Only item changes redraw views; position and listener are read at the moment containerCard is
 * clicked.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.click.CallbackClickListener;
import app.listener.ItemClickHandler;

/**
 * Binds one banner page's item to the banner views and routes clicks on containerCard through a
 * CallbackClickListener, which calls back into _internalCallbackOnClick.
 */
public class MallMainBannerInnerItemBinding extends MallBannerInnerItemBinding implements CallbackClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no ID table, mapBindings fills the seven slots only from views that take part in
     * binding, with slot 0 as the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public MallMainBannerInnerItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MallMainBannerInnerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapping relied on for every bound view before setRootTag stores
        // this binding on root.
        this.background.setTag(null);
        this.containerCard.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCurrentPosition.setTag(null);
        this.tvPagination.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable IDs 12, 19 and 15 are the same IDs the setters pass to notifyPropertyChanged;
        // any other ID returns false.
        if (12 == variableId) {
            setItem((com.peldator.trost2.domain.mall.MallMainBannerInnerUiModel) variable);
        }
        else if (19 == variableId) {
            // A null Integer here throws NullPointerException when it is unboxed for
            // setPosition(int).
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
    public void setItem(@Nullable com.peldator.trost2.domain.mall.MallMainBannerInnerUiModel Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 is part of the 0x9 mask, so a new item refreshes the image and every text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings; the new position is used only when a
            // click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable ItemClickHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Like position, bit 0x4 triggers no view update; with a null listener, clicks do
            // nothing.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // item
        com.peldator.trost2.domain.mall.MallMainBannerInnerUiModel item = this.item;
        // position
        int position = this.position;
        // listener
        ItemClickHandler listener = this.listener;
        // The fields are copied to locals at click time, so the click reports the latest item and
        // position even if no rebind has run yet.
        if (listener != null) {
            listener.onClick(view, position, item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a setter called during binding marks a
        // fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        com.peldator.trost2.domain.mall.MallMainBannerInnerUiModel item = this.item;
        // item != null ? item.subTitle : null
        java.lang.String itemSubTitle = null;
        // item != null ? item.imageUrl : null
        java.lang.String itemImageUrl = null;
        // " / " + totalSize
        java.lang.String totalSizeDelegatePaginationJavaLangStringSlashJavaLangStringTotalSize = null;
        // item != null ? item.page : null
        java.lang.String itemPage = null;
        // totalSize
        int totalSize = 0;
        // totalSize > 1
        boolean totalSize1 = false;
        // item != null ? item.title : null
        java.lang.String itemTitle = null;

        // Mask 0x9 means item changed or full invalidation. With a null item all strings stay null
        // and totalSize stays 0, giving " / 0" and hidden counters; with totalSize 3 the
        // pagination text is " / 3" and both counters show.
        if ((dirtyFlags & 0x9L) != 0) {
            if (item != null) {
                itemImageUrl = item.getImageUrl();
                itemPage = item.getPage();
                itemTitle = item.getTitle();
                totalSize = item.getTotalSize();
                itemSubTitle = item.getSubTitle();
            }
            // read totalSize > 1
            totalSize1 = (totalSize) > (1);
            // read " / " + totalSize
            totalSizeDelegatePaginationJavaLangStringSlashJavaLangStringTotalSize = " / " + totalSize;
            if ((dirtyFlags & 0x9L) != 0) {
                if (totalSize1) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            com.peldator.trost2.domain.mall.MallBindingAdaptersKt.loadImage(this.background, itemImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentPosition, itemPage);
            com.peldator.trost2.domain.mall.MallBindingAdaptersKt.isVisible(this.tvCurrentPosition, totalSize1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPagination, totalSizeDelegatePaginationJavaLangStringSlashJavaLangStringTotalSize);
            com.peldator.trost2.domain.mall.MallBindingAdaptersKt.isVisible(this.tvPagination, totalSize1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, itemSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full invalidation, such as the one the constructor requests, not on
            // every item change.
            this.containerCard.setOnClickListener(mCallback);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
        flag 4 (0x10L): totalSize > 1 is false
        flag 5 (0x20L): totalSize > 1 is true
    flag mapping end*/
}
