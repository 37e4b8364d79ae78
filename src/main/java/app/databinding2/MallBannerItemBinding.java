/*
 * Abstract binding for the mall_banner_item layout that exposes its RecyclerView and declares
 * three bindable variables: a position, a MallMainBannerUiModel item and an ItemClickHandler.
 * Subclasses decide how the setters store values. The getters here just read the protected fields,
 * so they return null or 0 until a setter has run. The static bind and inflate helpers get the
 * concrete subclass from the data binding library for that layout id, and the overloads without a
 * component fill in the default one.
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

import app.listener.ItemClickHandler;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.domain.mall.MallMainBannerUiModel;

public abstract class MallBannerItemBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvBanner;
    @Bindable
    protected int mPosition;
    @Bindable
    protected MallMainBannerUiModel mItem;
    @Bindable
    protected ItemClickHandler mListener;

    protected MallBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvBanner = rvBanner;
    }

    public abstract void setPosition(int position);

    public abstract void setItem(@Nullable MallMainBannerUiModel item);

    public abstract void setListener(@Nullable ItemClickHandler listener);

    @Nullable
    public MallMainBannerUiModel getItem() {
        return mItem;
    }

    @Nullable
    public ItemClickHandler getListener() {
        return mListener;
    }

    public int getPosition() {
        return mPosition;
    }

    public static MallBannerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MallBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's binding for mall_banner_item to this type.
        return (MallBannerItemBinding)bind(component, view, LayoutResourceIds.mall_banner_item);
    }

    @NonNull
    public static MallBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MallBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MallBannerItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutResourceIds.mall_banner_item, root, attachToRoot, component);
    }

    @NonNull
    public static MallBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MallBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the returned root is unattached and has
        // no parent layout params.
        return (MallBannerItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutResourceIds.mall_banner_item, null, false, component);
    }
}
