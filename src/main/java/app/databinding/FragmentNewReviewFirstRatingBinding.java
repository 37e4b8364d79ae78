/*
 * Exposes the views of the rating layout as typed final fields, namely a partner image and name,
 * subtitle and ratings text, and five star images in a rating bar container, plus static factories
 * for obtaining an instance. The inflate overloads inflate that layout resource and return its
 * binding, while bind wraps a view already inflated from it. The protected constructor only stores
 * the view references a concrete subclass finds in the hierarchy, so its parameter order must
 * match what that subclass passes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentNewReviewFirstRatingBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgPartner;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ratingBar;
    @NonNull
    public final android.widget.ImageView ratingStar1;
    @NonNull
    public final android.widget.ImageView ratingStar2;
    @NonNull
    public final android.widget.ImageView ratingStar3;
    @NonNull
    public final android.widget.ImageView ratingStar4;
    @NonNull
    public final android.widget.ImageView ratingStar5;
    @NonNull
    public final android.widget.TextView textPartnerName;
    @NonNull
    public final android.widget.TextView textRatings;
    @NonNull
    public final android.widget.TextView textSubtitle;
    /**
     * _localFieldCount sizes the set of observed local fields in ViewDataBinding; the rating
     * subclass passes 0.
     */
    protected FragmentNewReviewFirstRatingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgPartner
        , androidx.constraintlayout.widget.ConstraintLayout layoutContent
        , androidx.constraintlayout.widget.ConstraintLayout ratingBar
        , android.widget.ImageView ratingStar1
        , android.widget.ImageView ratingStar2
        , android.widget.ImageView ratingStar3
        , android.widget.ImageView ratingStar4
        , android.widget.ImageView ratingStar5
        , android.widget.TextView textPartnerName
        , android.widget.TextView textRatings
        , android.widget.TextView textSubtitle
    ) {
        // The superclass must be set up before the final view fields are assigned; each reference
        // is stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgPartner = imgPartner;
        this.layoutContent = layoutContent;
        this.ratingBar = ratingBar;
        this.ratingStar1 = ratingStar1;
        this.ratingStar2 = ratingStar2;
        this.ratingStar3 = ratingStar3;
        this.ratingStar4 = ratingStar4;
        this.ratingStar5 = ratingStar5;
        this.textPartnerName = textPartnerName;
        this.textRatings = textRatings;
        this.textSubtitle = textSubtitle;
    }
    @NonNull
    public static FragmentNewReviewFirstRatingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentNewReviewFirstRatingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root, attaching it only when attachToRoot is
        // true, and returns the binding tied to that layout id.
        return androidx.databinding.ViewDataBinding.<FragmentNewReviewFirstRatingBinding>inflateInternal(inflater, com.peldator.trost2.R.layout.fragment_new_review_first_rating, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentNewReviewFirstRatingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the inflated root comes back detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentNewReviewFirstRatingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false: the caller must add the returned root to a hierarchy
        // itself.
        return androidx.databinding.ViewDataBinding.<FragmentNewReviewFirstRatingBinding>inflateInternal(inflater, com.peldator.trost2.R.layout.fragment_new_review_first_rating, null, false, component);
    }
        public static FragmentNewReviewFirstRatingBinding bind(@NonNull View view) {
        // The view must have been inflated from the rating layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNewReviewFirstRatingBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding class is resolved from the layout id, and the cast assumes the view really
        // is the root of the rating layout.
        return (FragmentNewReviewFirstRatingBinding)bind(component, view, com.peldator.trost2.R.layout.fragment_new_review_first_rating);
    }
}
