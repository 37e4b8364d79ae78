/*
 * Wraps an inflated description dialog layout in a view binding that exposes its title, three
 * content texts, scroll container and positive button as final fields. Both inflate overloads
 * inflate dialog_emotion_scanner_description and pass the root to bind, which looks up each child
 * by id in a fixed order and builds the binding only if every lookup succeeds. A missing view ends
 * the lookup at once and is reported by resource name in a NullPointerException. The root itself
 * must be a LinearLayout, because it is cast and exposed both as layoutContent and through
 * getRoot.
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

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.ViewIds;

public final class EmotionScannerDescriptionBinding implements ViewBinding {
  @NonNull
  public final ScrollView containerContents;

  @NonNull
  public final Button dialogPositiveBtn;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView txtEmotionScannerDescContent1;

  @NonNull
  public final TextView txtEmotionScannerDescContent2;

  @NonNull
  public final TextView txtEmotionScannerDescContent3;

  @NonNull
  public final TextView txtTitle;

  /**
   * Same object as layoutContent; bind assigns the root view to both.
   */
  @NonNull
  private final LinearLayout rootLayout;

  private EmotionScannerDescriptionBinding(@NonNull LinearLayout rootLayout,
      @NonNull ScrollView containerContents, @NonNull Button dialogPositiveBtn,
      @NonNull LinearLayout layoutContent, @NonNull TextView txtEmotionScannerDescContent1,
      @NonNull TextView txtEmotionScannerDescContent2,
      @NonNull TextView txtEmotionScannerDescContent3, @NonNull TextView txtTitle) {
    this.rootLayout = rootLayout;
    this.containerContents = containerContents;
    this.dialogPositiveBtn = dialogPositiveBtn;
    this.layoutContent = layoutContent;
    this.txtEmotionScannerDescContent1 = txtEmotionScannerDescContent1;
    this.txtEmotionScannerDescContent2 = txtEmotionScannerDescContent2;
    this.txtEmotionScannerDescContent3 = txtEmotionScannerDescContent3;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EmotionScannerDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionScannerDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand, so the returned root is
    // the layout's own view rather than the parent; parent must be non-null when attachToParent is
    // true, or addView cannot be called.
    View root = inflater.inflate(LayoutResourceIds.dialog_emotion_scanner_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionScannerDescriptionBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, for the error message if it is missing
    int id;
    // Each check assigns id before its lookup, so breaking out leaves id naming the first view
    // that was missing; if both dialog_positive_btn and txt_title are absent, the message names
    // dialog_positive_btn because it is checked first.
    missingId: {
      id = ViewIds.container_contents;
      ScrollView containerContents = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (containerContents == null) {
        break missingId;
      }

      id = ViewIds.dialog_positive_btn;
      Button dialogPositiveBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (dialogPositiveBtn == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up, since findChildViewById searches
      // only below rootView; a root of another type fails this cast.
      LinearLayout layoutContent = (LinearLayout) rootView;

      id = ViewIds.txt_emotion_scanner_desc_content_1;
      TextView txtEmotionScannerDescContent1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEmotionScannerDescContent1 == null) {
        break missingId;
      }

      id = ViewIds.txt_emotion_scanner_desc_content_2;
      TextView txtEmotionScannerDescContent2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEmotionScannerDescContent2 == null) {
        break missingId;
      }

      id = ViewIds.txt_emotion_scanner_desc_content_3;
      TextView txtEmotionScannerDescContent3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEmotionScannerDescContent3 == null) {
        break missingId;
      }

      id = ViewIds.txt_title;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new EmotionScannerDescriptionBinding((LinearLayout) rootView, containerContents,
          dialogPositiveBtn, layoutContent, txtEmotionScannerDescContent1,
          txtEmotionScannerDescContent2, txtEmotionScannerDescContent3, txtTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
