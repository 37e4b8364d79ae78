/*
 * Defines the data-binding base for a list item that carries a PollItem, which a subclass
 * completes by implementing setItem, setListener and setPosition. Those setters fill the protected
 * @Bindable fields, and the plain getters read them back. Views come in through the protected
 * constructor and stay fixed afterwards. The static inflate and bind overloads create or attach
 * the binding through ViewDataBinding with the syvevo_question_item layout ID.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.core.android.common.ui.HighlightTextView;
import com.peldator.trost2.domain.mental.PollItem;
import app.listener.ItemClickHandler;

/**
 * Data-binding base class for syvevo_question_item. It holds nine view references plus the
 * bindable item, listener and position.
 */
public abstract class SyveVoQuestionItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerCard;

  @NonNull
  public final HighlightTextView containerKeywords;

  @NonNull
  public final ImageView ivCommentState;

  @NonNull
  public final TextView ivPill;

  @NonNull
  public final ImageView ivUserState;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserCount;

  /**
   * Null until setItem is called; getItem returns it without a check.
   */
  @Bindable
  protected PollItem item;

  @Bindable
  protected ItemClickHandler listener;

  /**
   * Because it is a primitive, it reads 0 until setPosition is called, and that value cannot be
   * told apart from a real first position.
   */
  @Bindable
  protected int position;

  /**
   * Each view argument is stored as given; ViewDataBinding receives only the component, the root
   * and the local field count.
   */
  protected SyveVoQuestionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout containerCard, HighlightTextView containerKeywords,
      ImageView ivCommentState, TextView ivPill, ImageView ivUserState, TextView tvCommentCount,
      TextView tvSubject, TextView tvTitle, TextView tvUserCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCard = containerCard;
    this.containerKeywords = containerKeywords;
    this.ivCommentState = ivCommentState;
    this.ivPill = ivPill;
    this.ivUserState = ivUserState;
    this.tvCommentCount = tvCommentCount;
    this.tvSubject = tvSubject;
    this.tvTitle = tvTitle;
    this.tvUserCount = tvUserCount;
  }

  public abstract void setItem(@Nullable PollItem item);

  @Nullable
  public PollItem getItem() {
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

  @NonNull
  public static SyveVoQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SyveVoQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in DataBindingUtil's default component, which is null unless one has been set, then
    // delegates to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SyveVoQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate overload ends here with the syvevo_question_item layout ID.
    return ViewDataBinding.<SyveVoQuestionItemBinding>inflateInternal(inflater, LayoutResourceIds.syvevo_question_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SyveVoQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calls inflateInternal directly with a null parent and false, so the row is inflated
    // detached.
    return ViewDataBinding.<SyveVoQuestionItemBinding>inflateInternal(inflater, LayoutResourceIds.syvevo_question_item, null, false, component);
  }

  public static SyveVoQuestionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SyveVoQuestionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library building a SyveVoQuestionItemBinding for this layout ID, so
    // the view is expected to be the root of a syvevo_question_item layout.
    return (SyveVoQuestionItemBinding)bind(component, view, LayoutResourceIds.syvevo_question_item);
  }
}
