/*
 * Abstract binding for mall_list_container. It holds one RecyclerView and three bindable
 * variables: a MallScrollableImageBannerUiModel item, an ItemClickHandler listener and an int
 * position. The getters return the protected fields directly, but the setters are abstract. A
 * concrete subclass must therefore write each field for its getter to see the new value, and it
 * decides what rebinding follows. The static bind and inflate overloads resolve the binding
 * through ViewDataBinding for R.layout.mall_list_container and downcast it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.peldator.trost2.R;
import com.peldator.trost2.domain.mall.MallScrollableImageBannerUiModel;
import app.listener.ItemClickHandler;

public abstract class MallListContainerBinding extends ViewDataBinding {
  /**
   * Null until setItem stores a value, so getItem can return null.
   */
  @Bindable
  protected MallScrollableImageBannerUiModel item;

  @Bindable
  protected ItemClickHandler listener;

  /**
   * A primitive, so it reads 0 before setPosition is called. getPosition cannot tell an unset
   * value apart from position 0.
   */
  @Bindable
  protected int position;

  @NonNull
  public final RecyclerView rvItems;

  protected MallListContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItems = rvItems;
  }

  public static MallListContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallListContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of mall_list_container.
    return (MallListContainerBinding)bind(component, view, R.layout.mall_list_container);
  }

  @NonNull
  public static MallListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the view stays detached.
    return (MallListContainerBinding)inflateInternal(inflater, R.layout.mall_list_container, root, attachToRoot, component);
  }

  @NonNull
  public static MallListContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout parameters come from a container.
    return (MallListContainerBinding)inflateInternal(inflater, R.layout.mall_list_container, null, false, component);
  }

  /**
   * getItem reads the field directly, so it reflects a new item only if the implementation writes
   * that field.
   */
  public abstract void setItem(@Nullable MallScrollableImageBannerUiModel item);

  @Nullable
  public MallScrollableImageBannerUiModel getItem() {
    return item;
  }

  public abstract void setListener(@Nullable ItemClickHandler listener);

  @Nullable
  public ItemClickHandler getListener() {
    return listener;
  }

  /**
   * getPosition returns the field, so it shows a new value only if the implementation stores it.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return position;
  }
}
