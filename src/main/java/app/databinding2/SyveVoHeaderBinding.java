/*
 * Binds the syvevo_header layout, exposing its subtitle TextView and keeping its bindable values
 * in protected fields. Those fields have abstract setters, so this class never writes them itself
 * and only a subclass does. The static factories inflate or bind the layout with a binding
 * component, defaulting to DataBindingUtil's when none is given.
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

import com.peldator.trost2.domain.mental.KeywordsItem;

/**
 * Binding for the syvevo_header layout with three bindable inputs: item, listener and
 * position.
 */
public abstract class SyveVoHeaderBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setItem stores a value. getItem returns the field as it is.
   */
  @Bindable
  protected KeywordsItem mItem;

  @Bindable
  protected ItemClickHandler mListener;

  /**
   * A primitive, so getPosition returns 0 until a value has been stored.
   */
  @Bindable
  protected int mPosition;

  @NonNull
  public final TextView tvSubtitle;

  protected SyveVoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubtitle = tvSubtitle;
  }

  public abstract void setItem(@Nullable KeywordsItem item);

  @Nullable
  public KeywordsItem getItem() {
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
  public static SyveVoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. Either way, root, if given,
    // supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SyveVoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SyveVoHeaderBinding>inflateInternal(inflater, com.peldator.trost2.R.layout.syvevo_header, root, attachToRoot, component);
  }

  @NonNull
  public static SyveVoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's own width and height attributes are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SyveVoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SyveVoHeaderBinding>inflateInternal(inflater, com.peldator.trost2.R.layout.syvevo_header, null, false, component);
  }

  public static SyveVoHeaderBinding bind(@NonNull View view) {
    // view must be the root of an inflated syvevo_header layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SyveVoHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from syvevo_header, or the cast fails.
    return (SyveVoHeaderBinding)bind(component, view, com.peldator.trost2.R.layout.syvevo_header);
  }
}
