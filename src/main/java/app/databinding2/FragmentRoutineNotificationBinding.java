/*
 * Holds the four id'd views of fragment_routine_notification and the static bind and inflate entry
 * points for that layout. A subclass passes the views to the protected constructor, which stores
 * each one in a public final field. The overloads without a component look up DataBindingUtil's
 * default component. They forward to deprecated overloads that pass the layout id to the base
 * class and cast the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;

public abstract class FragmentRoutineNotificationBinding extends ViewDataBinding {
  /**
   * This is typed as TextView despite its prefix, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView imageAlarm;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  /**
   * btnClose, textContent and textTitle are all TextView, so a subclass that passes them in the
   * wrong slots still compiles and binds the wrong views.
   */
  protected FragmentRoutineNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose, ImageView imageAlarm, TextView textContent, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.imageAlarm = imageAlarm;
    this.textContent = textContent;
    this.textTitle = textTitle;
  }

  public static FragmentRoutineNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRoutineNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoutineNotificationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentRoutineNotificationBinding)bind(bindingComponent, view, LayoutResourceIds.fragment_routine_notification);
  }

  @Deprecated
  @NonNull
  public static FragmentRoutineNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentRoutineNotificationBinding)inflateInternal(inflater, LayoutResourceIds.fragment_routine_notification, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentRoutineNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRoutineNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the caller adds the root to a hierarchy itself.
    return (FragmentRoutineNotificationBinding)inflateInternal(inflater, LayoutResourceIds.fragment_routine_notification, null, false, bindingComponent);
  }

}
