/*
 * Typed data-binding base for the mall_grid_item layout, pairing six view fields with three
 * bindable variables: a product model, a click handler and a position. The setters are abstract
 * and left to subclasses, while the getters here read the protected fields directly. Every public
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with the
 * mall_grid_item layout id, supplying DataBindingUtil's default component when the caller gives
 * none.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.core.android.common.ui.HighlightTextView;
import com.peldator.trost2.domain.mall.MallProductUiModel;

import app.listener.ItemClickHandler;

public abstract class MallGridItemBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierPrice;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView tvDiscountRate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final HighlightTextView tvTag;

  @Bindable
  protected MallProductUiModel mItem;

  @Bindable
  protected ItemClickHandler mListener;

  @Bindable
  protected int mPosition;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observable local fields it must
   * track.
   */
  protected MallGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierPrice, ImageView ivItem, TextView tvDiscountRate, TextView tvName,
      TextView tvPrice, HighlightTextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierPrice = barrierPrice;
    this.ivItem = ivItem;
    this.tvDiscountRate = tvDiscountRate;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
  }

  /**
   * Abstract, so whatever assigns mItem lives in a subclass; getItem only reads the field.
   */
  public abstract void setItem(@Nullable MallProductUiModel item);

  @Nullable
  public MallProductUiModel getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable ItemClickHandler listener);

  @Nullable
  public ItemClickHandler getListener() {
    return mListener;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static MallGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the component-taking overload passes a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MallGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already-inflated view by delegating, with the default component, to the deprecated
   * overload below.
   */
  public static MallGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MallGridItemBinding>inflateInternal(inflater, LayoutResourceIds.mall_grid_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MallGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MallGridItemBinding>inflateInternal(inflater, LayoutResourceIds.mall_grid_item, null, false, component);
  }

  @Deprecated
  public static MallGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast; the view must be the root of a
    // mall_grid_item layout.
    return (MallGridItemBinding)bind(component, view, LayoutResourceIds.mall_grid_item);
  }
}
