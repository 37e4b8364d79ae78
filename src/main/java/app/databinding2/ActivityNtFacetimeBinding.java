/*
 * Gives typed entry points for binding or inflating the activity_nt_facetime layout; the binding
 * declares no view fields, so callers reach only the root through the base class. The short
 * overloads fetch DataBindingUtil's default component and forward to the deprecated overloads.
 * Those take the component explicitly, hand the layout id to the base class's bind or
 * inflateInternal, and cast the result to this type.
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

public abstract class ActivityNtFacetimeBinding extends ViewDataBinding {
  /**
   * ActivityNtFacetimeBindingImpl passes zero here, because nothing in the layout is observed.
   */
  protected ActivityNtFacetimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityNtFacetimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNtFacetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated view and is not
    // given the view as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNtFacetimeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityNtFacetimeBinding)bind(bindingComponent, view, LayoutResourceIds.activity_nt_facetime);
  }

  @Deprecated
  @NonNull
  public static ActivityNtFacetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityNtFacetimeBinding)inflateInternal(inflater, LayoutResourceIds.activity_nt_facetime, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNtFacetimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNtFacetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // and the caller must place it.
    return (ActivityNtFacetimeBinding)inflateInternal(inflater, LayoutResourceIds.activity_nt_facetime, null, false, bindingComponent);
  }

}
