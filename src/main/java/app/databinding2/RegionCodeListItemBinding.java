/*
 * Wraps a LinearLayout list item from region_code_listview_1 and its one required TextView.
 * inflate passes the view to bind, which fails with the missing id's name if the subtitle is
 * absent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.ViewIds;

public final class RegionCodeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView regionCodeSubtitle;

  private RegionCodeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView regionCodeSubtitle) {
    this.rootView = rootView;
    this.regionCodeSubtitle = regionCodeSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionCodeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionCodeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the item root; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(LayoutResourceIds.region_code_listview_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionCodeListItemBinding bind(@NonNull View rootView) {
    // The required child view is looked up; a missing id is reported.
    int id;
    // A break lands after the block with id still set to region_code_subtitle, the only lookup.
    missingId: {
      id = ViewIds.region_code_subtitle;
      TextView regionCodeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (regionCodeSubtitle == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, else the cast throws ClassCastException.
      return new RegionCodeListItemBinding((LinearLayout) rootView, regionCodeSubtitle);
    }
    // The numeric id is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
