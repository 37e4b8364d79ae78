/*
 * Holds the finish page's two views as final fields that the concrete subclass fills. Its one
 * factory inflates the layout with no parent, through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.peldator.trost2.R;

/**
 * Typed references to the fragment_new_review_finish layout (the page after a review): the
 * animation and the banner.
 */
public abstract class FragmentNewReviewFinishBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBanner;

  @NonNull
  public final LottieAnimationView lottie;

  protected FragmentNewReviewFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBanner, LottieAnimationView lottie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBanner = imageBanner;
    this.lottie = lottie;
  }

  @NonNull
  public static FragmentNewReviewFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned root is detached. The caller must add it, and the
    // root's layout params from a parent are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_review_finish, null, false, DataBindingUtil.getDefaultComponent());
  }
}
