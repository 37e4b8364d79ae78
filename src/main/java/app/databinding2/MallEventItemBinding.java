/*
 * Declares the abstract data-binding type for the mall_event_item layout, whose one view is the
 * ImageView ivItem. Every overload resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, filling in DataBindingUtil's default component when
 * none is given; the library then supplies the concrete subclass registered for the layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peldator.trost2.LayoutResourceIds;

public abstract class MallEventItemBinding extends androidx.databinding.ViewDataBinding{

    /**
     * _localFieldCount is forwarded unchanged as the number of observable fields the subclass
     * tracks.
     */
    protected MallEventItemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , ImageView ivItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivItem = ivItem;
    }

    @NonNull
    public static MallEventItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MallEventItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    /**
     * Binds a view already inflated from mall_event_item, using the default component.
     */
    public static MallEventItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MallEventItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<MallEventItemBinding>inflateInternal(inflater, LayoutResourceIds.mall_event_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MallEventItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add getRoot() to a
        // hierarchy itself.
        return androidx.databinding.ViewDataBinding.<MallEventItemBinding>inflateInternal(inflater, LayoutResourceIds.mall_event_item, null, false, component);
    }

    @Deprecated
    public static MallEventItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (MallEventItemBinding)bind(component, view, LayoutResourceIds.mall_event_item);
    }
    @NonNull
    public final ImageView ivItem;

}
