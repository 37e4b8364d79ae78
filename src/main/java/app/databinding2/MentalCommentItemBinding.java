/*
 * Declares the typed views of a comment list row and three bindable variables, item, listener and
 * position, whose setters are left abstract for a subclass to implement. The constructor forwards
 * the component, root and local field count to ViewDataBinding and stores each of the eleven views
 * in a final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.listener.ItemClickHandler;
import com.peldator.trost2.core.android.common.ui.HighlightTextView;
import com.peldator.trost2.domain.mental.SyveVoCommentItem;

/**
 * Abstract holder for the views and bindable variables of syvevo_comment_item. The generated
 * subclass PostItemBindingImpl implements the setters.
 */
public abstract class MentalCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivCommentState;

  /**
   * ivPill is declared as a TextView, so ImageView calls do not apply to it.
   */
  @NonNull
  public final TextView ivPill;

  @NonNull
  public final ImageView ivUserState;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final HighlightTextView tvTags;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserCount;

  @Bindable
  protected SyveVoCommentItem item;

  @Bindable
  protected ItemClickHandler listener;

  /**
   * It is an int, so it reads 0 until setPosition is called.
   */
  @Bindable
  protected int position;

  /**
   * The view parameters are positional and several share the TextView type, so a subclass must
   * pass them in exactly this order.
   */
  protected MentalCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView ivCommentState, TextView ivPill, ImageView ivUserState,
      TextView tvCategoryName, TextView tvCommentCount, TextView tvName, TextView tvSubject,
      HighlightTextView tvTags, TextView tvTitle, TextView tvUserCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivCommentState = ivCommentState;
    this.ivPill = ivPill;
    this.ivUserState = ivUserState;
    this.tvCategoryName = tvCategoryName;
    this.tvCommentCount = tvCommentCount;
    this.tvName = tvName;
    this.tvSubject = tvSubject;
    this.tvTags = tvTags;
    this.tvTitle = tvTitle;
    this.tvUserCount = tvUserCount;
  }

  public abstract void setItem(@Nullable SyveVoCommentItem item);

  public abstract void setListener(@Nullable ItemClickHandler listener);

  public abstract void setPosition(int position);
}
