/*
 * Declares the data-binding type for the chatroom_right_services_button layout, exposing its
 * single TextView. Layout ids come from LayoutIds rather than the app's R class. Overloads without
 * a component supply DataBindingUtil's default and forward to the deprecated overloads. Those call
 * the library helpers and cast the result to this abstract type.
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

import app.res.LayoutIds;

public abstract class ChatroomRightServicesButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvButton;

  /**
   * The subclass passes the mapped TextView and its observable field count here.
   */
  protected ChatroomRightServicesButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvButton = tvButton;
  }

  @NonNull
  public static ChatroomRightServicesButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root with the default component; attachToRoot decides whether the library
    // adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatroomRightServicesButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the button gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatroomRightServicesButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ChatroomRightServicesButtonBinding)inflateInternal(inflater, LayoutIds.chatroom_right_services_button, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatroomRightServicesButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false returns the button's own root view, unattached.
    return (ChatroomRightServicesButtonBinding)inflateInternal(inflater, LayoutIds.chatroom_right_services_button, null, false, component);
  }

  public static ChatroomRightServicesButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatroomRightServicesButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view, using the layout id to tell the library which layout the view must
    // come from.
    return (ChatroomRightServicesButtonBinding)bind(component, view, LayoutIds.chatroom_right_services_button);
  }
}
