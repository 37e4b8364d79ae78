/*
 * Holds the two views of the corporation_item layout, the root ConstraintLayout and one ImageView,
 * and offers static factories that either wrap an inflated tree or inflate a new one. The
 * overloads without a component forward to the component-taking ones with
 * DataBindingUtil.getDefaultComponent(), and those end in the library's bind or inflateInternal
 * call, cast to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.R;

public abstract class CorporationItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerCorp;

  @NonNull
  public final ImageView ivCorp;

  /**
   * A subclass must pass the root container and then the image view, after the shared binding
   * arguments.
   */
  protected CorporationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerCorp, ImageView ivCorp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCorp = containerCorp;
    this.ivCorp = ivCorp;
  }

  public static CorporationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CorporationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CorporationItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CorporationItemBinding)bind(component, view, R.layout.corporation_item);
  }

  @Deprecated
  @NonNull
  public static CorporationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CorporationItemBinding)inflateInternal(inflater, R.layout.corporation_item,
      root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment; the caller adds getRoot() to a container.
   */
  @NonNull
  public static CorporationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CorporationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CorporationItemBinding)inflateInternal(inflater, R.layout.corporation_item,
      null, false, component);
  }
}
