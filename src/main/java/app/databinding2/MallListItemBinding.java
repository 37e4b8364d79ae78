/*
 * Defines the abstract data binding for mall_list_item, with one ImageView and three @Bindable
 * variables: an image banner item, a click handler and a position. The setters are abstract, so a
 * subclass decides how a new value is stored and rebound. The getters read the protected fields
 * directly. The factories resolve through ViewDataBinding with the mall_list_item id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.listener.ItemClickHandler;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.domain.mall.MallImageBannerUiModel;

public abstract class MallListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItem;

  /**
   * Stays null until setItem is called with a value.
   */
  @Bindable
  protected MallImageBannerUiModel mItem;

  @Bindable
  protected ItemClickHandler mListener;

  /**
   * Reads as 0 before setPosition is first called.
   */
  @Bindable
  protected int mPosition;

  /**
   * The only view is the ImageView, stored as ivItem.
   */
  protected MallListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItem = ivItem;
  }

  /**
   * Implemented by the concrete binding; the library calls it when the layout's item variable is
   * set.
   */
  public abstract void setItem(@Nullable MallImageBannerUiModel item);

  @Nullable
  public MallImageBannerUiModel getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable ItemClickHandler listener);

  @Nullable
  public ItemClickHandler getListener() {
    return mListener;
  }

  public abstract void setPosition(int position);

  /**
   * Returns the stored field, so 0 if no position has been set.
   */
  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static MallListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MallListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The concrete class comes from the library's mapping for mall_list_item.
    return ViewDataBinding.<MallListItemBinding>inflateInternal(inflater, LayoutResourceIds.mall_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static MallListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MallListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MallListItemBinding>inflateInternal(inflater, LayoutResourceIds.mall_list_item, null, false, component);
  }

  /**
   * Delegates with the default component. The view must be the root of a mall_list_item layout.
   */
  public static MallListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MallListItemBinding)bind(component, view, LayoutResourceIds.mall_list_item);
  }
}
