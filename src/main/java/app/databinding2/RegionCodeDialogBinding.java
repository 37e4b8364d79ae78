/*
 * Holds the region code dialog's LinearLayout root and its RecyclerView of regions. inflate loads
 * the layout unattached, adds it to parent if asked, and bind finds the list by id or throws with
 * the missing id's name.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegionCodeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRegion;

  private RegionCodeDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvRegion) {
    this.rootView = rootView;
    this.rvRegion = rvRegion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(com.peldator.trost2.LayoutResourceIds.activity_region_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionCodeDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the constructor and reach the throw with id
    // still set, so the message names the rv_region resource.
    missingId: {
      id = com.peldator.trost2.ViewIds.rv_region;
      RecyclerView rvRegion = ViewBindings.findChildViewById(rootView, id);
      if (rvRegion == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout or this cast throws.
      return new RegionCodeDialogBinding((LinearLayout) rootView, rvRegion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
