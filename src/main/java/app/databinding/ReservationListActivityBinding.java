/*
 * Holds typed references to the back button, reservation container, header frame and title of the
 * reservation list layout, on the data-binding base class. Static inflate overloads forward to
 * ViewDataBinding.inflateInternal and bind overloads to the base bind, both with this layout's id.
 * Overloads without a component use DataBindingUtil's default. The protected constructor is the
 * only place the four final fields are set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class ReservationListActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout containerReservations;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called with views already located; _bindingComponent, _root and _localFieldCount pass straight
   * to ViewDataBinding.
   */
  protected ReservationListActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, LinearLayout containerReservations,
      FrameLayout layoutHeader, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.containerReservations = containerReservations;
    this.layoutHeader = layoutHeader;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ReservationListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and the default component, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReservationListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params; with attachToRoot false the caller must add the root
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReservationListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReservationListActivityBinding>inflateInternal(inflater, LayoutIds.reservation_list_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReservationListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach.
    return ViewDataBinding.<ReservationListActivityBinding>inflateInternal(inflater, LayoutIds.reservation_list_activity, null, false, component);
  }

  public static ReservationListActivityBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReservationListActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding registered for this layout id over view; the cast narrows
    // it to this type.
    return (ReservationListActivityBinding)bind(component, view, LayoutIds.reservation_list_activity);
  }
}
