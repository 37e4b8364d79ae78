/*
 * Binds a TitleItem to a "more" row: the item's title goes into tvMore, and a click on btnMore is
 * passed to an ItemClickHandler together with the row position and the item. Each setter records
 * its variable as a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits, reads again only what changed and writes it to the views. A click reads the
 * item, position and listener at click time rather than taking them from the bound views.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SyveVoQuestionMoreItemBindingImpl extends SyveVoQuestionMoreItemBinding implements app.ui.click.CallbackClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only arrow needs an entry here, at slot 2. The root and tvMore fill slots 0 and 1
        // without entries, and their tags are cleared in the constructor.
        sViewsWithIds.put(com.peldator.trost2.ViewIds.arrow, 2);
    }
    // pending rebind flags; -1 until the first binding pass
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public SyveVoQuestionMoreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SyveVoQuestionMoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.btnMore.setTag(null);
        this.tvMore.setTag(null);
        setRootTag(root);
        // Built once with this binding and source id 1, and reused; executeBindings attaches it to
        // btnMore only on a full invalidation.
        mCallback = new app.ui.click.CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, separate from the per-variable bits: 0x1 for item,
                // 0x2 for position and 0x4 for listener.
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
        // Sends each known variable id to its typed setter and returns false for any other id. For
        // id 19 the value is unboxed, so null throws NullPointerException.
        if (12 == variableId) {
            setItem((com.peldator.trost2.domain.mental.TitleItem) variable);
        }
        else if (19 == variableId) {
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
    public void setItem(@Nullable com.peldator.trost2.domain.mental.TitleItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn of the new item now, before the views change on the next
        // pass.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            // The position bit is recorded, but executeBindings never tests 0x2, because position
            // is read only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable app.listener.ItemClickHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            // executeBindings does not test 0x4 either; the listener is read from its field at
            // click time.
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
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets new bits for the next pass and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        com.peldator.trost2.domain.mental.TitleItem item = this.item;

        // 0x9 is the item bit 0x1 plus the full-rebind bit 0x8. After setItem alone, dirtyFlags is
        // 0x1 and 0x1 & 0x9 is non-zero, so the title is read again. After setPosition alone it is
        // 0x2, so the text is left as it is. A null item leaves itemTitle null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // The click listener is attached only on a full invalidation, such as the first pass;
        // later passes keep the same listener.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnMore.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Goes through the binding adapter, which skips the update when the title has not
            // changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMore, itemTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.peldator.trost2.domain.mental.TitleItem item = this.item;
        int position = this.position;
        boolean listenerJavaLangObjectNull = false;
        app.listener.ItemClickHandler listener = this.listener;



        // If no listener is set, the click is ignored.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClick(callbackArg_0, position, item);
        }
    }
}
