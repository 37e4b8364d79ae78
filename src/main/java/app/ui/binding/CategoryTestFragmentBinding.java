/*
 * Exposes the eight views of the category_test_fragment layout as final, non-null fields: a
 * ConstraintLayout barrier, a save button, a linear container, a progress frame, a header bar, a
 * progress bar, a scroll view and a progress label. Calls without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those pass this
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The fields are set once
 * through the protected constructor, whose parameter order a subclass must follow.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.form.LayoutIds;

@SuppressWarnings("unchecked")
public abstract class CategoryTestFragmentBinding extends ViewDataBinding {
  /**
   * A Barrier is a ConstraintLayout helper that is positioned from the views it references rather
   * than drawn.
   */
  @NonNull
  public final Barrier barrierControls;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout containerProgress;

  /**
   * Declared as a plain View, so callers get only View methods for the header bar without a cast.
   */
  @NonNull
  public final View headerBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final TextView tvProgress;

  /**
   * Takes the eight views in the order barrierControls, btnSave, container, containerProgress,
   * headerBar, progressBar, svContainer, tvProgress.
   */
  protected CategoryTestFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierControls, Button btnSave, LinearLayout container, FrameLayout containerProgress,
      View headerBar, ProgressBar progressBar, ScrollView svContainer, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierControls = barrierControls;
    this.btnSave = btnSave;
    this.container = container;
    this.containerProgress = containerProgress;
    this.headerBar = headerBar;
    this.progressBar = progressBar;
    this.svContainer = svContainer;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static CategoryTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryTestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the returned layout is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoryTestFragmentBinding>inflateInternal(inflater, LayoutIds.category_test_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CategoryTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the layout is added to root as well as
    // returned.
    return ViewDataBinding.<CategoryTestFragmentBinding>inflateInternal(inflater, LayoutIds.category_test_fragment, root, attachToRoot, component);
  }

  public static CategoryTestFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryTestFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the view was inflated from category_test_fragment.
    return (CategoryTestFragmentBinding)bind(component, view, LayoutIds.category_test_fragment);
  }
}
