/*
 * Holds the single TextView of the review_description layout behind a ConstraintLayout root.
 * inflate creates the tree and bind looks up tv_review_notice. If that view is absent, bind throws
 * with the id's resource name, so no instance ever has a null field.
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

public final class ReviewDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvReviewNotice;

  private ReviewDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvReviewNotice) {
    this.rootView = rootView;
    this.tvReviewNotice = tvReviewNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so the value returned here is the layout's own root and
    // not parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(com.peldator.trost2.LayoutResourceIds.review_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.peldator.trost2.ViewIds.tv_review_notice;
      TextView tvReviewNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewNotice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ReviewDescriptionBinding((ConstraintLayout) rootView, tvReviewNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
