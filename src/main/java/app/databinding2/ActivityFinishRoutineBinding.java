/*
 * Typed holder for the six views of the activity_finish_routine layout: two buttons, two text
 * views, an image and a Lottie animation view. The protected constructor sets each view once as a
 * final field. All the static bind and inflate overloads end in ViewDataBinding's bind or
 * inflateInternal with R.layout.activity_finish_routine and cast the result to this type. The
 * overloads without a component argument pass DataBindingUtil's default component in its place.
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

import com.airbnb.lottie.LottieAnimationView;
import com.peldator.trost2.R;

public abstract class ActivityFinishRoutineBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views arrive already found in the
   * layout and are only stored here, so a subclass must pass them in exactly this parameter order
   * or views end up in the wrong fields.
   */
  protected ActivityFinishRoutineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn, Button btnFinish, TextView content, ImageView imageCheck,
      LottieAnimationView lottie, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.btnFinish = btnFinish;
    this.content = content;
    this.imageCheck = imageCheck;
    this.lottie = lottie;
    this.title = title;
  }

  public static ActivityFinishRoutineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFinishRoutineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_finish_routine, because bind resolves
    // the binding by that layout id.
    return (ActivityFinishRoutineBinding)bind(component, view, R.layout.activity_finish_routine);
  }

  @NonNull
  public static ActivityFinishRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFinishRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still supplies layout parameters but the inflated view is
    // not added to it. The returned binding's root is that inflated view.
    return (ActivityFinishRoutineBinding)inflateInternal(inflater, R.layout.activity_finish_routine, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFinishRoutineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFinishRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached and takes no layout
    // parameters from a parent.
    return (ActivityFinishRoutineBinding)inflateInternal(inflater, R.layout.activity_finish_routine, null, false, component);
  }
}
