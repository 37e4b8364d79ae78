/*
 * Abstract binding for the event_dialog_fragment layout. It holds a banner image, two text views
 * and two guidelines as public final fields. The static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or the base bind with that layout id, using DataBindingUtil's
 * default component when none is given. A concrete subclass finds the views and passes them to the
 * protected constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class EventDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView banner;
    @NonNull
    public final android.widget.TextView btnClose;
    @NonNull
    public final android.widget.TextView btnDontshow;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideLeft;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideRight;

    /**
     * Each view reference is stored once. guideLeft and guideRight are ConstraintLayout
     * Guidelines, which position other views but draw nothing themselves.
     */
    protected EventDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView banner
        , android.widget.TextView btnClose
        , android.widget.TextView btnDontshow
        , androidx.constraintlayout.widget.Guideline guideLeft
        , androidx.constraintlayout.widget.Guideline guideRight
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.btnClose = btnClose;
        this.btnDontshow = btnDontshow;
        this.guideLeft = guideLeft;
        this.guideRight = guideRight;
    }

    /**
     * root is used only for layout parameters unless attachToRoot is true, in which case the new
     * tree is also added to it.
     */
    @NonNull
    public static EventDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EventDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses a null parent and attachToRoot false by way of the two-argument overload, so the
        // tree is created detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EventDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns a ViewDataBinding, which is cast here to this layout's binding
        // type.
        return (EventDialogBinding) ViewDataBinding.inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.event_dialog_fragment, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static EventDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (EventDialogBinding) ViewDataBinding.inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.event_dialog_fragment, null, false, bindingComponent);
    }

    /**
     * Expects a view inflated from event_dialog_fragment and uses the default component.
     */
    public static EventDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EventDialogBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id tells the base bind which binding class to create for the given view.
        return (EventDialogBinding)bind(bindingComponent, view, com.peldator.trost2.LayoutResourceIds.event_dialog_fragment);
    }

}
