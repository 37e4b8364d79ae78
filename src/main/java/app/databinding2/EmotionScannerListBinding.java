/*
 * Finds the seven views of the emotion scanner list screen below a LinearLayout root and exposes
 * them as final fields. Both inflate methods lead to bind, which looks each view up by id in a
 * fixed order and stops at the first one it cannot find. A complete set yields a new binding. A
 * missing view ends in a NullPointerException naming its resource, so the layout and this class
 * must agree on every id.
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
 * View binding for activity_emotion_scanner_list: the scan history list, or the scanner introduction on first use.
 */
public final class EmotionScannerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnWriteNewStory;

  @NonNull
  public final LinearLayout containerFirsttime;

  @NonNull
  public final LinearLayout containerRv;

  @NonNull
  public final RecyclerView rvEmotionInfo;

  @NonNull
  public final TextView titleCountStory;

  @NonNull
  public final TextView txtCountStory;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private EmotionScannerListBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull TextView btnWriteNewStory, @NonNull LinearLayout containerFirsttime, @NonNull LinearLayout containerRv, @NonNull RecyclerView rvEmotionInfo, @NonNull TextView titleCountStory, @NonNull TextView txtCountStory) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnWriteNewStory = btnWriteNewStory;
    this.containerFirsttime = containerFirsttime;
    this.containerRv = containerRv;
    this.rvEmotionInfo = rvEmotionInfo;
    this.titleCountStory = titleCountStory;
    this.txtCountStory = txtCountStory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionScannerListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionScannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, while
    // attaching is left to the next step; attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutResourceIds.activity_emotion_scanner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionScannerListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and falling
    // through to the error path.
    missingId: {
      id = com.peldator.trost2.ViewIds.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.btn_write_new_story;
      TextView btnWriteNewStory = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteNewStory == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.container_firsttime;
      LinearLayout containerFirsttime = ViewBindings.findChildViewById(rootView, id);
      if (containerFirsttime == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.container_rv;
      LinearLayout containerRv = ViewBindings.findChildViewById(rootView, id);
      if (containerRv == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.rv_emotion_info;
      RecyclerView rvEmotionInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvEmotionInfo == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.title_count_story;
      TextView titleCountStory = ViewBindings.findChildViewById(rootView, id);
      if (titleCountStory == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.txt_count_story;
      TextView txtCountStory = ViewBindings.findChildViewById(rootView, id);
      if (txtCountStory == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type fails with
      // ClassCastException.
      return new EmotionScannerListBinding((LinearLayout) rootView, btnBack, btnWriteNewStory, containerFirsttime, containerRv, rvEmotionInfo, titleCountStory, txtCountStory);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
