/*
 * Wraps the liked-partner row's root LinearLayout as a ViewBinding and exposes only getRoot.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view-only binding for mypage_item_likepartner, whose root is the whole liked-partners row.
 */
public final class LikePartnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LikePartnerItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikePartnerItemBinding bind(@NonNull View rootView) {
    // The cast fails with ClassCastException unless the view passed in is a LinearLayout.
    return new LikePartnerItemBinding((LinearLayout) rootView);
  }
}
