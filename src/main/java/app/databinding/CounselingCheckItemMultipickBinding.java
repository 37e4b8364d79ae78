/*
 * Declares the data-binding type for the counseling_check_item_multipick layout: a title TextView
 * and a FlowLayout container of answers. Layout ids come from LayoutIds. The
 * parameterless-component overloads add DataBindingUtil's default component and delegate to the
 * deprecated ones. Those call inflateInternal or bind and cast the returned ViewDataBinding to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.core.android.common.ui.FlowLayout;

import app.res.LayoutIds;

public abstract class CounselingCheckItemMultipickBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flAnswers;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass the already resolved FlowLayout and TextView, along with the observable field
   * count for the base class.
   */
  protected CounselingCheckItemMultipickBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlowLayout flAnswers, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAnswers = flAnswers;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CounselingCheckItemMultipickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through with the default component, which suits inflating
    // inside a parent such as a list.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CounselingCheckItemMultipickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CounselingCheckItemMultipickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding the library creates; the cast is the only link to this
    // abstract type.
    return (CounselingCheckItemMultipickBinding)inflateInternal(inflater, LayoutIds.counseling_check_item_multipick, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CounselingCheckItemMultipickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the result has no container layout params.
    return (CounselingCheckItemMultipickBinding)inflateInternal(inflater, LayoutIds.counseling_check_item_multipick, null, false, component);
  }

  public static CounselingCheckItemMultipickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CounselingCheckItemMultipickBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view inflated elsewhere, which must be the root of a counseling_check_item_multipick
    // layout.
    return (CounselingCheckItemMultipickBinding)bind(component, view, LayoutIds.counseling_check_item_multipick);
  }
}
