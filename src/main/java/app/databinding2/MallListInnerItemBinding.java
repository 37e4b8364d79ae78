/*
 * Abstract binding for the mall_list_inner_item layout, with one image view and three bindable
 * variables: an item model, a click handler and an int position. The getters read the protected
 * fields directly. The setters are abstract, so a concrete subclass decides how a change is stored
 * and whether a rebind follows. The static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or the base bind with the mall_list_inner_item layout id.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.listener.ItemClickHandler;

public abstract class MallListInnerItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView ivItem;
    // variables
      @Bindable
      protected com.peldator.trost2.domain.mall.MallImageBannerInnerUiModel mItem;
      /**
       * Holds the handler that getListener returns; it is null until a subclass setter stores one.
       */
      @Bindable
      protected ItemClickHandler mListener;
      /**
       * A primitive int, so it is 0 until setPosition runs and can never be null, unlike mItem and
       * mListener.
       */
      @Bindable
      protected int mPosition;

    /**
     * Stores the image view once; the three variables start unset and are filled only through the
     * abstract setters.
     */
    protected MallListInnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivItem
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivItem = ivItem;
    }

    //variable getters and setters
    public abstract void setItem(@Nullable com.peldator.trost2.domain.mall.MallImageBannerInnerUiModel item);
    /**
     * Returns whatever the last setItem stored, or null before any call; nothing is computed.
     */
    @Nullable
    public com.peldator.trost2.domain.mall.MallImageBannerInnerUiModel getItem() {
      return mItem;
    }

    public abstract void setListener(@Nullable ItemClickHandler listener);
    @Nullable
    public ItemClickHandler getListener() {
      return mListener;
    }

    public abstract void setPosition(int position);
    /**
     * Reads the stored field as is, so it returns 0 before the first setPosition.
     */
    public int getPosition() {
      return mPosition;
    }

    /**
     * attachToRoot decides whether the inflated item is added to root or only takes its layout
     * parameters.
     */
    @NonNull
    public static MallListInnerItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallListInnerItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MallListInnerItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MallListInnerItemBinding) ViewDataBinding.inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.mall_list_inner_item, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static MallListInnerItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (MallListInnerItemBinding) ViewDataBinding.inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.mall_list_inner_item, null, false, bindingComponent);
    }

    /**
     * The view must come from mall_list_inner_item; the default component is used.
     */
    public static MallListInnerItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MallListInnerItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (MallListInnerItemBinding)bind(bindingComponent, view, com.peldator.trost2.LayoutResourceIds.mall_list_inner_item);
    }

}
