/*
 * Binding for a row that shows a MoreLinkItem's label in tvMore and reports taps on tvMore to an
 * ItemClickHandler, along with the row position and item. Each setter stores its variable, raises
 * a dirty bit and requests a rebind. executeBindings later snapshots and clears the bits and
 * touches only the views whose inputs changed. The click listener is created once and reads the
 * current item, position and listener at tap time, so later setter calls take effect without
 * re-attaching it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.click.CallbackClickListener;
import app.listener.ItemClickHandler;

public class MoreItemBindingImpl extends SyveVoMoreItemBinding implements CallbackClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only arrow gets an id-based slot (2). Slot 0 is the root and slot 1 is tvMore, found
        // through its binding tag rather than an id entry, which gives an array of three.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peldator.trost2.ViewIds.arrow, 2);
    }
    @Nullable
    private final android.view.View.OnClickListener mboundView1;

    public MoreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameters: arrow from slot 2, the root
        // ConstraintLayout from slot 0 as btnMore, and tvMore from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Both views were located by tag, so their tags are cleared once mapping is done.
        this.btnMore.setTag(null);
        this.tvMore.setTag(null);
        setRootTag(root);
        // Built with this binding as its ClickCallback and source id 1. _internalCallbackOnClick
        // ignores sourceId because this is the only callback.
        mboundView1 = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit. It is the only bit that attaches the click
                // listener, and together with 0x1 it refreshes the label.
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
        // The ids match the values each setter passes to notifyPropertyChanged: 12 for item, 19
        // for position, 15 for listener; any other id returns false. For 19 the Object is unboxed,
        // so a null or non-Integer value throws.
        if (12 == variableId) {
            setItem((com.peldator.trost2.domain.mental.MoreLinkItem) variable);
        }
        else if (19 == variableId) {
            setPosition((int) variable);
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
    public void setItem(@Nullable com.peldator.trost2.domain.mental.MoreLinkItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Each setter ORs in its own bit instead of overwriting, so several changes before the
            // next executeBindings pile up; for example, setItem then setListener leaves 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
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
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the fields at tap time, so the handler always gets the latest item and position.
        // With no listener set, the tap is dropped.
        com.peldator.trost2.domain.mental.MoreLinkItem item = mItem;
        int position = mPosition;
        ItemClickHandler listener = mListener;
        boolean listenerJavaLangObjectNull;
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onClick(callbackArg_0, position, item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so setter calls that arrive during
            // the view updates set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peldator.trost2.domain.mental.MoreLinkItem item = mItem;
        java.lang.String itemLabel = null;

        // the label depends on the item flag and the full-invalidate flag
        if ((dirtyFlags & 0x9L) != 0) {
                // A null item leaves itemLabel null, and that null is then set as the text.
                if (item != null) {
                    itemLabel = item.getLabel();
                }
        }
        // With only position dirty (0x2), 0x2 & 0x9 is 0 and the label is left as it is; 0x1 or
        // 0x8 refreshes it.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMore, itemLabel);
        }
        // Runs only on a full invalidate, because the listener reads its inputs at tap time and
        // needs no rebinding when they change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.tvMore.setOnClickListener(mboundView1);
        }
    }
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
