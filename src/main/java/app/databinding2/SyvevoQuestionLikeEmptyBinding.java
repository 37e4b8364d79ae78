/*
 * Abstract binding for syvevo_question_like_empty. It holds a button, an image, two text views and
 * a boolean isEmpty variable. getIsEmpty reads the protected field directly, while setIsEmpty is
 * abstract, so a concrete subclass decides how the value reaches the views and must write the
 * field for the getter to see it. The static factories resolve through ViewDataBinding with this
 * layout id. When no component is passed, they use DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.R;

/**
 * Binding for syvevo_question_like_empty. A single bindable flag drives what the four views
 * show.
 */
public abstract class SyvevoQuestionLikeEmptyBinding extends ViewDataBinding {
  /**
   * A primitive defaulting to false, so a binding reads as not empty until setIsEmpty runs.
   */
  @Bindable
  protected boolean isEmpty;

  @NonNull
  public final Button btnSyvevo;

  @NonNull
  public final ImageView ivEmptyLike;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the field order. A subclass must pass the four located views in exactly this
   * order or they land in the wrong fields.
   */
  protected SyvevoQuestionLikeEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSyvevo, ImageView ivEmptyLike, TextView tvSubTitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSyvevo = btnSyvevo;
    this.ivEmptyLike = ivEmptyLike;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  public static SyvevoQuestionLikeEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SyvevoQuestionLikeEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of syvevo_question_like_empty for the cast to this type to
    // hold.
    return (SyvevoQuestionLikeEmptyBinding)bind(component, view, R.layout.syvevo_question_like_empty);
  }

  @NonNull
  public static SyvevoQuestionLikeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SyvevoQuestionLikeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view stays
    // detached.
    return (SyvevoQuestionLikeEmptyBinding)inflateInternal(inflater, R.layout.syvevo_question_like_empty, root, attachToRoot, component);
  }

  @NonNull
  public static SyvevoQuestionLikeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SyvevoQuestionLikeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout parameters come from a container.
    return (SyvevoQuestionLikeEmptyBinding)inflateInternal(inflater, R.layout.syvevo_question_like_empty, null, false, component);
  }

  /**
   * getIsEmpty returns the field, so it reflects a new value only if the implementation stores it
   * there.
   */
  public abstract void setIsEmpty(boolean isEmpty);

  public boolean getIsEmpty() {
    return isEmpty;
  }
}
