/*
 * Finds the twelve views of the emotion scan progress screen below a LinearLayout root: back and
 * action buttons, the scanning and success images, the progress, success and failure layouts and a
 * result list. inflate inflates the layout without attaching, optionally adds the root to the
 * parent, and hands it to bind. bind looks each id up in turn inside a labelled block, so the
 * first missing view breaks out with its id still in id. That id becomes a NullPointerException
 * naming the resource. Only a complete lookup reaches the private constructor, which stores every
 * view in a final field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldator.trost2.LayoutResourceIds;

/**
 * View binding for activity_emotion_scanner_progress: the scanning, success and failure states of one scan.
 */
public final class EmotionScannerProgressBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnEditWorriedStory;

  @NonNull
  public final TextView btnFindPartner;

  @NonNull
  public final TextView btnHome;

  @NonNull
  public final TextView btnShowEmotionScan;

  @NonNull
  public final TextView btnWhatIsEmotionScanner;

  @NonNull
  public final ImageView imgScanning;

  @NonNull
  public final ImageView imgSuccessed;

  @NonNull
  public final LinearLayout layoutFailure;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutSuccessed;

  @NonNull
  public final RecyclerView rvEmotionInfo;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private EmotionScannerProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull TextView btnEditWorriedStory, @NonNull TextView btnFindPartner, @NonNull TextView btnHome, @NonNull TextView btnShowEmotionScan, @NonNull TextView btnWhatIsEmotionScanner, @NonNull ImageView imgScanning, @NonNull ImageView imgSuccessed, @NonNull LinearLayout layoutFailure, @NonNull LinearLayout layoutProgress, @NonNull LinearLayout layoutSuccessed, @NonNull RecyclerView rvEmotionInfo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEditWorriedStory = btnEditWorriedStory;
    this.btnFindPartner = btnFindPartner;
    this.btnHome = btnHome;
    this.btnShowEmotionScan = btnShowEmotionScan;
    this.btnWhatIsEmotionScanner = btnWhatIsEmotionScanner;
    this.imgScanning = imgScanning;
    this.imgSuccessed = imgSuccessed;
    this.layoutFailure = layoutFailure;
    this.layoutProgress = layoutProgress;
    this.layoutSuccessed = layoutSuccessed;
    this.rvEmotionInfo = rvEmotionInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionScannerProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller must attach the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionScannerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root from it; attaching is
    // kept for the next line, which needs a parent when attachToParent is true.
    View root = inflater.inflate(LayoutResourceIds.activity_emotion_scanner_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionScannerProgressBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it still holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one is
      // reported.
      id = com.peldator.trost2.ViewIds.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.btn_edit_worried_story;
      TextView btnEditWorriedStory = ViewBindings.findChildViewById(rootView, id);
      if (btnEditWorriedStory == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.btn_find_partner;
      TextView btnFindPartner = ViewBindings.findChildViewById(rootView, id);
      if (btnFindPartner == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.btn_home;
      TextView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.btn_show_emotion_scan;
      TextView btnShowEmotionScan = ViewBindings.findChildViewById(rootView, id);
      if (btnShowEmotionScan == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.btn_what_is_emotion_scanner;
      TextView btnWhatIsEmotionScanner = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatIsEmotionScanner == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.img_scanning;
      ImageView imgScanning = ViewBindings.findChildViewById(rootView, id);
      if (imgScanning == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.img_successed;
      ImageView imgSuccessed = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccessed == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.layout_failure;
      LinearLayout layoutFailure = ViewBindings.findChildViewById(rootView, id);
      if (layoutFailure == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.layout_successed;
      LinearLayout layoutSuccessed = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccessed == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.rv_emotion_info;
      RecyclerView rvEmotionInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvEmotionInfo == null) {
        break missingId;
      }

      // Reaching this line means every lookup succeeded; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new EmotionScannerProgressBinding((LinearLayout) rootView, btnBack, btnEditWorriedStory, btnFindPartner, btnHome, btnShowEmotionScan, btnWhatIsEmotionScanner, imgScanning, imgSuccessed, layoutFailure, layoutProgress, layoutSuccessed, rvEmotionInfo);
    }
    // Runs only after a break; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
