/*
 * Holds typed references to the three text views and the ExtendedWebView of the
 * item_selectpurchase_map layout, with static entry points that inflate that layout or bind to an
 * existing view. Each entry point ends in ViewDataBinding.inflateInternal or bind with the
 * item_selectpurchase_map id. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package app.purchase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.shared.feature.base.extended.ExtendedWebView;

public abstract class ItemSelectpurchaseMapBinding extends ViewDataBinding {

    public final TextView centerAddress;

    public final TextView centerPhone;

    public final TextView centerTitle;

    public final ExtendedWebView webview;

    /**
     * Views arrive by position and are stored in the fields of the same name. The three TextView
     * arguments share a type, so swapping them would compile but mix up address, phone and title.
     */
    protected ItemSelectpurchaseMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView centerAddress, TextView centerPhone, TextView centerTitle
        , ExtendedWebView webview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerAddress = centerAddress;
        this.centerPhone = centerPhone;
        this.centerTitle = centerTitle;
        this.webview = webview;
    }

    @NonNull
    public static ItemSelectpurchaseMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSelectpurchaseMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemSelectpurchaseMapBinding)ViewDataBinding.inflateInternal(inflater, app.purchase.generated.LayoutIds.item_selectpurchase_map, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSelectpurchaseMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSelectpurchaseMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent leaves the top element's layout attributes unresolved until the caller
        // adds the view somewhere.
        return (ItemSelectpurchaseMapBinding)ViewDataBinding.inflateInternal(inflater, app.purchase.generated.LayoutIds.item_selectpurchase_map, null, false, component);
    }
    /**
     * Wraps a view already inflated from item_selectpurchase_map instead of creating one.
     */
    public static ItemSelectpurchaseMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSelectpurchaseMapBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSelectpurchaseMapBinding)bind(component, view, app.purchase.generated.LayoutIds.item_selectpurchase_map);
    }

}
