/*
 * Abstract data binding for a "more" link row: it holds the arrow image, the btnMore
 * ConstraintLayout and the tvMore text as final fields, plus three @Bindable variables for the
 * layout's expressions. Getters return the stored fields directly, while changes must go through
 * the abstract setters so the implementation can mark them dirty and rebind. The factories resolve
 * a default component when none is given and always use the same layout id.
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
import androidx.databinding.ViewDataBinding;

import app.listener.ItemClickHandler;
import com.peldator.trost2.domain.mental.MoreLinkItem;

/**
 * Data binding for syvevo_more_item. Subclasses implement the setters for item, listener and
 * position.
 */
public abstract class SyveVoMoreItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final ConstraintLayout btnMore;
    @NonNull
    public final TextView tvMore;

    /**
     * Protected so a subclass can assign it in its setter before requesting a rebind.
     */
    @Bindable
    protected MoreLinkItem mItem;
    @Bindable
    protected ItemClickHandler mListener;
    /**
     * A primitive int, so it reads 0 until setPosition is called.
     */
    @Bindable
    protected int mPosition;

    protected SyveVoMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView arrow
        , ConstraintLayout btnMore
        , TextView tvMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.btnMore = btnMore;
        this.tvMore = tvMore;
    }
    /**
     * getItem only returns what this setter stored; writing mItem directly would skip the rebind
     * the setter triggers.
     */
    public abstract void setItem(@Nullable com.peldator.trost2.domain.mental.MoreLinkItem item);
    @Nullable
    public com.peldator.trost2.domain.mental.MoreLinkItem getItem() {
        return mItem;
    }
    public abstract void setListener(@Nullable app.listener.ItemClickHandler listener);
    @Nullable
    public app.listener.ItemClickHandler getListener() {
        return mListener;
    }
    public abstract void setPosition(int position);
    public int getPosition() {
        return mPosition;
    }
    @NonNull
    public static SyveVoMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, then the four-argument overload below.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SyveVoMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SyveVoMoreItemBinding bind(@NonNull View view) {
        // Binds an existing view rather than inflating, using the default component when none is
        // passed.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SyveVoMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed to syvevo_more_item. root may be null only when attachToRoot
        // is false.
        return androidx.databinding.ViewDataBinding.<SyveVoMoreItemBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.syvevo_more_item, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static SyveVoMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return androidx.databinding.ViewDataBinding.<SyveVoMoreItemBinding>inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.syvevo_more_item, null, false, component);
    }
    @Deprecated
    public static SyveVoMoreItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding made for syvevo_more_item is a SyveVoMoreItemBinding.
        return (SyveVoMoreItemBinding)bind(component, view, com.peldator.trost2.LayoutResourceIds.syvevo_more_item);
    }
}
