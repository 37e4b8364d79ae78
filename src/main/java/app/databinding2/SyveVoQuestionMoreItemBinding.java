package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.listener.ItemClickHandler;
import com.peldator.trost2.domain.mental.TitleItem;

/**
 * Abstract class for Holders that use Data Binding
 */
public abstract class SyveVoQuestionMoreItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout btnMore;

  @NonNull
  public final TextView tvMore;

  /**
   * The three variables are only stored here. The abstract setters let the implementation mark its
   * dirty bits and schedule a rebind.
   */
  @Bindable
  protected TitleItem item;

  @Bindable
  protected ItemClickHandler listener;

  /**
   * A primitive, so it reads 0 until setPosition is called.
   */
  @Bindable
  protected int position;

  protected SyveVoQuestionMoreItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow, ConstraintLayout btnMore, TextView tvMore) {
    // Subclasses pass the views found in the inflated layout, and these final fields keep them for
    // the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.btnMore = btnMore;
    this.tvMore = tvMore;
  }

  public abstract void setItem(@Nullable TitleItem item);

  @Nullable
  public TitleItem getItem() {
    return item;
  }

  public abstract void setListener(@Nullable ItemClickHandler listener);

  @Nullable
  public ItemClickHandler getListener() {
    return listener;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return position;
  }

  public static SyveVoQuestionMoreItemBinding bind(@NonNull View view) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SyveVoQuestionMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SyveVoQuestionMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This API is not recommended for most developers. Consider using {@link DataBindingUtil} inflate 
   * API that takes an DataBindingComponent. Use {@link app.databinding2.SyveVoQuestionMoreItemBindingImpl
   * } to access the specific Binding implementation.
   */
  @Deprecated
  @NonNull
  public static SyveVoQuestionMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so with true the view is added to root as it is
    // inflated.
    return ViewDataBinding.<SyveVoQuestionMoreItemBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.mental_talk_question_more_item, root, attachToRoot, component);
  }

  /**
   * This API is not recommended for most developers. Consider using {@link DataBindingUtil} inflate 
   * API that takes an DataBindingComponent. Use {@link app.databinding2.SyveVoQuestionMoreItemBindingImpl
   * } to access the specific Binding implementation.
   */
  @Deprecated
  @NonNull
  public static SyveVoQuestionMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SyveVoQuestionMoreItemBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.mental_talk_question_more_item, null, false, component);
  }

  /**
   * This API is not recommended for most developers. Consider using {@link DataBindingUtil} inflate 
   * API that takes an DataBindingComponent. Use {@link app.databinding2.SyveVoQuestionMoreItemBindingImpl
   * } to access the specific Binding implementation.
   */
  @Deprecated
  public static SyveVoQuestionMoreItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from mental_talk_question_more_item.
    return (SyveVoQuestionMoreItemBinding)bind(component, view, com.peldator.trost2.LayoutResourceIds.mental_talk_question_more_item);
  }
}
