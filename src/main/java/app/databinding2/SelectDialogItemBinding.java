/*
 * Exposes the one RadioButton of the select dialog item layout as a binding field. Every inflate
 * and bind overload ends in a ViewDataBinding helper called with the select_dialog_item layout id.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent first. A
 * concrete subclass creates the instance and supplies the button through the protected
 * constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SelectDialogItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RadioButton radio;

    protected SelectDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton radio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radio = radio;
    }

    @NonNull
    public static SelectDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SelectDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Whether the inflated item is added to root follows root and attachToRoot, as with
        // LayoutInflater.inflate.
        return (SelectDialogItemBinding)inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.select_dialog_item, root, attachToRoot, component);
    }

    @NonNull
    public static SelectDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SelectDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null root and false, so the item comes back detached and the caller must add it
        // to a parent.
        return (SelectDialogItemBinding)inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.select_dialog_item, null, false, component);
    }

    public static SelectDialogItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectDialogItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from select_dialog_item, looked up by
        // the same layout id.
        return (SelectDialogItemBinding)bind(component, view, com.peldator.trost2.LayoutResourceIds.select_dialog_item);
    }
}
