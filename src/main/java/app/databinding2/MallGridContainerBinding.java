/*
 * Abstract data-binding base for the mall_grid_container layout that exposes a bindable grid item
 * and click listener. Subclasses implement the two setters, and the getters return the protected
 * fields those setters fill. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with the mall_grid_container layout ID. When the caller
 * gives no component, they fill in DataBindingUtil's default one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.domain.mall.data.GridItems;
import app.listener.ItemClickHandler;

public abstract class MallGridContainerBinding extends ViewDataBinding {
  /**
   * Null until setGridItem is called; getGridItem returns it as is.
   */
  @Bindable
  protected GridItems gridItem;

  @Bindable
  protected ItemClickHandler itemClickListener;

  protected MallGridContainerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setGridItem(@Nullable GridItems gridItem);

  @Nullable
  public GridItems getGridItem() {
    return gridItem;
  }

  public abstract void setItemClickListener(@Nullable ItemClickHandler itemClickListener);

  @Nullable
  public ItemClickHandler getItemClickListener() {
    return itemClickListener;
  }

  @NonNull
  public static MallGridContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component DataBindingUtil holds as its default, which is null unless one has been
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MallGridContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallGridContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<MallGridContainerBinding>inflateInternal(inflater, LayoutResourceIds.mall_grid_container, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static MallGridContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MallGridContainerBinding>inflateInternal(inflater, LayoutResourceIds.mall_grid_container, null, false, component);
  }

  public static MallGridContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallGridContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding the library creates for this layout ID is a
    // MallGridContainerBinding, so the view is expected to be the root of a mall_grid_container
    // layout.
    return (MallGridContainerBinding)bind(component, view, LayoutResourceIds.mall_grid_container);
  }
}
