/*
 * Declares the typed views of the review-finish bottom sheet as an abstract data-binding class:
 * cancel and select text views, an image, and content and title text views. A subclass fills these
 * fields through the protected constructor. The inflate and bind overloads funnel into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * fragment_market_review_finish_bottomsheet layout id. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MarketReviewFinishBottomsheetBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnSelect;
    @NonNull
    public final ImageView containerImage;
    @NonNull
    public final TextView textContent;
    @NonNull
    public final TextView textTitle;

    protected MarketReviewFinishBottomsheetBinding(Object _bindingComponent, View _root,
                                                   int _localFieldCount, TextView btnCancel, TextView btnSelect,
                                                   ImageView containerImage, TextView textContent, TextView textTitle) {
        // The base class is set up first, so the view fields are assigned on an initialized
        // binding; MarketReviewFinishBottomsheetBindingImpl passes 0 here because it observes
        // nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSelect = btnSelect;
        this.containerImage = containerImage;
        this.textContent = textContent;
        this.textTitle = textTitle;
    }


    @NonNull
    public static MarketReviewFinishBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the inflated root stays detached and gets no layout params from a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MarketReviewFinishBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component; when attachToRoot is true,
        // the tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static MarketReviewFinishBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MarketReviewFinishBottomsheetBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.fragment_market_review_finish_bottomsheet, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MarketReviewFinishBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        // Equivalent to the four-argument overload with a null parent and attachToRoot false.
        return ViewDataBinding.<MarketReviewFinishBottomsheetBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.fragment_market_review_finish_bottomsheet, null, false, component);
    }

    public static MarketReviewFinishBottomsheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MarketReviewFinishBottomsheetBinding bind(@NonNull View view,
                                                            @Nullable Object component) {
        // The layout id tells the mapper which binding class to build, so view must be the root of
        // this layout.
        return (MarketReviewFinishBottomsheetBinding) ViewDataBinding.bind(component, view, com.peldator.trost2.LayoutResourceIds.fragment_market_review_finish_bottomsheet);
    }
}
