/*
 * Resolves the views of the emotion-scanner question dialog layout into typed fields, through
 * inflate or through bind on an existing root. bind looks up nine required children by id: the
 * scroll container, the positive button, three info content and three info title texts, and the
 * dialog title. It throws a NullPointerException naming the first one not found. The layoutContent
 * field is not searched for; it is the root LinearLayout itself, so it and getRoot return the same
 * object.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogEmotionScannerQuestionBinding implements ViewBinding {
  /**
   * Same object as layoutContent; both come from the one root view passed to bind.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ScrollView containerContents;

  @NonNull
  public final Button dialogPositiveBtn;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView txtEmotionScannerInfoContent1;

  @NonNull
  public final TextView txtEmotionScannerInfoContent2;

  @NonNull
  public final TextView txtEmotionScannerInfoContent3;

  @NonNull
  public final TextView txtEmotionScannerInfoTitle1;

  @NonNull
  public final TextView txtEmotionScannerInfoTitle2;

  @NonNull
  public final TextView txtEmotionScannerInfoTitle3;

  @NonNull
  public final TextView txtTitle;

  /**
   * Parameter order must match the call in bind; the seven TextViews share a type, so a swap among
   * them would still compile and bind the wrong text.
   */
  private DialogEmotionScannerQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView containerContents, @NonNull Button dialogPositiveBtn,
      @NonNull LinearLayout layoutContent, @NonNull TextView txtEmotionScannerInfoContent1,
      @NonNull TextView txtEmotionScannerInfoContent2,
      @NonNull TextView txtEmotionScannerInfoContent3,
      @NonNull TextView txtEmotionScannerInfoTitle1,
      @NonNull TextView txtEmotionScannerInfoTitle2,
      @NonNull TextView txtEmotionScannerInfoTitle3, @NonNull TextView txtTitle) {
    this.rootLayout = rootView;
    this.containerContents = containerContents;
    this.dialogPositiveBtn = dialogPositiveBtn;
    this.layoutContent = layoutContent;
    this.txtEmotionScannerInfoContent1 = txtEmotionScannerInfoContent1;
    this.txtEmotionScannerInfoContent2 = txtEmotionScannerInfoContent2;
    this.txtEmotionScannerInfoContent3 = txtEmotionScannerInfoContent3;
    this.txtEmotionScannerInfoTitle1 = txtEmotionScannerInfoTitle1;
    this.txtEmotionScannerInfoTitle2 = txtEmotionScannerInfoTitle2;
    this.txtEmotionScannerInfoTitle3 = txtEmotionScannerInfoTitle3;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogEmotionScannerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmotionScannerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the dialog layout itself and not the
    // parent.
    View root = inflater.inflate(com.peldator.trost2.LayoutResourceIds.dialog_emotion_scanner_question, parent, false);
    // A null parent with attachToParent true throws NullPointerException here, before any view is
    // looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmotionScannerQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.peldator.trost2.ViewIds.container_contents;
      ScrollView containerContents = ViewBindings.findChildViewById(rootView, id);
      if (containerContents == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.dialog_positive_btn;
      Button dialogPositiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositiveBtn == null) {
        break missingId;
      }

      // layoutContent is the root view itself, taken by cast because findChildViewById only
      // searches below the root; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout layoutContent = (LinearLayout) rootView;

      id = com.peldator.trost2.ViewIds.txt_emotion_scanner_info_content_1;
      TextView txtEmotionScannerInfoContent1 = ViewBindings.findChildViewById(rootView, id);
      if (txtEmotionScannerInfoContent1 == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.txt_emotion_scanner_info_content_2;
      TextView txtEmotionScannerInfoContent2 = ViewBindings.findChildViewById(rootView, id);
      if (txtEmotionScannerInfoContent2 == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.txt_emotion_scanner_info_content_3;
      TextView txtEmotionScannerInfoContent3 = ViewBindings.findChildViewById(rootView, id);
      if (txtEmotionScannerInfoContent3 == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.txt_emotion_scanner_info_title_1;
      TextView txtEmotionScannerInfoTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtEmotionScannerInfoTitle1 == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.txt_emotion_scanner_info_title_2;
      TextView txtEmotionScannerInfoTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtEmotionScannerInfoTitle2 == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.txt_emotion_scanner_info_title_3;
      TextView txtEmotionScannerInfoTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (txtEmotionScannerInfoTitle3 == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object already held in layoutContent.
      return new DialogEmotionScannerQuestionBinding((LinearLayout) rootView, containerContents,
          dialogPositiveBtn, layoutContent, txtEmotionScannerInfoContent1,
          txtEmotionScannerInfoContent2, txtEmotionScannerInfoContent3, txtEmotionScannerInfoTitle1,
          txtEmotionScannerInfoTitle2, txtEmotionScannerInfoTitle3, txtTitle);
    }
    // getResourceName turns the failed id into a readable name; it throws
    // Resources.NotFoundException if the root's resources do not know that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
