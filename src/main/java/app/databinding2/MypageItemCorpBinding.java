/*
 * View binding for the mypage_item_corp layout. The root LinearLayout is exposed both as the root
 * and as clCorp, and it contains a partnership ImageView. inflate builds the view tree and passes
 * it to bind, which looks up that child and throws when it is missing.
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

public final class MypageItemCorpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clCorp;

  @NonNull
  public final ImageView ivPartnership;

  private MypageItemCorpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clCorp,
      @NonNull ImageView ivPartnership) {
    this.rootView = rootView;
    this.clCorp = clCorp;
    this.ivPartnership = ivPartnership;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MypageItemCorpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MypageItemCorpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the new view while still taking layout parameters
    // from parent; the view is added below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(com.peldator.trost2.LayoutResourceIds.mypage_item_corp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MypageItemCorpBinding bind(@NonNull View rootView) {
    // The cast runs before the id lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any missing-view check.
    LinearLayout clCorp = (LinearLayout) rootView;

    int id;
    // Labeled block: a failed lookup breaks out to the throw with id still set to the missing id,
    // and success returns from inside the block.
    missingId: {
      id = com.peldator.trost2.ViewIds.iv_partnership;
      ImageView ivPartnership = ViewBindings.findChildViewById(rootView, id);
      if (ivPartnership == null) {
        break missingId;
      }

      return new MypageItemCorpBinding((LinearLayout) rootView, clCorp, ivPartnership);
    }
    // Turns the id into its resource name so that the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
