/*
 * Holds typed references to the four views of the reservation_list_item layout and offers static
 * ways to inflate that layout or bind to an existing view. The overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads, which pass the
 * layout id to ViewDataBinding. The fields are final and set once by the protected constructor,
 * which a subclass calls with the views it has found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

/**
 * Abstract: the instance returned by inflate or bind is the subclass that finds the views.
 */
public abstract class ReservationListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnChange;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvItem;

  /**
   * The views arrive in alphabetical order of field name, and a subclass must keep that order; the
   * three TextViews could otherwise be swapped without a compile error.
   */
  protected ReservationListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnChange, androidx.constraintlayout.widget.ConstraintLayout container,
      TextView tvDate, TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChange = btnChange;
    this.container = container;
    this.tvDate = tvDate;
    this.tvItem = tvItem;
  }

  @NonNull
  public static ReservationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReservationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReservationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing the list's parent with attachToRoot false lets the item take layout parameters from
    // that parent while the caller chooses when to add it.
    return ViewDataBinding.<ReservationListItemBinding>inflateInternal(inflater, LayoutIds.reservation_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ReservationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<ReservationListItemBinding>inflateInternal(inflater, LayoutIds.reservation_list_item, null, false, component);
  }

  public static ReservationListItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReservationListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from reservation_list_item, since the layout id
    // selects the binding class.
    return (ReservationListItemBinding)bind(component, view, LayoutIds.reservation_list_item);
  }
}
