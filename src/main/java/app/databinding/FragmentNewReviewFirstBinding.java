/*
 * Declares the first review page's root layout and the bindings of its two included layouts as
 * final fields, set once by the concrete subclass. Two factories inflate fragment_new_review_first
 * through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.R;

/**
 * Typed references to the fragment_new_review_first layout (the review's first page): its root and
 * the two included pages, the star rating and the written review.
 */
public abstract class FragmentNewReviewFirstBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final FragmentNewReviewFirstRatingBinding layoutRating;

  @NonNull
  public final FragmentNewReviewFirstWriteBinding layoutWrite;

  protected FragmentNewReviewFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, FragmentNewReviewFirstRatingBinding layoutRating,
      FragmentNewReviewFirstWriteBinding layoutWrite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.layoutRating = layoutRating;
    this.layoutWrite = layoutWrite;
  }

  @NonNull
  public static FragmentNewReviewFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root comes back detached and its layout params
    // are not computed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_review_first, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewReviewFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root, so root must not be null in
    // that case. Otherwise root only supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_review_first, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
