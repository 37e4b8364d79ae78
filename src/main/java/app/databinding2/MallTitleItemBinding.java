/*
 * Abstract binding for the mall_title_item layout that holds two text views and three bindable
 * values: an item, its position and a click handler. The getters read the protected fields
 * directly. The setters are abstract, so a subclass decides how a change marks the binding dirty
 * and schedules a rebind. The bind and inflate overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which pass the layout
 * id to the base class and cast the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.listener.ItemClickHandler;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.domain.mall.MallTitleUiModel;

public abstract class MallTitleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected MallTitleUiModel mItem;

  /**
   * Starts at 0 until setPosition runs, so getPosition cannot tell an unset position from position
   * 0.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected ItemClickHandler mListener;

  protected MallTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public static MallTitleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MallTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MallTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MallTitleItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MallTitleItemBinding)bind(component, view, LayoutResourceIds.mall_title_item);
  }

  @NonNull
  @Deprecated
  public static MallTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MallTitleItemBinding)inflateInternal(inflater, LayoutResourceIds.mall_title_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MallTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MallTitleItemBinding)inflateInternal(inflater, LayoutResourceIds.mall_title_item, root, attachToRoot, component);
  }

  @Nullable
  public MallTitleUiModel getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable MallTitleUiModel item);

  @Nullable
  public ItemClickHandler getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable ItemClickHandler listener);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setPosition(int position);
}
