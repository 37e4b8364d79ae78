/*
 * Declares the typed views of the market review finish screen as an abstract data-binding class: a
 * close image, a go-to-market button, a Lottie animation and two text views. A subclass fills
 * these fields through the protected constructor. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. The overloads
 * without a component parameter supply DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class MarketReviewFinishActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final Button btnGoToMarket;
    @NonNull
    public final LottieAnimationView lottie;
    @NonNull
    public final TextView textContentTitle;
    @NonNull
    public final TextView title;

    protected MarketReviewFinishActivityBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, ImageView btnClose, Button btnGoToMarket,
                                                LottieAnimationView lottie, TextView textContentTitle,
                                                TextView title) {
        // The local field count sets how many observed fields the base class keeps listener slots
        // for; the view fields are assigned only after that setup.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnGoToMarket = btnGoToMarket;
        this.lottie = lottie;
        this.textContentTitle = textContentTitle;
        this.title = title;
    }


    @NonNull
    public static MarketReviewFinishActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is neither attached nor given a parent's layout
        // params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MarketReviewFinishActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static MarketReviewFinishActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is forwarded unchanged; DataBindingUtil inflates the layout, and its
        // mapper returns the concrete binding for this layout id.
        return ViewDataBinding.<MarketReviewFinishActivityBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.activity_market_review_finish, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MarketReviewFinishActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        return ViewDataBinding.<MarketReviewFinishActivityBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.activity_market_review_finish, null, false, component);
    }

    public static MarketReviewFinishActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MarketReviewFinishActivityBinding bind(@NonNull View view,
                                                         @Nullable Object component) {
        // The layout id selects which binding the mapper builds, so view must be the root of
        // activity_market_review_finish.
        return (MarketReviewFinishActivityBinding) ViewDataBinding.bind(component, view, com.peldator.trost2.LayoutResourceIds.activity_market_review_finish);
    }
}
