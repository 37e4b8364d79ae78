/*
 * Exposes the title and subtitle views of the mall_header layout together with three bindable
 * variables: a header model, a click handler and a position. Callers set the variables through
 * abstract setters, and the concrete subclass stores them in the protected fields that the getters
 * read back. Creation runs through bind and inflate overloads that all end in the library with the
 * mall_header id.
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

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.domain.mall.MallContentHeaderUiModel;

import app.listener.ItemClickHandler;

public abstract class MallHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setItem is called with a model; getItem returns whatever was last stored here.
   */
  @Bindable
  protected MallContentHeaderUiModel item;

  @Bindable
  protected ItemClickHandler listener;

  /**
   * Primitive, so it reads 0 before any setPosition call rather than null.
   */
  @Bindable
  protected int position;

  protected MallHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public static MallHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MallHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The implementing subclass decides how storing the model refreshes the bound views; this class
   * only declares the setter.
   */
  public abstract void setItem(@Nullable MallContentHeaderUiModel item);

  @Nullable
  public MallContentHeaderUiModel getItem() {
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

  @Deprecated
  public static MallHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The fixed mall_header id selects the binding type, so the view given must come from that
    // layout for the cast to hold.
    return (MallHeaderBinding)bind(component, view, LayoutResourceIds.mall_header);
  }

  @Deprecated
  @NonNull
  public static MallHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, LayoutResourceIds.mall_header, root, attachToRoot, component);
  }

  @NonNull
  public static MallHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MallHeaderBinding)inflateInternal(inflater, LayoutResourceIds.mall_header, null, false, component);
  }
}
