/*
 * Holds the image view of one list item and three bindable values, the ImageUrlItem, the
 * ItemClickHandler and the position, which a subclass applies to that view. Callers get an
 * instance from the static bind or inflate methods, which resolve
 * LayoutResourceIds.syvevo_list_item through the data binding runtime. They then set the three
 * values through the abstract setters and read them back through the getters.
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
import com.peldator.trost2.domain.mental.ImageUrlItem;

/**
 * Abstract base for the syvevo_list_item layout. A subclass implements the three setters and
 * applies item, listener and position to the views.
 */
public abstract class SyveVoListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItem;

  /**
   * getItem returns whatever this field holds, which is null until it is set.
   */
  @Bindable
  protected ImageUrlItem mItem;

  @Bindable
  protected ItemClickHandler mListener;

  /**
   * An int, so getPosition returns 0 until another value is stored.
   */
  @Bindable
  protected int mPosition;

  protected SyveVoListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItem = ivItem;
  }

  @Nullable
  public ImageUrlItem getItem() {
    return mItem;
  }

  /**
   * Abstract: storing the item and updating ivItem are left to the concrete binding.
   */
  public abstract void setItem(@Nullable ImageUrlItem item);

  @Nullable
  public ItemClickHandler getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable ItemClickHandler listener);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setPosition(int position);

  public static SyveVoListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SyveVoListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the data binding runtime pick which binding class to build. The cast
    // holds only for views inflated from syvevo_list_item.
    return (SyveVoListItemBinding)bind(component, view, LayoutResourceIds.syvevo_list_item);
  }

  @NonNull
  public static SyveVoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on to the deprecated overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SyveVoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SyveVoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SyveVoListItemBinding)inflateInternal(inflater, LayoutResourceIds.syvevo_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SyveVoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the item view is returned detached.
    return (SyveVoListItemBinding)inflateInternal(inflater, LayoutResourceIds.syvevo_list_item, null, false, component);
  }
}
