/*
 * Holds four typed views for its layout (one Button, one ImageView and two TextViews) and declares
 * no bindable variables. The public inflate and bind overloads fill in DataBindingUtil's default
 * component and forward to deprecated overloads. Those pass the layout id to
 * ViewDataBinding.inflateInternal or bind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;

/**
 * Data-binding base for the syvevo_question_join_empty layout; the class name differs from the
 * layout name, so search by layout id.
 */
public abstract class SyvevoJoinEmptyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSyvevo;

  @NonNull
  public final ImageView ivEmptyParticipation;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order decides which view lands in which field; tvSubTitle and tvTitle share a type,
   * so swapping them would still compile.
   */
  protected SyvevoJoinEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSyvevo, ImageView ivEmptyParticipation, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSyvevo = btnSyvevo;
    this.ivEmptyParticipation = ivEmptyParticipation;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SyvevoJoinEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null root and attachToRoot false, through the component-taking
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SyvevoJoinEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SyvevoJoinEmptyBinding bind(@NonNull View view) {
    // Delegates with the default component, which is null if none was ever registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SyvevoJoinEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal chooses the binding by layout id, and the explicit type argument types the
    // result.
    return ViewDataBinding.<SyvevoJoinEmptyBinding>inflateInternal(inflater, LayoutResourceIds.syvevo_question_join_empty, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SyvevoJoinEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SyvevoJoinEmptyBinding>inflateInternal(inflater, LayoutResourceIds.syvevo_question_join_empty, null, false, component);
  }

  @Deprecated
  public static SyvevoJoinEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a syvevo_question_join_empty layout; the cast narrows the
    // base return type.
    return (SyvevoJoinEmptyBinding)bind(component, view, LayoutResourceIds.syvevo_question_join_empty);
  }
}
