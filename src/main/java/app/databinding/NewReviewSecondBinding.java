/*
 * Exposes the views of the fragment_new_review_second layout as typed final fields, filled once by
 * the protected constructor from a subclass. The static bind and inflate overloads forward to
 * deprecated siblings with DataBindingUtil.getDefaultComponent(). Only those siblings pass the
 * layout id to ViewDataBinding, which returns the binding type registered for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

/**
 * Abstract, with no variables or setters; instances come only from a subclass that supplies the
 * views.
 */
public abstract class NewReviewSecondBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText editText;

    @NonNull
    public final EditText editText2;

    @NonNull
    public final EditText editText3;

    /**
     * Setting visibility on this constraint Group applies it to every view the Group references in
     * the layout, so several views can be shown or hidden together.
     */
    @NonNull
    public final Group groupReviewExtraQuestion;

    @NonNull
    public final ConstraintLayout layoutRadio;

    /**
     * Typed as plain View, so only View methods such as visibility and background are available
     * without a cast.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    /**
     * ImageViews, not RadioButtons, so radio1 to radio3 carry no checked state or mutual exclusion
     * of their own.
     */
    @NonNull
    public final ImageView radio1;

    @NonNull
    public final ImageView radio2;

    @NonNull
    public final ImageView radio3;

    @NonNull
    public final TextView textEditTitle;

    @NonNull
    public final TextView textEditTitle2;

    @NonNull
    public final TextView textEditTitle3;

    @NonNull
    public final TextView textGuideContent;

    @NonNull
    public final TextView textGuideTitle;

    @NonNull
    public final TextView textRadio1;

    @NonNull
    public final TextView textRadio2;

    @NonNull
    public final TextView textRadio3;

    @NonNull
    public final TextView textRadioTitle;

    /**
     * Arguments are stored positionally in field-declaration order. The three EditTexts and many
     * TextViews share a type, so swapping two still compiles but wires the wrong view.
     */
    protected NewReviewSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnSubmit, EditText editText, EditText editText2, EditText editText3, Group groupReviewExtraQuestion,
            ConstraintLayout layoutRadio, View line1, View line2, ImageView radio1, ImageView radio2,
            ImageView radio3, TextView textEditTitle, TextView textEditTitle2, TextView textEditTitle3,
            TextView textGuideContent, TextView textGuideTitle, TextView textRadio1, TextView textRadio2,
            TextView textRadio3, TextView textRadioTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.editText = editText;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.groupReviewExtraQuestion = groupReviewExtraQuestion;
        this.layoutRadio = layoutRadio;
        this.line1 = line1;
        this.line2 = line2;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.radio3 = radio3;
        this.textEditTitle = textEditTitle;
        this.textEditTitle2 = textEditTitle2;
        this.textEditTitle3 = textEditTitle3;
        this.textGuideContent = textGuideContent;
        this.textGuideTitle = textGuideTitle;
        this.textRadio1 = textRadio1;
        this.textRadio2 = textRadio2;
        this.textRadio3 = textRadio3;
        this.textRadioTitle = textRadioTitle;
    }

    /**
     * Wraps an already inflated view tree from this layout instead of inflating a new one.
     */
    public static NewReviewSecondBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout params; attachToRoot true also adds the new tree to root.
     */
    @NonNull
    public static NewReviewSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewReviewSecondBinding bind(@NonNull View view, @Nullable Object component) {
        return (NewReviewSecondBinding) ViewDataBinding.bind(component, view, LayoutIds.fragment_new_review_second);
    }

    @Deprecated
    @NonNull
    public static NewReviewSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (NewReviewSecondBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_new_review_second,
                root, attachToRoot, component);
    }

    /**
     * No parent and no attaching: the caller must add getRoot() to its own container, such as by
     * returning it from a fragment's onCreateView.
     */
    @NonNull
    public static NewReviewSecondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewReviewSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root element's layout_ attributes are dropped by the inflater.
        return (NewReviewSecondBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_new_review_second,
                null, false, component);
    }
}
