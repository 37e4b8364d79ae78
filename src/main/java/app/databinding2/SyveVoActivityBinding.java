/*
 * Abstract data binding exposing the views of the mental_talk_activity layout: a header
 * AppBarLayout, a TabLayout, a back image, a title, a plain bar view and a FrameLayout container.
 * A subclass passes these views through the protected constructor. The inflate and bind overloads
 * all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. They use
 * DataBindingUtil's default component unless one is given.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class SyveVoActivityBinding extends ViewDataBinding {
    /**
     * barHeader is typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View barHeader;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final AppBarLayout header;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView title;

    protected SyveVoActivityBinding(Object _bindingComponent, View _root,
                                        int _localFieldCount, View barHeader, ImageView btnBack, FrameLayout container,
                                        AppBarLayout header, TabLayout tabLayout, TextView title) {
        // _localFieldCount is how many observable fields a subclass tracks;
        // SyveVoActivityBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.barHeader = barHeader;
        this.btnBack = btnBack;
        this.container = container;
        this.header = header;
        this.tabLayout = tabLayout;
        this.title = title;
    }


    @NonNull
    public static SyveVoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated tree is returned detached and without a parent's
        // layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SyveVoActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot true, the tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static SyveVoActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed through unchanged.
        return ViewDataBinding.<SyveVoActivityBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.mental_talk_activity, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static SyveVoActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // Equivalent to the four-argument form with no parent and no attaching.
        return ViewDataBinding.<SyveVoActivityBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.mental_talk_activity, null, false, component);
    }

    public static SyveVoActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SyveVoActivityBinding bind(@NonNull View view,
                                                 @Nullable Object component) {
        // view must be the root of mental_talk_activity for the mapper to build this binding type.
        return (SyveVoActivityBinding) ViewDataBinding.bind(component, view, com.peldator.trost2.LayoutResourceIds.mental_talk_activity);
    }
}
