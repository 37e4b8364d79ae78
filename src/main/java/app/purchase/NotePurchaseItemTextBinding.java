/*
 * Declares the binding contract for the note purchase text row. Static factories either inflate
 * the notepurchase_item_text layout or attach to an existing view, and each shorter form passes
 * the default DataBindingComponent. Subclasses supply setKey and setName for the two bindable
 * string fields.
 */
package app.purchase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.purchase.generated.LayoutIds;

public abstract class NotePurchaseItemTextBinding extends ViewDataBinding {
    @NonNull public static NotePurchaseItemTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a null parent and attachToRoot false, the inflated row is returned unattached, and the
     * caller adds its root view.
     */
    @Deprecated @NonNull() public static NotePurchaseItemTextBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable() Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.notepurchase_item_text, null, false, component);
    }
    @NonNull public static NotePurchaseItemTextBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable() ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated() public static NotePurchaseItemTextBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable() ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable() Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.notepurchase_item_text, root, attachToRoot, component);
    }
    public static NotePurchaseItemTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated public static NotePurchaseItemTextBinding bind(@NonNull View view, @androidx.annotation.Nullable() Object component) {
        // Casts the library's result to this type, so the view must come from
        // notepurchase_item_text.
        return (NotePurchaseItemTextBinding) ViewDataBinding.bind(component, view, LayoutIds.notepurchase_item_text);
    }
    /**
     * Both stay null until a setter stores a value; the getters return them unchanged.
     */
    @Bindable protected String key;
    @Bindable protected String name;
    protected NotePurchaseItemTextBinding(@Nullable() Object viewComponent, @NonNull() View view, int localFieldCount) {
        super(viewComponent,view,localFieldCount);
    }
    @androidx.annotation.Nullable() public String getKey() {
        return key;
    }
    @androidx.annotation.Nullable() public String getName() {
        return name;
    }
    public abstract void setKey(@androidx.annotation.Nullable() String key);
    public abstract void setName(@androidx.annotation.Nullable() String name);
}
