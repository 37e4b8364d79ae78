/*
 * Binds a mall list row made of an ImageView inside a ConstraintLayout root, driven by an item
 * model, a position and a click handler. Each setter stores its value in the superclass field,
 * sets its dirty bit, notifies observers and requests a rebind. executeBindings then reads and
 * clears the bits: it attaches the click listener only on a full invalidation and reloads the
 * rounded image when the item or invalidation bit is set. Clicks reach _internalCallbackOnClick
 * through a CallbackClickListener, and that method reads item, position and listener at click
 * time.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.click.CallbackClickListener;
import app.listener.ItemClickHandler;

public class MallImageBannerItemBinding extends MallListItemBinding implements CallbackClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor, it routes ivItem clicks back to this binding with source id
     * 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags: 0x1 item, 0x2 position, 0x4 listener, 0x8 initial bind
    private long mDirtyFlags = -1L;

    public MallImageBannerItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: the root at 0 and the image view at 1, which is passed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MallImageBannerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // ivItem was assigned by the superclass constructor just above, so it is already set when
        // this line runs.
        this.ivItem.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone marks a full rebind, and both masks in executeBindings (0xd and 0x9)
                // include it, so every view is refreshed.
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
        // Each id is routed to its setter: 12 to item, 19 to position and 15 to listener. Any
        // other id returns false.
        if (12 == variableId) {
            setItem((com.peldator.trost2.domain.mall.MallImageBannerUiModel) variable);
        }
        else if (19 == variableId) {
            // The cast to Integer is unboxed into int, so passing null for position throws a
            // NullPointerException.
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
    public void setItem(@Nullable com.peldator.trost2.domain.mall.MallImageBannerUiModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        // Only schedules executeBindings, so several setter calls in a row coalesce into one pass.
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so setters running during this
        // pass set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peldator.trost2.domain.mall.MallImageBannerUiModel item = this.mItem;
        java.lang.String itemImageUrl = null;
        // Trace: setPosition alone sets 0x2, which matches neither mask, so no view changes.
        // setListener sets 0x4, which enters this block but not the inner one. Both values are
        // read only at click time.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {

                    if (item != null) {
                        // read item.imageUrl
                        itemImageUrl = item.getImageUrl();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // mCallback1 never changes, so it is attached only on the full pass.
            this.ivItem.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // With a null item, itemImageUrl stays null and loadRoundImage receives null.
            com.peldator.trost2.domain.mall.MallBindingAdaptersKt.loadRoundImage(this.ivItem, itemImageUrl);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.peldator.trost2.domain.mall.MallImageBannerUiModel item = this.mItem;
        int position = this.mPosition;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        ItemClickHandler listener = this.mListener;



        // With a null listener, the click is ignored.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onClick(callbackArg_0, position, item);
        }
    }
}
