/*
 * Abstract binding for the activity_story layout. It exposes a back button, a header container, a
 * header bar view and an ExtendedWebView as public final fields and declares no variables. The
 * inflate and bind overloads all reach ViewDataBinding.inflateInternal or the base bind with the
 * activity_story layout id, using DataBindingUtil's default component when none is passed. A
 * concrete subclass finds the views and passes them to the protected constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class StoryActivityBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageButton btnBack;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout header;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View headerBar;
    @NonNull
    public final com.peldator.trost2.shared.feature.base.extended.ExtendedWebView webview;

    /**
     * Each view reference is assigned once. With no variables, these four fields are the whole
     * state this class adds.
     */
    protected StoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton btnBack
        , androidx.constraintlayout.widget.ConstraintLayout header
        , android.view.View headerBar
        , com.peldator.trost2.shared.feature.base.extended.ExtendedWebView webview
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.header = header;
        this.headerBar = headerBar;
        this.webview = webview;
    }

    /**
     * With attachToRoot true, the tree is added to root; with false, root only lends its layout
     * parameters.
     */
    @NonNull
    public static StoryActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, with no parent, by way of the two-argument overload.
     */
    @NonNull
    public static StoryActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static StoryActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (StoryActivityBinding) ViewDataBinding.inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.activity_story, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static StoryActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (StoryActivityBinding) ViewDataBinding.inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.activity_story, null, false, bindingComponent);
    }

    /**
     * The view must come from an activity_story layout; the default component is used.
     */
    public static StoryActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StoryActivityBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id tells the base bind which binding class to build for the view.
        return (StoryActivityBinding)bind(bindingComponent, view, com.peldator.trost2.LayoutResourceIds.activity_story);
    }

}
