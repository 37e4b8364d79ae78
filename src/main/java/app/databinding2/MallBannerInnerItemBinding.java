/*
 * Exposes the views of the mall_banner_inner_item layout together with three bindable inputs: a
 * banner model, a click handler and an int position. Callers set the inputs through the abstract
 * setters, which a concrete subclass implements. The getters return whatever is currently held in
 * the protected fields. Instances come from bind or inflate, which resolve DataBindingUtil's
 * default component when none is given and pass the layout id to ViewDataBinding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.listener.ItemClickHandler;

import com.peldator.trost2.domain.mall.MallMainBannerInnerUiModel;

public abstract class MallBannerInnerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final FrameLayout containerCard;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final TextView tvPagination;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * These Bindable fields are only written by subclass code. Reading them before any setter runs
   * yields null, or 0 for position.
   */
  @Bindable
  protected MallMainBannerInnerUiModel item;

  @Bindable
  protected ItemClickHandler listener;

  /**
   * Because this is a plain int, "never set" and "first position" both read as 0.
   */
  @Bindable
  protected int position;

  protected MallBannerInnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, FrameLayout containerCard, TextView tvCurrentPosition,
      TextView tvPagination, TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.containerCard = containerCard;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvPagination = tvPagination;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public static MallBannerInnerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MallBannerInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallBannerInnerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MallBannerInnerItemBinding)bind(component, view, com.peldator.trost2.LayoutResourceIds.mall_banner_inner_item);
  }

  @Deprecated
  @NonNull
  public static MallBannerInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MallBannerInnerItemBinding)inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.mall_banner_inner_item, root, attachToRoot, component);
  }

  @NonNull
  public static MallBannerInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallBannerInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated views stay detached and the root element's layout params are
    // dropped, so the caller must attach the returned root itself.
    return (MallBannerInnerItemBinding)inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.mall_banner_inner_item, null, false, component);
  }

  /**
   * Marked Nullable, so null is a legal argument; what the views show in that case is up to the
   * implementing subclass.
   */
  public abstract void setItem(@Nullable MallMainBannerInnerUiModel item);

  @Nullable
  public MallMainBannerInnerUiModel getItem() {
    return item;
  }

  public abstract void setListener(@Nullable ItemClickHandler listener);

  @Nullable
  public ItemClickHandler getListener() {
    return listener;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return position;
  }
}
