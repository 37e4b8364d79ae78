/*
 * Abstract data binding for the credit_card_item layout. It exposes four views and three bindable
 * variables: a CreditCard item, an ItemClickHandler listener and an int position. Getters read the
 * protected fields directly, while the setters are left abstract for the concrete subclass to
 * store each value. The static inflate and bind methods resolve the layout id through
 * ViewDataBinding and fall back to DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.listener.ItemClickHandler;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.data.purchase.model.CreditCard;

public abstract class CreditCardItemBinding extends ViewDataBinding {

  /**
   * Written by the subclass setters; stays null until setItem is called, so getItem can return
   * null.
   */
  @Bindable
  protected CreditCard mItem;

  @Bindable
  protected ItemClickHandler mListener;

  /**
   * A primitive, so it reads as 0 until setPosition runs rather than being null.
   */
  @Bindable
  protected int mPosition;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView ivInnerRight;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  protected CreditCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDelete, ImageView ivInnerRight, TextView time, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.ivInnerRight = ivInnerRight;
    this.time = time;
    this.title = title;
  }

  /**
   * Implementations must assign mItem, because getItem returns that field unchanged.
   */
  public abstract void setItem(@Nullable CreditCard item);

  @Nullable
  public CreditCard getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable ItemClickHandler listener);

  @Nullable
  public ItemClickHandler getListener() {
    return mListener;
  }

  /**
   * As with the other setters, the value only reaches getPosition if the implementation writes
   * mPosition.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static CreditCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreditCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreditCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Attachment to parent, when requested, is handled inside inflateInternal rather than by hand.
    return ViewDataBinding.<CreditCardItemBinding>inflateInternal(inflater, LayoutResourceIds.credit_card_item, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static CreditCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreditCardItemBinding>inflateInternal(inflater, LayoutResourceIds.credit_card_item, null, false, component);
  }

  public static CreditCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreditCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding resolved for credit_card_item to this type.
    return (CreditCardItemBinding)bind(component, view, LayoutResourceIds.credit_card_item);
  }
}
