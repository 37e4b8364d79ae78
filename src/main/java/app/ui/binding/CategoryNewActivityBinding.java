/*
 * Exposes the header frame, back and close images, title text and content frame of the
 * category_new_activity layout as final, non-null fields and builds bindings for that layout. The
 * inflate overloads without a component add DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated ones, which call ViewDataBinding.inflateInternal with this layout id. bind
 * forwards the same way to ViewDataBinding.bind, and its result is cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.form.LayoutIds;

@SuppressWarnings("unchecked")
public abstract class CategoryNewActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final TextView signupTxtTitle;

  /**
   * Views arrive as btnBack, btnClose, containerFrame, layoutHeader, signupTxtTitle. Both images
   * share a type and both frames share a type, so swapping either pair compiles but binds the
   * wrong view.
   */
  protected CategoryNewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnClose, FrameLayout containerFrame,
      FrameLayout layoutHeader, TextView signupTxtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.containerFrame = containerFrame;
    this.layoutHeader = layoutHeader;
    this.signupTxtTitle = signupTxtTitle;
  }

  @NonNull
  public static CategoryNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CategoryNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // attachToRoot is fixed to false because there is no parent to attach to.
    return ViewDataBinding.<CategoryNewActivityBinding>inflateInternal(inflater, LayoutIds.category_new_activity, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CategoryNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CategoryNewActivityBinding>inflateInternal(inflater, LayoutIds.category_new_activity, root, attachToRoot, component);
  }

  public static CategoryNewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryNewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from a layout other than category_new_activity fails this cast.
    return (CategoryNewActivityBinding)bind(component, view, LayoutIds.category_new_activity);
  }
}
