/*
 * Binds a keyword item to a layout with one text view, showing the item's keywords and sending
 * clicks on that view to a listener with the item and its position. Each setter stores its value
 * in the parent's field, sets one dirty bit and schedules a rebind. executeBindings takes the bits
 * and updates only what they call for. One CallbackClickListener, attached on full invalidation,
 * reads the current item, position and listener at click time, so later setter calls take effect
 * without attaching it again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listener.ItemClickHandler;

import com.peldator.trost2.domain.mental.KeywordsItem;

public class KeywordItemBindingImpl extends SyveVoHeaderBinding implements app.ui.click.CallbackClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    /**
     * Created once in the constructor and reused on every pass that sets the listener.
     */
    private final View.OnClickListener mCallback;

    public KeywordItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }


    //DispatcherListener Callback
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        KeywordsItem item = this.mItem;

        int position = this.mPosition;

        ItemClickHandler listener = this.mListener;

        // A click before setListener, or after it was set to null, does nothing.
        if (listener != null) {
            listener.onClick(view, position, item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears under the lock, so a bit a setter sets during the pass survives for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemKeywords = null;
        KeywordsItem item = this.mItem;

        // 0x9 is the item bit 0x1 plus the full-invalidation bit 0x8. Example: after setItem alone
        // the flags are 0x1; 0x1 & 0x9 is nonzero, so the text is updated, while 0x1 & 0x8 is 0,
        // so the listener is left as is.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null item leaves itemKeywords null, and null is what the text view is given.
            if (item != null) {
                // read item.keywords
                itemKeywords = item.getKeywords();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.tvSubtitle, itemKeywords);
        }
        // Only full invalidation attaches the listener; position (0x2) and listener (0x4) changes
        // need no view update because the callback reads them on click.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tvSubtitle.setOnClickListener(mCallback);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 rather than 0x1, so both blocks of executeBindings run.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable KeywordsItem Item) {
        // Stored before the bit is set, so the pass the bit triggers sees the new item.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 12 is the id setVariable routes to setItem.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable ItemClickHandler Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // 15 is the id setVariable routes to setListener.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 19 is the id setVariable routes to setPosition.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 12, 19 and 15 go to the typed setters; any other id leaves the binding unchanged and
        // returns false.
        if (12 == variableId) {
            setItem((KeywordsItem) variable);
        } else if (19 == variableId) {
            // A null value for id 19 throws NullPointerException when unboxed to int.
            setPosition((java.lang.Integer) variable);
        } else if (15 == variableId) {
            setListener((app.listener.ItemClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private KeywordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                );
        // Root is slot 0 and kept privately; the text view came from slot 1.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new app.ui.click.CallbackClickListener(this, 1);
        invalidateAll();
    }

}
