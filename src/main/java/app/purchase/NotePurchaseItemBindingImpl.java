/*
 * Binds one note purchase row, a ConstraintLayout with three text views (star, tvKey, value), to
 * five variables: value, action, key, essential and hint. Each setter stores its value, raises one
 * bit in dirtyFlags under the object lock and requests a rebind. executeBindings then takes and
 * clears all bits, and updates only the views whose bit, or the full-rebind bit 0x20, is set. The
 * click listener is installed on the value view only during full rebinds. The click callback
 * forwards to whatever action is stored when it runs.
 */
package app.purchase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.purchase.generated.BindingIds;
import app.ui.click.CallbackClickListener;
import com.peldator.trost2.feature.purchase.purchasenote.PurchaseNoteBindings;

public class NotePurchaseItemBindingImpl extends NotePurchaseItemSelectorBinding implements CallbackClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Built once with this object and source id 1; executeBindings hands it to the value view on
     * each full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    /**
     * Pending-change bits: 0x1 value, 0x2 action, 0x4 key, 0x8 essential, 0x10 hint and 0x20
     * rebind everything. The constructor's invalidateAll replaces the initial -1 with 0x20.
     */
    private long dirtyFlags = -1l;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public NotePurchaseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 is the root layout and slots 1 to 3 are the three text views passed
        // to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NotePurchaseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.star.setTag(null);
        this.tvKey.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        this.clickCallback = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x20 alone passes every view test in
                // executeBindings.
                dirtyFlags = 0x20L;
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
        // Unknown ids return false with nothing changed; a value of the wrong type fails its cast
        // with ClassCastException.
        boolean variableSet = true;
        if (BindingIds.value == variableId) {
            setValue((String) variable);
        }
        else if (BindingIds.action == variableId) {
            setAction((android.view.View.OnClickListener) variable);
        }
        else if (BindingIds.key == variableId) {
            setKey((String) variable);
        }
        else if (BindingIds.essential == variableId) {
            setEssential((Boolean) variable);
        }
        else if (BindingIds.hint == variableId) {
            setHint((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValue(@Nullable String Value) {
        this.valueText = Value;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.value);
        super.requestRebind();
    }
    @Override
    public void setAction(@Nullable android.view.View.OnClickListener Action) {
        // No view update tests 0x2. The click handler reads this.action when a click arrives, so a
        // new action works without a rebind.
        this.action = Action;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.action);
        super.requestRebind();
    }
    @Override
    public void setKey(@Nullable String Key) {
        this.key = Key;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.key);
        super.requestRebind();
    }
    @Override
    public void setEssential(@Nullable Boolean Essential) {
        this.essential = Essential;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.essential);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable String Hint) {
        this.hint = Hint;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.hint);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setter that runs during this pass
        // raises its bit again for a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String valueValue = this.valueText;
        java.lang.String keyKey = this.key;
        java.lang.Boolean essentialEssential = this.essential;
        boolean essentialEssentialBooleanUnboxed = false;
        java.lang.String hintHint = this.hint;
        boolean essentialNull = false;

        // Essential is reread when it changed (0x8) or on a full rebind (0x20). The 0x80 and 0x40
        // bits only record the null branch in this local copy.
        if ((dirtyFlags & 0x28L) != 0) {
                // null pointer check
                essentialNull = (essentialEssential) == (null);
            if ((dirtyFlags & 0x28L) != 0) {
                if (essentialNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // A null essential keeps the flag false instead of unboxing null. Example: essential null
        // with flags 0x8 passes false to setVisible for star.
        if ((dirtyFlags & 0x28L) != 0 && !essentialNull) {
                // read essential.booleanValue()
                essentialEssentialBooleanUnboxed = essentialEssential.booleanValue();
        }

        if ((dirtyFlags & 0x28L) != 0) {
                PurchaseNoteBindings.setVisible(this.star, essentialEssentialBooleanUnboxed);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKey, keyKey);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                this.value.setHint(hintHint);
        }
        if ((dirtyFlags & 0x21L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, valueValue);
        }
        // Tested against 0x20 only, so the click listener is set on full rebinds and left in place
        // after setter passes.
        if ((dirtyFlags & 0x20L) != 0) {
                com.peldator.trost2.feature.purchase.purchasenote.PurchaseNoteBindings.onClickButton(this.value, this.clickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked; with no action stored, the click does nothing.
        android.view.View.OnClickListener action = this.action;

        boolean actionNotNull = false;

        actionNotNull = (action) != (null);
        if (actionNotNull) {


            action.onClick(callbackArg_0);
        }
    }
}
