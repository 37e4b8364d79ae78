/*
 * View binding for the activity_mission layout: it checks that eight required child views exist
 * under a LinearLayout root and exposes them as final fields. Both inflate overloads inflate the
 * layout and pass the result to bind. bind looks up each view by id inside a labeled block, and at
 * the first missing view it leaves the block and throws with that view's resource name. Only bind
 * calls the private constructor, so every instance holds views that were found non-null under its
 * own root.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.ViewIds;

public final class MissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbHasNoMission;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final TextView tvMissionTitle;

  @NonNull
  public final TextView tvTitle;

  private MissionBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnSubmit, @NonNull CheckBox cbHasNoMission, @NonNull EditText editContent,
      @NonNull EditText editTitle, @NonNull FrameLayout layoutHeader,
      @NonNull TextView tvMissionTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.cbHasNoMission = cbHasNoMission;
    this.editContent = editContent;
    this.editTitle = editTitle;
    this.layoutHeader = layoutHeader;
    this.tvMissionTitle = tvMissionTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received; this is the view to hand to setContentView
    // or add to a parent.
    return rootView;
  }

  @NonNull
  public static MissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, no parent layout params are applied, and the caller
    // attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates with attachToRoot false even when attaching is requested, so the returned view is
    // the layout's own root rather than the parent, which is what bind needs; the view is then
    // added by hand. When attachToRoot is true, root must be non-null, or addView throws
    // NullPointerException.
    View root_ = inflater.inflate(LayoutResourceIds.activity_mission, root, false);
    if (attachToRoot) {
      root.addView(root_);
    }
    return bind(root_);
  }

  @NonNull
  public static MissionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id names the missing
    // view. For example, if btn_back and btn_submit are found but cb_has_no_mission is not, the
    // third check breaks with id set to ViewIds.cb_has_no_mission, and the remaining lookups are
    // skipped.
    missingId: {
      id = ViewIds.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = ViewIds.cb_has_no_mission;
      CheckBox cbHasNoMission = ViewBindings.findChildViewById(rootView, id);
      if (cbHasNoMission == null) {
        break missingId;
      }

      id = ViewIds.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = ViewIds.edit_title;
      EditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = ViewIds.layout_header;
      FrameLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIds.tv_mission_title;
      TextView tvMissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view type fails here with
      // ClassCastException even when all eight ids are found.
      return new MissionBinding((LinearLayout) rootView, btnBack, btnSubmit, cbHasNoMission,
          editContent, editTitle, layoutHeader, tvMissionTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
