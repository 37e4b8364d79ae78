/*
 * Exposes the views of the write layout as typed final fields and offers static factories that
 * inflate that layout or bind an existing view of it. The layout repeats the partner header and
 * five-star rating row of the rating layout, alongside a scroll view, five checkboxes, two text
 * inputs, a two-button radio group, guide texts, a banner image and a submit button. The protected
 * constructor stores forty-four view references in the order a concrete subclass supplies them, so
 * reordering its parameters without changing that subclass would pair fields with the wrong views.
 * The views are referenced here but never configured.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentNewReviewFirstWriteBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button btnSubmit;
    /**
     * Five separate CheckBoxes; nothing in this class ties them together, so each is checked or
     * unchecked on its own.
     */
    @NonNull
    public final android.widget.CheckBox checkbox1;
    @NonNull
    public final android.widget.CheckBox checkbox2;
    @NonNull
    public final android.widget.CheckBox checkbox3;
    @NonNull
    public final android.widget.CheckBox checkbox4;
    @NonNull
    public final android.widget.CheckBox checkbox5;
    /**
     * Two text inputs; textEditLength is a separate TextView with no link to editText here, so any
     * length display must be updated by the caller.
     */
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final android.widget.EditText editText2;
    @NonNull
    public final android.widget.ImageView iconRadio;
    @NonNull
    public final android.widget.ImageView imageBanner;
    @NonNull
    public final android.widget.ImageView imgPartner;
    /**
     * Root ConstraintLayout of the write layout (slot 0 in the subclass), distinct from the inner
     * container layoutContent.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutEdittext2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRadio;
    /**
     * radio1 and radio2 are held apart from radioGroup; the group's checked id is a view id that
     * must be compared against these buttons' ids.
     */
    @NonNull
    public final android.widget.RadioButton radio1;
    @NonNull
    public final android.widget.RadioButton radio2;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    /**
     * These share names with the rating binding's header fields but are separate view instances in
     * this layout's own hierarchy.
     */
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
    public final android.widget.ScrollView scrollview;
    @NonNull
    public final android.widget.TextView textEditLength;
    @NonNull
    public final android.widget.TextView textGuideBottom;
    @NonNull
    public final android.widget.TextView textGuideTitleBottom;
    @NonNull
    public final android.widget.TextView textPartnerName;
    @NonNull
    public final android.widget.TextView textRatings;
    @NonNull
    public final android.widget.TextView textSubtitleEdittext2;
    @NonNull
    public final android.widget.TextView textSubtitleRadio;
    @NonNull
    public final android.widget.TextView textTitleCheck1;
    @NonNull
    public final android.widget.TextView textTitleCheck1Guide;
    @NonNull
    public final android.widget.TextView textTitleCheck2;
    @NonNull
    public final android.widget.TextView textTitleCheck2Guide;
    @NonNull
    public final android.widget.TextView textTitleCheck3;
    @NonNull
    public final android.widget.TextView textTitleCheck4;
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View viewBlank1;
    @NonNull
    public final android.view.View viewBlank2;
    @NonNull
    public final android.view.View viewBlank3;
    @NonNull
    public final android.view.View viewBlank4;
    @NonNull
    public final android.view.View viewEdit;
    @NonNull
    public final android.view.View viewEdit2;
    /**
     * _localFieldCount sizes the observed local fields; the write subclass passes 0. The remaining
     * parameters must match the field types exactly, because the subclass casts its slots to them.
     */
    protected FragmentNewReviewFirstWriteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnSubmit
        , android.widget.CheckBox checkbox1
        , android.widget.CheckBox checkbox2
        , android.widget.CheckBox checkbox3
        , android.widget.CheckBox checkbox4
        , android.widget.CheckBox checkbox5
        , android.widget.EditText editText
        , android.widget.EditText editText2
        , android.widget.ImageView iconRadio
        , android.widget.ImageView imageBanner
        , android.widget.ImageView imgPartner
        , androidx.constraintlayout.widget.ConstraintLayout layout
        , androidx.constraintlayout.widget.ConstraintLayout layoutContent
        , androidx.constraintlayout.widget.ConstraintLayout layoutEdittext2
        , androidx.constraintlayout.widget.ConstraintLayout layoutRadio
        , android.widget.RadioButton radio1
        , android.widget.RadioButton radio2
        , android.widget.RadioGroup radioGroup
        , androidx.constraintlayout.widget.ConstraintLayout ratingBar
        , android.widget.ImageView ratingStar1
        , android.widget.ImageView ratingStar2
        , android.widget.ImageView ratingStar3
        , android.widget.ImageView ratingStar4
        , android.widget.ImageView ratingStar5
        , android.widget.ScrollView scrollview
        , android.widget.TextView textEditLength
        , android.widget.TextView textGuideBottom
        , android.widget.TextView textGuideTitleBottom
        , android.widget.TextView textPartnerName
        , android.widget.TextView textRatings
        , android.widget.TextView textSubtitleEdittext2
        , android.widget.TextView textSubtitleRadio
        , android.widget.TextView textTitleCheck1
        , android.widget.TextView textTitleCheck1Guide
        , android.widget.TextView textTitleCheck2
        , android.widget.TextView textTitleCheck2Guide
        , android.widget.TextView textTitleCheck3
        , android.widget.TextView textTitleCheck4
        , android.view.View viewBlank1
        , android.view.View viewBlank2
        , android.view.View viewBlank3
        , android.view.View viewBlank4
        , android.view.View viewEdit
        , android.view.View viewEdit2
    ) {
        // The superclass must be set up before any final field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.checkbox1 = checkbox1;
        this.checkbox2 = checkbox2;
        this.checkbox3 = checkbox3;
        this.checkbox4 = checkbox4;
        this.checkbox5 = checkbox5;
        this.editText = editText;
        this.editText2 = editText2;
        this.iconRadio = iconRadio;
        this.imageBanner = imageBanner;
        this.imgPartner = imgPartner;
        this.layout = layout;
        this.layoutContent = layoutContent;
        this.layoutEdittext2 = layoutEdittext2;
        this.layoutRadio = layoutRadio;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.radioGroup = radioGroup;
        this.ratingBar = ratingBar;
        this.ratingStar1 = ratingStar1;
        this.ratingStar2 = ratingStar2;
        this.ratingStar3 = ratingStar3;
        this.ratingStar4 = ratingStar4;
        this.ratingStar5 = ratingStar5;
        this.scrollview = scrollview;
        this.textEditLength = textEditLength;
        this.textGuideBottom = textGuideBottom;
        this.textGuideTitleBottom = textGuideTitleBottom;
        this.textPartnerName = textPartnerName;
        this.textRatings = textRatings;
        this.textSubtitleEdittext2 = textSubtitleEdittext2;
        this.textSubtitleRadio = textSubtitleRadio;
        this.textTitleCheck1 = textTitleCheck1;
        this.textTitleCheck1Guide = textTitleCheck1Guide;
        this.textTitleCheck2 = textTitleCheck2;
        this.textTitleCheck2Guide = textTitleCheck2Guide;
        this.textTitleCheck3 = textTitleCheck3;
        this.textTitleCheck4 = textTitleCheck4;
        this.viewBlank1 = viewBlank1;
        this.viewBlank2 = viewBlank2;
        this.viewBlank3 = viewBlank3;
        this.viewBlank4 = viewBlank4;
        this.viewEdit = viewEdit;
        this.viewEdit2 = viewEdit2;
    }
    @NonNull
    public static FragmentNewReviewFirstWriteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentNewReviewFirstWriteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the write layout under root, attaching only if asked, and returns the binding
        // tied to that layout id.
        return androidx.databinding.ViewDataBinding.<FragmentNewReviewFirstWriteBinding>inflateInternal(inflater, com.peldator.trost2.R.layout.fragment_new_review_first_write, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentNewReviewFirstWriteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentNewReviewFirstWriteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Null parent and no attach: the caller must add the returned root to a hierarchy itself.
        return androidx.databinding.ViewDataBinding.<FragmentNewReviewFirstWriteBinding>inflateInternal(inflater, com.peldator.trost2.R.layout.fragment_new_review_first_write, null, false, component);
    }
        public static FragmentNewReviewFirstWriteBinding bind(@NonNull View view) {
        // The view passed in must come from the write layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNewReviewFirstWriteBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding class is chosen by layout id, and the cast assumes the view is the root of
        // the write layout.
        return (FragmentNewReviewFirstWriteBinding)bind(component, view, com.peldator.trost2.R.layout.fragment_new_review_first_write);
    }
}
