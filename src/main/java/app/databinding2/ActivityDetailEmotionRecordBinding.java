/*
 * Wraps the activity_detail_emotion_record layout: inflate creates the view tree and hands it to
 * bind, which looks up sixteen required child views by ID and stores them in public final fields
 * next to the root ConstraintLayout. Callers reach the widgets through these fields instead of
 * repeating lookups, and getRoot returns the top of the tree. Instances come only from bind, so
 * once one exists every field is set and non-null. A layout missing any of the listed views fails
 * with an exception instead.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.ViewIds;
import com.peldator.trost2.common.widget.AdviceMessageView;

/**
 * Holds nothing but view references, and none of them change after bind returns.
 */
public final class ActivityDetailEmotionRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final Button btnEditAnswers;

  @NonNull
  public final FrameLayout containerEditAnswers;

  @NonNull
  public final LinearLayout containerKeywords;

  @NonNull
  public final ConstraintLayout containerQna;

  @NonNull
  public final LinearLayout containerQuestions;

  @NonNull
  public final AdviceMessageView editAdvice;

  @NonNull
  public final ConstraintLayout emotionRecordTop;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final HorizontalScrollView layoutKeywords;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmotionTitle;

  @NonNull
  public final TextView tvQnaTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked that each view is
   * present.
   */
  private ActivityDetailEmotionRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageView btnDelete, @NonNull Button btnEditAnswers,
      @NonNull FrameLayout containerEditAnswers, @NonNull LinearLayout containerKeywords,
      @NonNull ConstraintLayout containerQna, @NonNull LinearLayout containerQuestions,
      @NonNull AdviceMessageView editAdvice, @NonNull ConstraintLayout emotionRecordTop,
      @NonNull FrameLayout layoutHeader, @NonNull HorizontalScrollView layoutKeywords,
      @NonNull TextView tvDate, @NonNull TextView tvEmotionTitle, @NonNull TextView tvQnaTitle,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnEditAnswers = btnEditAnswers;
    this.containerEditAnswers = containerEditAnswers;
    this.containerKeywords = containerKeywords;
    this.containerQna = containerQna;
    this.containerQuestions = containerQuestions;
    this.editAdvice = editAdvice;
    this.emotionRecordTop = emotionRecordTop;
    this.layoutHeader = layoutHeader;
    this.layoutKeywords = layoutKeywords;
    this.tvDate = tvDate;
    this.tvEmotionTitle = tvEmotionTitle;
    this.tvQnaTitle = tvQnaTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root layout attributes that need a parent are not turned into
   * layout parameters, and the result is not attached anywhere.
   */
  @NonNull
  public static ActivityDetailEmotionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailEmotionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching, so the layout's own root is
    // returned rather than the parent and can be passed to bind; parent is still used to build the
    // root's layout parameters.
    View root = inflater.inflate(LayoutResourceIds.activity_detail_emotion_record, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailEmotionRecordBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so when the block is left early it names the view
    // that was not found.
    int id;
    // Each lookup breaks out of this labeled block on the first null and skips the constructor;
    // checks run in field order, so if both tv_date and tv_title are absent the error names
    // tv_date.
    missingId: {
      id = ViewIds.btn_back;
      // findChildViewById returns null when no view with this ID exists below rootView; the result
      // is cast to the declared type on assignment, so a view of another class throws
      // ClassCastException.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = ViewIds.btn_edit_answers;
      Button btnEditAnswers = ViewBindings.findChildViewById(rootView, id);
      if (btnEditAnswers == null) {
        break missingId;
      }

      id = ViewIds.container_edit_answers;
      FrameLayout containerEditAnswers = ViewBindings.findChildViewById(rootView, id);
      if (containerEditAnswers == null) {
        break missingId;
      }

      id = ViewIds.container_keywords;
      LinearLayout containerKeywords = ViewBindings.findChildViewById(rootView, id);
      if (containerKeywords == null) {
        break missingId;
      }

      id = ViewIds.container_qna;
      ConstraintLayout containerQna = ViewBindings.findChildViewById(rootView, id);
      if (containerQna == null) {
        break missingId;
      }

      id = ViewIds.container_questions;
      LinearLayout containerQuestions = ViewBindings.findChildViewById(rootView, id);
      if (containerQuestions == null) {
        break missingId;
      }

      id = ViewIds.edit_advice;
      AdviceMessageView editAdvice = ViewBindings.findChildViewById(rootView, id);
      if (editAdvice == null) {
        break missingId;
      }

      id = ViewIds.emotion_record_top;
      ConstraintLayout emotionRecordTop = ViewBindings.findChildViewById(rootView, id);
      if (emotionRecordTop == null) {
        break missingId;
      }

      id = ViewIds.layout_header;
      FrameLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIds.layout_keywords;
      HorizontalScrollView layoutKeywords = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeywords == null) {
        break missingId;
      }

      id = ViewIds.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ViewIds.tv_emotion_title;
      TextView tvEmotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_qna_title;
      TextView tvQnaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQnaTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, so binding a tree whose root is another type fails
      // with ClassCastException even when every child is found.
      return new ActivityDetailEmotionRecordBinding((ConstraintLayout) rootView, btnBack, btnDelete,
          btnEditAnswers, containerEditAnswers, containerKeywords, containerQna, containerQuestions,
          editAdvice, emotionRecordTop, layoutHeader, layoutKeywords, tvDate, tvEmotionTitle,
          tvQnaTitle, tvSubTitle, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
