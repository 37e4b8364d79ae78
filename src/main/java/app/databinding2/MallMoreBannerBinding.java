/*
 * Shows an item's title in a text view and forwards clicks on the row, together with the item and
 * its position, to a listener. Each setter stores its value in the parent's field, sets a dirty
 * bit and requests a rebind. executeBindings copies the title and, on the first pass only,
 * attaches the click listener. _internalCallbackOnClick reads all three fields at click time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener.ItemClickHandler;

import com.peldator.trost2.ViewIds;
import com.peldator.trost2.domain.mall.MallMoreBannerUiModel;

public class MallMoreBannerBinding extends MallMoreItemBinding implements app.ui.click.CallbackClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.arrow, 2);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback0;

    public MallMoreBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MallMoreBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.btnMore.setTag(null);
        this.tvMore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new app.ui.click.CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 3, which executeBindings treats as the first-pass bit: it attaches
                // the click listener and, because the 0x9 mask includes it, also sets the title.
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
        // These ids match those each setter passes to notifyPropertyChanged, and any other id
        // returns false. A null position throws NullPointerException when it is unboxed for
        // setPosition.
        if (12 == variableId) {
            setItem((MallMoreBannerUiModel) variable);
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
    public void setItem(@Nullable MallMoreBannerUiModel Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0 falls inside the 0x9 mask, so the next executeBindings rewrites the title
            // text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            // Bit 1 matches no mask in executeBindings, so no view changes; the new position is
            // read only when the row is clicked, and the same holds for the listener's bit 2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable ItemClickHandler Listener) {
        this.listener = Listener;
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
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setter that runs meanwhile sets
            // bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MallMoreBannerUiModel item = this.item;
        String tvMoreAndroidTextItemTitle = null;

        // For example, after construction the flags are 0x8, and 0x8 & 0x9 is non-zero, so the
        // title is read; after setItem alone the flags are 0x1, which also passes. A null item
        // sets the text to null.
        if ((dirtyFlags & 0x9) != 0) {
                if (item != null) {
                    // read item.title
                    tvMoreAndroidTextItemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x8) != 0) {
            this.btnMore.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x9) != 0) {
            TextViewBindingAdapter.setText(this.tvMore, tvMoreAndroidTextItemTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        MallMoreBannerUiModel item = this.item;
        int itemPosition = this.position;
        ItemClickHandler listener = this.listener;

        if (listener != null) {
            listener.onClick(callbackArg_0, itemPosition, item);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
