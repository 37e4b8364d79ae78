/*
 * Binds a region code row, holding two TextViews for the county and the number under a
 * ConstraintLayout root. inflate builds region_code_listview_2 and hands its root to bind. bind
 * looks up both views in order and either returns a binding that holds them or throws
 * NullPointerException naming the first missing id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.ViewIds;

public final class RegionCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView regionCodeCounty;

  @NonNull
  public final TextView regionCodeNumber;

  private RegionCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView regionCodeCounty,
      @NonNull TextView regionCodeNumber) {
    this.rootView = rootView;
    this.regionCodeCounty = regionCodeCounty;
    this.regionCodeNumber = regionCodeNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root itself comes back for bind; when attaching is requested
    // it is added to parent afterwards, which throws NullPointerException if parent is null.
    View root = inflater.inflate(LayoutResourceIds.region_code_listview_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.region_code_county;
      // If region_code_county is missing, the block is left with id still set to it, and
      // region_code_number is never looked up.
      TextView regionCodeCounty = ViewBindings.findChildViewById(rootView, id);
      if (regionCodeCounty == null) {
        break missingId;
      }

      id = ViewIds.region_code_number;
      TextView regionCodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (regionCodeNumber == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a ConstraintLayout.
      return new RegionCodeBinding((ConstraintLayout) rootView, regionCodeCounty, regionCodeNumber);
    }
    // Runs only after a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
