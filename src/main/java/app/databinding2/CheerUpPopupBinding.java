/*
 * Holds typed references to the ten views of the activity_cheer_up_popup layout and offers static
 * entry points that create or attach a binding for it. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those call
 * ViewDataBinding's bind or inflateInternal with the fixed layout id and cast the result to this
 * type. Subclasses hand over the views through the protected constructor, the only place the final
 * fields are assigned.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.peldator.trost2.LayoutResourceIds;

public abstract class CheerUpPopupBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once by the constructor; rootLayout receives the layout's
     * root view and the others its children that carry ids.
     */
    @NonNull
    public final TextView btnCheerUp;

    @NonNull
    public final TextView btnClose;

    @NonNull
    public final ImageView imageProfile;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final ConstraintLayout layoutInner;

    @NonNull
    public final LottieAnimationView lottie;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView textGuide;

    @NonNull
    public final TextView textNickname;

    @NonNull
    public final TextView title;

    protected CheerUpPopupBinding(Object bindingComponent, View root, int localFieldCount,
            TextView btnCheerUp, TextView btnClose, ImageView imageProfile,
            ConstraintLayout layoutContent, ConstraintLayout layoutInner,
            LottieAnimationView lottie, ConstraintLayout rootLayout, TextView textGuide,
            TextView textNickname, TextView title) {
        // localFieldCount is the number of observable fields the binding tracks; the
        // implementation passes 0.
        super(bindingComponent, root, localFieldCount);
        this.btnCheerUp = btnCheerUp;
        this.btnClose = btnClose;
        this.imageProfile = imageProfile;
        this.layoutContent = layoutContent;
        this.layoutInner = layoutInner;
        this.lottie = lottie;
        this.rootLayout = rootLayout;
        this.textGuide = textGuide;
        this.textNickname = textNickname;
        this.title = title;
    }

    public static CheerUpPopupBinding bind(@NonNull View view) {
        // Same as the deprecated two-argument bind, using whatever component DataBindingUtil
        // currently holds as default.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheerUpPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static CheerUpPopupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Delegates with the fixed layout id, so the returned binding is always for this layout
        // and can be cast to this type.
        return (CheerUpPopupBinding)bind(bindingComponent, view, LayoutResourceIds.activity_cheer_up_popup);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static CheerUpPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot go to inflateInternal unchanged; with attachToRoot false, root
        // only supplies layout parameters.
        return (CheerUpPopupBinding)inflateInternal(inflater, LayoutResourceIds.activity_cheer_up_popup, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CheerUpPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static CheerUpPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the root gets no parent layout parameters
        // until it is added somewhere.
        return (CheerUpPopupBinding)inflateInternal(inflater, LayoutResourceIds.activity_cheer_up_popup, null, false, bindingComponent);
    }
}
