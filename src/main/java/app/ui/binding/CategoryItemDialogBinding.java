/*
 * Gives typed access to five views of the select_category_item_dialog layout: a confirm button, a
 * number picker, a title text view and two plain views. Subclasses find those views and pass them
 * to the protected constructor, which stores them in final fields. The bind and inflate overloads
 * that take no component pass DataBindingUtil's default component to the deprecated overloads, and
 * those do the work through ViewDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.form.LayoutIds;

public abstract class CategoryItemDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final View lineLower;
    @NonNull
    public final View lineUpper;
    @NonNull
    public final NumberPicker pickerItems;
    @NonNull
    public final TextView tvTitle;

    /**
     * Each view is stored exactly as the subclass passes it, and localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected CategoryItemDialogBinding(Object bindingComponent, View root, int localFieldCount, Button btnConfirm, View lineLower, View lineUpper, NumberPicker pickerItems, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.lineLower = lineLower;
        this.lineUpper = lineUpper;
        this.pickerItems = pickerItems;
        this.tvTitle = tvTitle;
    }

    public static CategoryItemDialogBinding bind(@NonNull View rootView) {
        return bind(rootView, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CategoryItemDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attaching) {
        return inflate(inflater, parent, attaching, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategoryItemDialogBinding bind(@NonNull View rootView, @Nullable Object bindingComponent) {
        // The cast assumes the binding ViewDataBinding creates for this layout id is a subclass of
        // this type; if it is not, the call throws ClassCastException.
        return (CategoryItemDialogBinding) ViewDataBinding.bind(bindingComponent, rootView, LayoutIds.select_category_item_dialog);
    }

    @Deprecated
    @NonNull
    public static CategoryItemDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attaching, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.select_category_item_dialog, parent, attaching, bindingComponent);
    }

    @NonNull
    public static CategoryItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CategoryItemDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attaching false returns a root that is attached to nothing, so the
        // caller must add it to whatever container shows it.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.select_category_item_dialog, null, false, bindingComponent);
    }
}
