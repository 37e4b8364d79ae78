/*
 * Holds the seven views of the eap_check_activity layout that have ids, for use by screen code.
 * The static inflate and bind methods without a component argument supply DataBindingUtil's
 * default component and forward to the overloads that take a component. Those overloads inflate or
 * bind the layout through ViewDataBinding with the layout id DalneFenLayouts.eap_check_activity. A
 * concrete subclass calls the constructor with the views it has found in the layout. The
 * constructor stores them as final fields and passes the root and local field count on to
 * ViewDataBinding.
 */
package app.dalnefen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.feature.counseling.eap.DalneFenLayouts;

public abstract class DalneFenBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCheck;

    @NonNull
    public final LinearLayout containerCheckList;

    @NonNull
    public final FrameLayout header;

    @NonNull
    public final View headerBar;

    @NonNull
    public final ScrollView svContent;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDescription;

    /**
     * The number of locally observed fields goes to the superclass. The implementation below
     * passes 0 because it observes nothing.
     */
    protected DalneFenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnCheck, LinearLayout containerCheckList, FrameLayout header,
            View headerBar, ScrollView svContent, TextView tvContent, TextView tvDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCheck = btnCheck;
        this.containerCheckList = containerCheckList;
        this.header = header;
        this.headerBar = headerBar;
        this.svContent = svContent;
        this.tvContent = tvContent;
        this.tvDescription = tvDescription;
    }

    @NonNull
    public static DalneFenBinding inflate(@NonNull
            LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so the result is the same as calling the
        // four-argument overload with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DalneFenBinding inflate(@NonNull
            LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DalneFenBinding bind(@NonNull
            View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DalneFenBinding inflate(@NonNull
            LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates by layout id. When attachToRoot is true, the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, DalneFenLayouts.eap_check_activity, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DalneFenBinding inflate(@NonNull
            LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy.
        return ViewDataBinding.inflateInternal(inflater, DalneFenLayouts.eap_check_activity, null, false, component);
    }

    @Deprecated
    public static DalneFenBinding bind(@NonNull
            View view, @Nullable Object component) {
        // Binds a view that is already inflated. The cast throws ClassCastException if the binding
        // created for that layout is not a DalneFenBinding.
        return (DalneFenBinding)bind(component, view, DalneFenLayouts.eap_check_activity);
    }
}
