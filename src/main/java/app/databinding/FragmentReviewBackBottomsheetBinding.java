/*
 * Declares typed fields for the five views of the review-back bottom sheet layout on the
 * data-binding base class. The static inflate overloads all reach ViewDataBinding.inflateInternal
 * with this layout's id, and the bind overloads reach the base bind with the same id. Variants
 * without a component argument supply DataBindingUtil's default. The concrete subclass finds the
 * views and calls the protected constructor, which stores each one once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class FragmentReviewBackBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSelect;

  @NonNull
  public final ImageView containerImage;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  /**
   * Receives views the subclass has already found; _localFieldCount passes to the base class
   * unchanged.
   */
  protected FragmentReviewBackBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnSelect, ImageView containerImage,
      TextView textContent, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSelect = btnSelect;
    this.containerImage = containerImage;
    this.textContent = textContent;
    this.textTitle = textTitle;
  }

  @NonNull
  public static FragmentReviewBackBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReviewBackBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent gives layout params; attachToRoot chooses whether the inflated root is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReviewBackBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReviewBackBottomsheetBinding>inflateInternal(inflater, LayoutIds.fragment_review_back_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentReviewBackBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root has no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentReviewBackBottomsheetBinding>inflateInternal(inflater, LayoutIds.fragment_review_back_bottomsheet, null, false, component);
  }

  public static FragmentReviewBackBottomsheetBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReviewBackBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for this layout id over the view, and the cast narrows it
    // to this type.
    return (FragmentReviewBackBottomsheetBinding)bind(component, view, LayoutIds.fragment_review_back_bottomsheet);
  }
}
