/*
 * Binds the emotion scanner result screen: a back button, a TabLayout and two included layouts,
 * each wrapped in its own binding class. bind finds each view by id below the LinearLayout root.
 * For the two included roots it passes the found view to the nested binding's bind and keeps that
 * binding instead of the raw view. The first id that cannot be found breaks out of the labelled
 * block and becomes a NullPointerException naming that resource.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.peldator.trost2.LayoutResourceIds;

/**
 * View binding for activity_emotion_scanner_result: a tab bar over the included result page and
 * the included worry story page.
 */
public final class EmotionScannerResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Binding for the included result page, built from the view found under fragment_scanner_result.
   */
  @NonNull
  public final EmotionScannerResultBinding2 fragmentScannerResult;

  @NonNull
  public final WorriedStoryContentBinding fragmentWorriedStoryRecord;

  @NonNull
  public final TabLayout tabScannerSelect;

  private EmotionScannerResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull EmotionScannerResultBinding2 fragmentScannerResult,
      @NonNull WorriedStoryContentBinding fragmentWorriedStoryRecord,
      @NonNull TabLayout tabScannerSelect) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.fragmentScannerResult = fragmentScannerResult;
    this.fragmentWorriedStoryRecord = fragmentWorriedStoryRecord;
    this.tabScannerSelect = tabScannerSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionScannerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionScannerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached; attachment follows only if
    // requested, and then needs a non-null parent.
    View root = inflater.inflate(LayoutResourceIds.activity_emotion_scanner_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionScannerResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.peldator.trost2.ViewIds.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.peldator.trost2.ViewIds.fragment_scanner_result;
      View fragmentScannerResult = ViewBindings.findChildViewById(rootView, id);
      if (fragmentScannerResult == null) {
        break missingId;
      }
      // Built as soon as its root is found, before the remaining ids are checked, so a later
      // missing view throws and this nested binding is discarded.
      EmotionScannerResultBinding2 binding_fragmentScannerResult = EmotionScannerResultBinding2.bind(fragmentScannerResult);

      id = com.peldator.trost2.ViewIds.fragment_worried_story_record;
      View fragmentWorriedStoryRecord = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWorriedStoryRecord == null) {
        break missingId;
      }
      WorriedStoryContentBinding binding_fragmentWorriedStoryRecord = WorriedStoryContentBinding.bind(fragmentWorriedStoryRecord);

      id = com.peldator.trost2.ViewIds.tab_scanner_select;
      // The tab bar is checked last, so it is reported only when the back button and both included
      // roots were found.
      TabLayout tabScannerSelect = ViewBindings.findChildViewById(rootView, id);
      if (tabScannerSelect == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new EmotionScannerResultBinding((LinearLayout) rootView, btnBack,
          binding_fragmentScannerResult, binding_fragmentWorriedStoryRecord, tabScannerSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
