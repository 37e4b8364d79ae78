/*
 * Wraps the mypage_item_prereport layout with plain view binding: bind looks up the one required
 * child by id and fails fast when it is absent, and both inflate methods go through bind. The root
 * ConstraintLayout serves as both getRoot() and clCategory.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peldator.trost2.R;

public final class MypageItemPrereportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clCategory;

  @NonNull
  public final ImageView ivIcon;

  private MypageItemPrereportBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clCategory, @NonNull ImageView ivIcon) {
    this.rootLayout = rootLayout;
    this.clCategory = clCategory;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MypageItemPrereportBinding bind(@NonNull View rootView) {
    // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException before
    // any lookup.
    ConstraintLayout clCategory = (ConstraintLayout) rootView;

    int id;
    // The labeled block lets a failed lookup break out with id still set, so the code after it can
    // name the missing view.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new MypageItemPrereportBinding((ConstraintLayout) rootView, clCategory, ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MypageItemPrereportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MypageItemPrereportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // the parent, then adds it by hand when asked.
    View root = inflater.inflate(R.layout.mypage_item_prereport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
