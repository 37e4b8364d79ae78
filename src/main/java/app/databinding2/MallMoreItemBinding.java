/*
 * Abstract data-binding base for the mall_more_item layout. It exposes the arrow ImageView, the
 * btnMore ConstraintLayout and the tvMore TextView, plus three bindable values: an item model, a
 * click handler and a position. Getters read the protected fields directly, while the setters are
 * abstract, so a subclass decides how a new value is stored and reaches the views. Static bind and
 * inflate overloads without a component pass DataBindingUtil's default component to deprecated
 * forms that supply the mall_more_item layout id and cast the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.listener.ItemClickHandler;

import com.peldator.trost2.domain.mall.MallMoreBannerUiModel;

public abstract class MallMoreItemBinding extends ViewDataBinding {

  @Bindable
  protected MallMoreBannerUiModel item;


  @NonNull
  public final ImageView arrow;

  @Bindable
  protected ItemClickHandler listener;


  /**
   * An int, so it reads 0 before any position is set, never null.
   */
  @Bindable
  protected int position;


  @NonNull
  public final ConstraintLayout btnMore;

  @NonNull
  public final TextView tvMore;

  /**
   * Subclasses must pass the three views in this order: arrow, btnMore, tvMore.
   */
  protected MallMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ConstraintLayout btnMore, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.btnMore = btnMore;
    this.tvMore = tvMore;
  }

  public static MallMoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MallMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }


  /**
   * Unlike the getter, storing the value is left to a subclass.
   */
  public abstract void setItem(@Nullable MallMoreBannerUiModel Item);
  @Nullable
  public MallMoreBannerUiModel getItem() {
    // Returns the last stored model, or null if none has been assigned.
    return item;
  }
  public abstract void setListener(@Nullable ItemClickHandler Listener);
  @Nullable
  public ItemClickHandler getListener() {
    return listener;
  }
  public abstract void setPosition(int Position);
  public int getPosition() {
    return position;
  }

  @Deprecated
  public static MallMoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the library builds for view, and the cast narrows it
    // to this type.
    return (MallMoreItemBinding)bind(component, view, com.peldator.trost2.R.layout.mall_more_item);
  }

  @NonNull
  @Deprecated
  public static MallMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one call, attaching to root only when attachToRoot is
    // true.
    return (MallMoreItemBinding)ViewDataBinding.inflateInternal(inflater, com.peldator.trost2.R.layout.mall_more_item,
                root, attachToRoot, component);
  }

  @NonNull
  public static MallMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MallMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is inflated detached, with no parent layout params.
    return (MallMoreItemBinding)ViewDataBinding.inflateInternal(inflater, com.peldator.trost2.R.layout.mall_more_item, null, false, component);
  }

}
