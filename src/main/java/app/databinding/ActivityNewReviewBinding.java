/*
 * Holds typed references to the views of the activity_new_review layout and gives static entry
 * points that either inflate that layout or attach to a view that is already inflated. The inflate
 * and bind overloads without a component argument fetch DataBindingUtil's default component and
 * pass it to the deprecated overloads. Those overloads hand the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build the concrete binding. The
 * view fields are final and are filled once by the protected constructor, which a subclass calls
 * after it has located each view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.res.LayoutIds;

/**
 * Abstract so that it exposes only the view fields; the object returned by inflate or bind is a
 * subclass that does the view lookup.
 */
public abstract class ActivityNewReviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Parameters after the first three arrive in alphabetical order of field name, so a subclass
   * must pass its views in exactly this order or the wrong view lands in a field.
   */
  protected ActivityNewReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnClose, ConstraintLayout layoutHeader, TextView textTitle,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.layoutHeader = layoutHeader;
    this.textTitle = textTitle;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityNewReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent root is used for layout parameters, and the view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityNewReviewBinding>inflateInternal(inflater, LayoutIds.activity_new_review, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNewReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false means the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityNewReviewBinding>inflateInternal(inflater, LayoutIds.activity_new_review, null, false, component);
  }

  public static ActivityNewReviewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_new_review, since that layout id is
    // what selects the binding class.
    return (ActivityNewReviewBinding)bind(component, view, LayoutIds.activity_new_review);
  }
}
