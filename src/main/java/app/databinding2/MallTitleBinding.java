/*
 * Binds mall_title_item from a MallTitleUiModel. Typed setters reached through setVariable store
 * the item, listener or position, mark a dirty bit, announce the property and request a rebind.
 * executeBindings resets the flags. If an item is set, it writes the item's title and subtitle and
 * shows or hides the subtitle based on getExistSubtitle.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.R;
import app.listener.ItemClickHandler;
import com.peldator.trost2.domain.mall.MallTitleUiModel;

/**
 * Data binding for mall_title_item.
 */
public class MallTitleBinding extends MallTitleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is tv_subtitle and slot 2 is tv_title; the constructor casts in that same order.
        sViewsWithIds.put(R.id.tv_subtitle, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    public MallTitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 3 is the root plus two mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MallTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full rebind; the setters use 0x1, 0x2 and 0x4.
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
            // A model of another type for the item id throws ClassCastException.
            setItem((MallTitleUiModel) variable);
        }
        else if (app.res.BindingIds.listener == variableId) {
            setListener((ItemClickHandler) variable);
        }
        else if (app.res.BindingIds.position == variableId) {
            setPosition((Integer) variable);
        }
        else {
            // Ids other than item, listener and position are refused with false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable MallTitleUiModel item) {
        this.mItem = item;
        synchronized(this) {
            // Bits build up until the next executeBindings; setItem followed by setPosition gives
            // 0x1 | 0x4 = 0x5.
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
            mDirtyFlags = 0;
        }

        MallTitleUiModel item = mItem;
        // With no item, no view is touched, and the old text and visibility remain.
        if (item != null) {
            tvTitle.setText(item.getTitle());
            // The subtitle text is set even when it is about to be hidden.
            tvSubtitle.setText(item.getSubTitle());
            // GONE rather than INVISIBLE, so a missing subtitle takes no room in the layout: with
            // getExistSubtitle false, only the title is laid out.
            tvSubtitle.setVisibility(item.getExistSubtitle() ? View.VISIBLE : View.GONE);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
