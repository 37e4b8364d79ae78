/*
 * Fills the note purchase text row: a LinearLayout root with key and name text views. setKey and
 * setName store their value, raise one dirty bit and request a rebind. executeBindings copies and
 * clears the bits under the lock. It then writes only the text views whose bit, or the full-rebind
 * bit 0x4, is set.
 */
package app.purchase;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.purchase.generated.BindingIds;

public class NotePurchaseItemTextBindingImpl extends NotePurchaseItemTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvKey;
    @NonNull
    private final TextView tvName;
    /**
     * Pending-change bits: 0x1 name, 0x2 key and 0x4 rebind everything. The constructor's
     * invalidateAll replaces the initial -1 with 0x4.
     */
    private long dirtyFlags = -1l;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public NotePurchaseItemTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root, 1 key view, 2 name view. With no id table, the views are found
        // through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NotePurchaseItemTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvKey = (TextView) bindings[1];
        this.tvKey.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and leave all state as it is.
        boolean variableSet = true;
        if (BindingIds.name == variableId) {
            setName((String) variable);
        }
        else if (BindingIds.key == variableId) {
            setKey((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        this.name = Name;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.name);
        super.requestRebind();
    }
    @Override
    public void setKey(@Nullable String Key) {
        this.key = Key;
        // Setting key to its current value still raises 0x2 and rebinds; no equality check is
        // made.
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.key);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the lock lets a setter that races this pass raise its bit again for a
        // later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String nameName = this.name;
        java.lang.String keyKey = this.key;

        // 0x6 is key (0x2) or full rebind (0x4). Example: after setKey alone the flags are 0x2, so
        // tvKey is written and the 0x5 test for tvName fails.
        if ((dirtyFlags & 0x6L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKey, keyKey);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, nameName);
        }
    }
}
