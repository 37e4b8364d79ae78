/*
 * Exposes the views of syvevo_question_join_fragment and one bindable content model, with
 * factories that produce bindings for that layout. The component-free bind and inflate overloads
 * obtain DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * the fixed layout id to the library's bind or inflateInternal. The content model is written
 * through an abstract setter that a concrete subclass implements, and the getter reads it back.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.domain.mental.SyveVoQuestionJoinContentUiModel;

/**
 * Binding for syvevo_question_join_fragment. Besides plain views, it holds a nested binding
 * for an included empty-state layout.
 */
public abstract class SyvevoQuestionJoinFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerControl;

  /**
   * Final and non-null, so the included empty-state views are reached through this nested binding
   * rather than through fields of this class.
   */
  @NonNull
  public final SyvevoJoinEmptyBinding layoutEmpty;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final TextView tvFilter;

  /**
   * Stays null until setContentUiModel is called; getContentUiModel only returns what was last
   * stored.
   */
  @Bindable
  protected SyveVoQuestionJoinContentUiModel contentUiModel;

  /**
   * The local field count goes straight to the superclass, which uses it to size its tracking of
   * observed fields.
   */
  protected SyvevoQuestionJoinFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout containerControl,
      SyvevoJoinEmptyBinding layoutEmpty, RecyclerView rvQuestions, TextView tvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerControl = containerControl;
    this.layoutEmpty = layoutEmpty;
    this.rvQuestions = rvQuestions;
    this.tvFilter = tvFilter;
  }

  public static SyvevoQuestionJoinFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SyvevoQuestionJoinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters and the
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setContentUiModel(@Nullable SyveVoQuestionJoinContentUiModel contentUiModel);

  @Nullable
  public SyveVoQuestionJoinContentUiModel getContentUiModel() {
    return contentUiModel;
  }

  @Deprecated
  public static SyvevoQuestionJoinFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from syvevo_question_join_fragment, because this layout id decides
    // which binding the cast receives.
    return (SyvevoQuestionJoinFragmentBinding)bind(component, view, LayoutResourceIds.syvevo_question_join_fragment);
  }

  @Deprecated
  @NonNull
  public static SyvevoQuestionJoinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, LayoutResourceIds.syvevo_question_join_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SyvevoQuestionJoinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SyvevoQuestionJoinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root view gets no layout parameters from a parent
    // and is not attached.
    return (SyvevoQuestionJoinFragmentBinding)inflateInternal(inflater, LayoutResourceIds.syvevo_question_join_fragment, null, false, component);
  }
}
