/*
 * Shows the title of a SyveVoTitleItem in one TextView. setVariable accepts only the item id,
 * stores the item, sets bit 0x1 and schedules a pass; executeBindings clears the flags and writes
 * the title, or null when no item is set. The view is found by its tag, as there is no id table.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.R;

/**
 * Data binding for syvevo_title_item, a heading row of the community list: the item's title in
 * the text view tagged binding_1.
 */
public class SyveVoTitleItemBindingImpl extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Stays null until setVariable receives the item id.
     */
    @Nullable
    private com.peldator.trost2.domain.mental.SyveVoTitleItem mItem;

    public SyveVoTitleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the tagged TextView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SyveVoTitleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tag used to find this view, as is then done for the root.
        this.mboundView1.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Example: the item id stores the value, flags 0x1 and returns true; any other id returns
        // false and changes nothing.
        if (app.res.BindingIds.item == variableId) {
            // A value of another type throws ClassCastException before any state changes.
            this.mItem = (com.peldator.trost2.domain.mental.SyveVoTitleItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(app.res.BindingIds.item);
            super.requestRebind();
            return true;
        }
        return false;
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
        com.peldator.trost2.domain.mental.SyveVoTitleItem item = mItem;
        // A null item sets null text, which empties the view rather than keeping an old title.
        mboundView1.setText(item != null ? item.getTitle() : null);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
