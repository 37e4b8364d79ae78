/*
 * Binds one product grid cell: it fills an image, a name, a price, a tag text with its highlight
 * and a discount-rate view from a product model, and routes clicks on the root to a handler along
 * with the cell's position and model. Each setter stores its value, sets its own bit in
 * mDirtyFlags and requests a rebind; executeBindings reads and clears the flags under the lock and
 * redraws only what the set bits require. The click callback reads item, position and listener at
 * click time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.CallbackClickListener;
import com.peldator.trost2.ViewIds;
import app.listener.ItemClickHandler;

public class ProductItemBinding extends MallGridItemBinding implements CallbackClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 item, 0x2 position, 0x4 listener, 0x8 full invalidation; the initial -1 marks
     * everything pending.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private final View.OnClickListener mCallback0;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the barrier is looked up by id, in slot 6; slot 0 is the root and slots 1 to 5 hold
        // the other child views.
        sViewsWithIds.put(ViewIds.barrier_price, 6);
    }

    public ProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (com.peldator.trost2.core.android.common.ui.HighlightTextView) bindings[3]
        );
        this.ivItem.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDiscountRate.setTag(null);
        this.tvName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTag.setTag(null);

        setRootTag(root);
        // listeners
        mCallback0 = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-invalidation bit passes both the 0x9 and 0x8 checks, so the first pass
            // reads the item and attaches the click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 12, 19 and 15 are the item, position and listener variables, the same ids passed to
        // notifyPropertyChanged; any other id returns false.
        if (12 == variableId) {
            setItem((com.peldator.trost2.domain.mall.MallProductUiModel) variable);
        }
        else if (19 == variableId) {
            setPosition((Integer) variable);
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
    public void setItem(@Nullable com.peldator.trost2.domain.mall.MallProductUiModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No view reads the position during binding, so this bit alone updates no view; the
            // new value is picked up at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable ItemClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mItemOriginalPrice = null;
        java.lang.String mItemImageUrl = null;
        java.lang.String mItemTitle = null;
        java.lang.String mItemSubtitle = null;
        boolean mItemZeroDiscount = false;
        boolean mItemHighlight = false;
        com.peldator.trost2.domain.mall.MallProductUiModel item = mItem;

        // 0x9 is the item bit or full invalidation. Example: after only setPosition, dirtyFlags is
        // 0x2 and 0x2 & 0x9 is 0, so the item is not re-read.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item every text stays null and both booleans false, and those
                // defaults are still applied to the views below.
                if (item != null) {
                    // read item.originalPrice
                    mItemOriginalPrice = item.getOriginalPrice();
                    // read item.imageUrl
                    mItemImageUrl = item.getImageUrl();
                    // read item.title
                    mItemTitle = item.getTitle();
                    // read item.highlight
                    mItemHighlight = item.isHighlight();
                    // read item.subtitle
                    mItemSubtitle = item.getSubtitle();
                    // read item.zeroDiscount
                    mItemZeroDiscount = item.getZeroDiscount();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.peldator.trost2.domain.mall.MallBindingAdaptersKt.loadRoundImage(this.ivItem, mItemImageUrl);
            com.peldator.trost2.feature.purchase.purchasenote.PurchaseNoteBindings.setVisibleGone(this.tvDiscountRate, mItemZeroDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, mItemOriginalPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag, mItemSubtitle);
            com.peldator.trost2.domain.mall.MallBindingAdaptersKt.isHighlight(this.tvTag, mItemHighlight);
        }
        // Only a full invalidation reattaches the listener; a new mListener needs no reattachment
        // because the callback reads it at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.peldator.trost2.domain.mall.MallProductUiModel item = mItem;
        // position
        int position = mPosition;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        ItemClickHandler listener = mListener;



        listenerJavaLangObjectNull = (listener) != (null);
        // With no listener set the click is ignored; sourceId is not consulted since this binding
        // creates only one callback.
        if (listenerJavaLangObjectNull) {

            listener.onClick(callbackArg_0, position, item);
        }
    }
}
