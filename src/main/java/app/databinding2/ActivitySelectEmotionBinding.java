/*
 * Resolves the views of the select-emotion layout into typed fields, either by inflating that
 * layout or by searching an existing root view. Both inflate overloads end in bind, which looks up
 * each required child by id in a fixed order and builds the instance only when all six are found.
 * The first missing id is turned into its resource name and thrown as a NullPointerException. The
 * root must be a ConstraintLayout, since bind casts it and getRoot returns that type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySelectEmotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout containerEmotionKeywords;

  @NonNull
  public final View containerFeelingStatusTop;

  @NonNull
  public final ImageView ivFeelingStatus;

  @NonNull
  public final TextView tvFeelingReselect;

  @NonNull
  public final TextView tvFeelingStatus;

  @NonNull
  public final TextView tvSelectDetailEmotionTitle;

  /**
   * Private, so every instance passes through bind and holds only views that were actually found.
   */
  private ActivitySelectEmotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerEmotionKeywords, @NonNull View containerFeelingStatusTop,
      @NonNull ImageView ivFeelingStatus, @NonNull TextView tvFeelingReselect,
      @NonNull TextView tvFeelingStatus, @NonNull TextView tvSelectDetailEmotionTitle) {
    this.rootLayout = rootView;
    this.containerEmotionKeywords = containerEmotionKeywords;
    this.containerFeelingStatusTop = containerFeelingStatusTop;
    this.ivFeelingStatus = ivFeelingStatus;
    this.tvFeelingReselect = tvFeelingReselect;
    this.tvFeelingStatus = tvFeelingStatus;
    this.tvSelectDetailEmotionTitle = tvSelectDetailEmotionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySelectEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here because LayoutInflater.inflate with attach true returns the
    // parent, not the new view; passing parent still lets the root's layout parameters be built
    // for that parent.
    View root = inflater.inflate(com.peldator.trost2.LayoutResourceIds.activity_select_emotion, parent, false);
    // Adding the view here keeps root pointing at the inflated layout; with attachToParent true a
    // null parent fails with a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectEmotionBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed and the error message can name it.
    int id;
    // Each failed lookup breaks out of this block to the throw below; reaching the return means
    // every view was found.
    missingId: {
      id = com.peldator.trost2.ViewIds.container_emotion_keywords;
      LinearLayout containerEmotionKeywords = ViewBindings.findChildViewById(rootView, id);
      if (containerEmotionKeywords == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.container_feeling_status_top;
      View containerFeelingStatusTop = ViewBindings.findChildViewById(rootView, id);
      if (containerFeelingStatusTop == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.iv_feeling_status;
      ImageView ivFeelingStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivFeelingStatus == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.tv_feeling_reselect;
      TextView tvFeelingReselect = ViewBindings.findChildViewById(rootView, id);
      if (tvFeelingReselect == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.tv_feeling_status;
      TextView tvFeelingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFeelingStatus == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.tv_select_detail_emotion_title;
      TextView tvSelectDetailEmotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDetailEmotionTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied or inflated root is not a
      // ConstraintLayout.
      return new ActivitySelectEmotionBinding((ConstraintLayout) rootView, containerEmotionKeywords,
          containerFeelingStatusTop, ivFeelingStatus, tvFeelingReselect, tvFeelingStatus,
          tvSelectDetailEmotionTitle);
    }
    // For example, if tv_feeling_status is absent, id still holds that value after the break, and
    // the message ends with its full resource name in the form package:id/tv_feeling_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
