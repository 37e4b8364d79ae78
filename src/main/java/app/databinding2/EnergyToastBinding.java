/*
 * Abstract binding for the view_energy_toast layout, exposing five views as public final fields
 * and providing static factories. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and each bind overload ends in the base bind with the same id. Overloads
 * without a component argument pass DataBindingUtil's default component. A concrete subclass finds
 * the views and passes them to the protected constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class EnergyToastBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView ivEnergy;
    @NonNull
    public final android.widget.ImageView rightArrow;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toastLayout;
    @NonNull
    public final android.widget.TextView tvEnergy;

    /**
     * Subclasses pass views already found in the inflated tree, and each field is set once here.
     * _localFieldCount goes straight to ViewDataBinding.
     */
    protected EnergyToastBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivEnergy
        , android.widget.ImageView rightArrow
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.constraintlayout.widget.ConstraintLayout toastLayout
        , android.widget.TextView tvEnergy
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEnergy = ivEnergy;
        this.rightArrow = rightArrow;
        this.rootLayout = rootLayout;
        this.toastLayout = toastLayout;
        this.tvEnergy = tvEnergy;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static EnergyToastBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container.
     */
    @NonNull
    public static EnergyToastBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EnergyToastBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (EnergyToastBinding) ViewDataBinding.inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.view_energy_toast, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static EnergyToastBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (EnergyToastBinding) ViewDataBinding.inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.view_energy_toast, null, false, bindingComponent);
    }

    /**
     * The view must come from a view_energy_toast layout, and the result is cast to this type.
     */
    public static EnergyToastBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Forwards the layout id so the base bind can build the matching binding for the view.
     */
    @Deprecated
    public static EnergyToastBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (EnergyToastBinding)bind(bindingComponent, view, com.peldator.trost2.LayoutResourceIds.view_energy_toast);
    }

}
