package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the plain layout that activity_review includes at slot 2. Nothing reads views of
 * it, so it holds only its root.
 */
public final class ReviewIncludedLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ReviewIncludedLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewIncludedLayoutBinding bind(@NonNull View rootView) {
    return new ReviewIncludedLayoutBinding(rootView);
  }
}
