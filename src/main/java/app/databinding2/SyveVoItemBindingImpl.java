/*
 * Concrete data binding for an image list item: it loads the item's image URL into ivItem and
 * turns clicks on ivItem into calls to the item click handler with the view, position and item.
 * Setters record changes as bits in mDirtyFlags and request a rebind; executeBindings later
 * snapshots and clears those bits and updates only what they touch. Clicks go through a
 * CallbackClickListener that calls back into _internalCallbackOnClick, which reads the current
 * item, position and listener at click time rather than at bind time.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SyveVoItemBindingImpl extends SyveVoListItemBinding implements app.ui.click.CallbackClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public SyveVoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the slot count: the root in slot 0 and ivItem in slot 1; with no id table both come
        // from the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SyveVoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Both views' tags are cleared once they have been mapped.
        this.ivItem.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.ui.click.CallbackClickListener(this, 1);
        // Runs after mCallback2 is assigned, so the first binding pass it schedules has the click
        // listener ready to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full refresh; executeBindings treats it as a reason both to attach
                // the click listener and to reload the image.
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
        // Each id is routed to the setter that notifies with the same id; any other id changes
        // nothing and returns false.
        if (12 == variableId) {
            setItem((com.peldator.trost2.domain.mental.ImageUrlItem) variable);
        }
        else if (19 == variableId) {
            // The Integer is unboxed into setPosition's int, so a null value here throws a
            // NullPointerException.
            setPosition((Integer) variable);
        }
        else if (15 == variableId) {
            setListener((app.listener.ItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.peldator.trost2.domain.mental.ImageUrlItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        // Each setter ORs in its own bit, so several changes before the next pass add up: setting
        // the item and then the listener leaves 0x5.
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // 0x2 is recorded but no bound expression reads the position; it only matters when a
            // click reads mPosition.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable app.listener.ItemClickHandler Listener) {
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
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs after this point sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringMItemImageUrl = null;
        // The item is read once into a local so both uses below see the same value.
        com.peldator.trost2.domain.mental.ImageUrlItem item = mItem;

        // 0x9 is item (0x1) or full refresh (0x8); for example, after only setListener the flags
        // are 0x4, so this block and the image load are skipped.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves the URL null, and loadImage is still called with it.
                if (item != null) {
                    // read item.imageUrl
                    javaLangStringMItemImageUrl = item.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener object never changes, so it is attached only on a full refresh, not on
            // every item change.
            this.ivItem.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.peldator.trost2.domain.mall.MallBindingAdaptersKt.loadImage(this.ivItem, javaLangStringMItemImageUrl);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.peldator.trost2.domain.mental.ImageUrlItem item = mItem;
        int position = mPosition;
        // listener != null
        boolean listenerOnClickNullable = false;
        app.listener.ItemClickHandler listener = mListener;





        // Without a listener the click is ignored; sourceId is not read since this binding
        // registers a single callback.
        if ((listener) != (null)) {
            listenerOnClickNullable = true;
        }
        if (listenerOnClickNullable) {

            listener.onClick(callbackArg_0, position, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
