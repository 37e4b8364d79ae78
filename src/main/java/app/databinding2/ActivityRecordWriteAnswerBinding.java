/*
 * Gives typed access to the views of the activity_record_write_answer layout: a header area with a
 * back button and three title texts, an answer EditText, an AdviceMessageView and a submit button.
 * inflate creates the view tree and passes its root to bind. bind looks up the nine children in a
 * fixed order and builds the holder only if all are found; otherwise it throws, naming the first
 * missing id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldator.trost2.common.widget.AdviceMessageView;

public final class ActivityRecordWriteAnswerBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind guarantees it is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnSubmitAnswer;

  @NonNull
  public final AdviceMessageView editAdvice;

  @NonNull
  public final EditText editAnswer;

  /**
   * Typed as a plain View, so a view of any class carrying the header id satisfies bind.
   */
  @NonNull
  public final View header;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final TextView tvQnaTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; called only from bind once every lookup has returned non-null.
   */
  private ActivityRecordWriteAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnSubmitAnswer,
      @NonNull AdviceMessageView editAdvice, @NonNull EditText editAnswer, @NonNull View header,
      @NonNull FrameLayout layoutHeader, @NonNull TextView tvQnaTitle,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmitAnswer = btnSubmitAnswer;
    this.editAdvice = editAdvice;
    this.editAnswer = editAnswer;
    this.header = header;
    this.layoutHeader = layoutHeader;
    this.tvQnaTitle = tvQnaTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordWriteAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach give a free-standing view whose root layout attributes from the
    // XML are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordWriteAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false returns the inflated root itself, which bind needs; attaching
    // is done by hand below.
    View root = inflater.inflate(com.peldator.trost2.LayoutResourceIds.activity_record_write_answer, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordWriteAnswerBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below leaves id at the failing lookup and falls through to the
    // exception after the block.
    missingId: {
      id = com.peldator.trost2.ViewIds.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.btn_submit_answer;
      Button btnSubmitAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAnswer == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.edit_advice;
      // findChildViewById is generic, so if the view with this id is not an AdviceMessageView, the
      // assignment throws ClassCastException rather than returning null.
      AdviceMessageView editAdvice = ViewBindings.findChildViewById(rootView, id);
      if (editAdvice == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.edit_answer;
      EditText editAnswer = ViewBindings.findChildViewById(rootView, id);
      if (editAnswer == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.layout_header;
      FrameLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.tv_qna_title;
      TextView tvQnaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQnaTitle == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws.
      return new ActivityRecordWriteAnswerBinding((ConstraintLayout) rootView, btnBack,
          btnSubmitAnswer, editAdvice, editAnswer, header, layoutHeader, tvQnaTitle, tvSubTitle,
          tvTitle);
    }
    // getResourceName yields the full package:type/entry name; for example, a missing tv_title
    // gives a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
