/*
 * Abstract binding for the question-like fragment layout. It exposes a filter text view, a control
 * container and a question list as public final fields, plus one bindable content model.
 * getContentUiModel reads mContentUiModel directly, while the abstract setter leaves change
 * tracking to the concrete subclass. Because layoutEmpty is itself a binding, its own variables,
 * such as the isEmpty flag handled by EmptyStateBindingImpl, are set on that object and not
 * through this one.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for syvevo_question_like_fragment. Besides the plain views, it holds a nested
 * binding for the empty state.
 */
public abstract class QuestionLikeFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout containerControl;
    /**
     * Typed as a binding, not a View. Reach its root view with getRoot() and set its variables on
     * it directly.
     */
    @NonNull
    public final SyvevoQuestionLikeEmptyBinding layoutEmpty;
    /**
     * The question list view; nothing in this class sets its adapter or contents.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvQuestions;
    @NonNull
    public final android.widget.TextView tvFilter;
    // variables
      @Bindable
      protected com.peldator.trost2.domain.mental.SyveVoQuestionJoinContentUiModel mContentUiModel;

    /**
     * Each reference is assigned once. The nested layoutEmpty binding arrives already built,
     * together with the plain views.
     */
    protected QuestionLikeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout containerControl
        , SyvevoQuestionLikeEmptyBinding layoutEmpty
        , androidx.recyclerview.widget.RecyclerView rvQuestions
        , android.widget.TextView tvFilter
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerControl = containerControl;
        this.layoutEmpty = layoutEmpty;
        this.rvQuestions = rvQuestions;
        this.tvFilter = tvFilter;
    }

    //variable getters and setters
    public abstract void setContentUiModel(@Nullable com.peldator.trost2.domain.mental.SyveVoQuestionJoinContentUiModel contentUiModel);
    /**
     * Returns null until setContentUiModel has stored a model.
     */
    @Nullable
    public com.peldator.trost2.domain.mental.SyveVoQuestionJoinContentUiModel getContentUiModel() {
      return mContentUiModel;
    }

    @NonNull
    public static QuestionLikeFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Every inflate overload resolves to inflateInternal with
        // syvevo_question_like_fragment. The shorter ones use the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, with no parent and attachToRoot false, through the two-argument overload.
     */
    @NonNull
    public static QuestionLikeFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static QuestionLikeFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root only supplies layout parameters unless attachToRoot is true, in which case the new
        // tree is also added to it.
        return (QuestionLikeFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.syvevo_question_like_fragment, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static QuestionLikeFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The null parent means the returned root view has no layout parameters from a container.
        return (QuestionLikeFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.syvevo_question_like_fragment, null, false, bindingComponent);
    }

    /**
     * The view is expected to be the root of a syvevo_question_like_fragment layout. The
     * result is cast to this type.
     */
    public static QuestionLikeFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static QuestionLikeFragmentBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Passes the layout id so the base bind can create the matching binding for the view.
        return (QuestionLikeFragmentBinding)bind(bindingComponent, view, com.peldator.trost2.LayoutResourceIds.syvevo_question_like_fragment);
    }

}
