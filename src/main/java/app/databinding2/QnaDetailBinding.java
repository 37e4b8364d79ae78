/*
 * Holds typed references to the views of the activity_emotion_records_qna_detail layout, whose
 * root is a LinearLayout. inflate builds the layout and hands its root to bind, which looks up
 * each required child by id in a fixed order and throws on the first one not found, naming it by
 * resource name. One child is an included layout, so it is wrapped in its own
 * ItemEmotionRecordQuestionBinding instead of being kept as a plain view. The private constructor
 * only stores what bind found.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.ViewIds;
import com.peldator.trost2.common.widget.AdviceMessageView;

public final class QnaDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RadioButton cbAll;

  @NonNull
  public final RadioButton cbComplete;

  @NonNull
  public final RadioButton cbNoAnswer;

  @NonNull
  public final AdviceMessageView containerAdvice;

  @NonNull
  public final View header;

  @NonNull
  public final ImageView ivTitiEmpty;

  @NonNull
  public final LinearLayout layoutEmptyQna;

  @NonNull
  public final FrameLayout layoutHeader;

  /**
   * A nested binding for an included layout rather than a view; reach the included children
   * through it.
   */
  @NonNull
  public final ItemEmotionRecordQuestionBinding layoutQuestion;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RadioGroup typeRadioGroup;

  /**
   * Private so that every instance goes through bind, which null-checks each argument before
   * calling it.
   */
  private QnaDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull RadioButton cbAll, @NonNull RadioButton cbComplete, @NonNull RadioButton cbNoAnswer,
      @NonNull AdviceMessageView containerAdvice, @NonNull View header,
      @NonNull ImageView ivTitiEmpty, @NonNull LinearLayout layoutEmptyQna,
      @NonNull FrameLayout layoutHeader, @NonNull ItemEmotionRecordQuestionBinding layoutQuestion,
      @NonNull ScrollView svContainer, @NonNull TextView tvErrorMessage, @NonNull TextView tvTitle,
      @NonNull RadioGroup typeRadioGroup) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cbAll = cbAll;
    this.cbComplete = cbComplete;
    this.cbNoAnswer = cbNoAnswer;
    this.containerAdvice = containerAdvice;
    this.header = header;
    this.ivTitiEmpty = ivTitiEmpty;
    this.layoutEmptyQna = layoutEmptyQna;
    this.layoutHeader = layoutHeader;
    this.layoutQuestion = layoutQuestion;
    this.svContainer = svContainer;
    this.tvErrorMessage = tvErrorMessage;
    this.tvTitle = tvTitle;
    this.typeRadioGroup = typeRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QnaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QnaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so bind always receives the
    // layout's own root rather than the parent; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(LayoutResourceIds.activity_emotion_records_qna_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QnaDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the exception below. Example: if cb_complete is absent, id still holds
    // ViewIds.cb_complete and the message names that resource.
    missingId: {
      id = ViewIds.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.cb_all;
      RadioButton cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = ViewIds.cb_complete;
      RadioButton cbComplete = ViewBindings.findChildViewById(rootView, id);
      if (cbComplete == null) {
        break missingId;
      }

      id = ViewIds.cb_no_answer;
      RadioButton cbNoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (cbNoAnswer == null) {
        break missingId;
      }

      id = ViewIds.container_advice;
      AdviceMessageView containerAdvice = ViewBindings.findChildViewById(rootView, id);
      if (containerAdvice == null) {
        break missingId;
      }

      id = ViewIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.iv_titi_empty;
      ImageView ivTitiEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivTitiEmpty == null) {
        break missingId;
      }

      id = ViewIds.layout_empty_qna;
      LinearLayout layoutEmptyQna = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyQna == null) {
        break missingId;
      }

      id = ViewIds.layout_header;
      FrameLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIds.layoutQuestion;
      View layoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion == null) {
        break missingId;
      }
      // The include is first found as a plain view, then bound in turn; any failure there comes
      // from that nested bind.
      ItemEmotionRecordQuestionBinding binding_layoutQuestion = ItemEmotionRecordQuestionBinding.bind(layoutQuestion);

      id = ViewIds.sv_container;
      ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.type_radio_group;
      RadioGroup typeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (typeRadioGroup == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type would throw
      // ClassCastException.
      return new QnaDetailBinding((LinearLayout) rootView, btnBack, cbAll, cbComplete, cbNoAnswer,
          containerAdvice, header, ivTitiEmpty, layoutEmptyQna, layoutHeader, binding_layoutQuestion,
          svContainer, tvErrorMessage, tvTitle, typeRadioGroup);
    }
    // getResourceName gives the full package, type and entry name of the id, which reads better in
    // the message than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
