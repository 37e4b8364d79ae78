/*
 * Entry points that bind or inflate the corporation_more layout and return a binding with no view
 * fields, so the root is the only view reachable through it. Each short overload looks up
 * DataBindingUtil's default component and forwards to a deprecated overload that takes an explicit
 * component. That overload passes the layout id to the base class and casts the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;

public abstract class CorporationMoreBinding extends ViewDataBinding {
  /**
   * The local field count is the number of observable fields the base class tracks for this
   * binding, and it goes to the base class unchanged.
   */
  protected CorporationMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static CorporationMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CorporationMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CorporationMoreBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (CorporationMoreBinding)bind(bindingComponent, view, LayoutResourceIds.corporation_more);
  }

  @Deprecated
  @NonNull
  public static CorporationMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (CorporationMoreBinding)inflateInternal(inflater, LayoutResourceIds.corporation_more, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CorporationMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CorporationMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates unattached and with no parent, which leaves layout params and placement to the
    // caller.
    return (CorporationMoreBinding)inflateInternal(inflater, LayoutResourceIds.corporation_more, null, false, bindingComponent);
  }

}
