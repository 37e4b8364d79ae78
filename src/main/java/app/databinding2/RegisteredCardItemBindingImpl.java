/*
 * Concrete binding for a registered-card row that extends CreditCardItemBinding. It maps the row's
 * views from the root, records which bound variables changed as bits in mDirtyFlags, and writes
 * them to the views in executeBindings. The card's name goes into title, and the string from
 * CreditCardExtensionsKt.createdDate goes into time. The delete button gets one click listener,
 * which forwards the click, the position and the card to the ItemClickHandler. Setters only mark
 * bits and request a rebind, so several changes are applied in one pass.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import app.ui.click.CallbackClickListener;
import card.CreditCardExtensionsKt;
import app.listener.ItemClickHandler;

public class RegisteredCardItemBindingImpl extends CreditCardItemBinding implements CallbackClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have ids but no binding expression; iv_inner_right lands in slot 4 of
        // the mapped array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.peldator.trost2.ViewIds.iv_inner_right, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public RegisteredCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, bound views at 1 to 3, and the id-only view at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RegisteredCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is tracked; this matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that data binding used to find these views during mapping.
        this.btnDelete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback = new CallbackClickListener(this, 1);
        // Sets the 0x8 bit so the first executeBindings runs every block, attaching mCallback
        // (created above with source id 1) and writing both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so afterwards only 0x8 is pending; since both masks in
                // executeBindings include 0x8, every view is still refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so pending work is just a nonzero flag word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller knows this layout has no such variable.
        if (12 == variableId) {
            setItem((com.peldator.trost2.data.purchase.model.CreditCard) variable);
        }
        else if (19 == variableId) {
            // The unboxing cast throws NullPointerException for a null value and
            // ClassCastException for a non-Integer.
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
    public void setItem(@Nullable com.peldator.trost2.data.purchase.model.CreditCard Item) {
        this.mItem = Item;
        synchronized(this) {
            // Each setter sets its own bit (item 0x1, position 0x2, listener 0x4), notifies
            // observers of that property and schedules a rebind.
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
        switch (localFieldId) {
        }
        // Always false: no observable fields are registered, so no field change can dirty this
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a setter called while the views update marks
            // new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.peldator.trost2.data.purchase.model.CreditCard item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemCreateDateToDate = null;

        // 0x9 is item (0x1) plus the initial 0x8. For example, after setPosition alone the flags
        // are 0x2 and no view is touched, because position is read only when a click happens.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item, itemName stays null and title is set to null; createdDate is
                // still called with the item as it is.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }


                // read CreditCardExtensionsKt.createdDate(item)
                itemCreateDateToDate = CreditCardExtensionsKt.createdDate(item);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only under 0x8, so the listener is attached after invalidateAll, not on every
            // item change.
            this.btnDelete.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemCreateDateToDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.peldator.trost2.data.purchase.model.CreditCard item = mItem;
        // position
        int position = mPosition;
        // listener.onClick(callbackArg_0, position, item)
        ItemClickHandler listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;


        listenerJavaLangObjectNull = (listener) != (null);
        // A click with no listener set is dropped; sourceId is not checked because this binding
        // creates only one callback.
        if (listenerJavaLangObjectNull) {




            // The values are read at click time, so the handler gets the latest position and card
            // even if they were set after the last executeBindings.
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
