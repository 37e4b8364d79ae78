/*
 * Abstract binding for the syvevo_post_item layout. A concrete subclass supplies the views it has
 * already found, including a HighlightTextView for keywords, and implements the three variable
 * setters. The static helpers reach that subclass through the data binding library: bind wraps a
 * view that already exists, and inflate builds a new tree from the layout. Each overload without a
 * component passes DataBindingUtil's default component to a deprecated overload that takes one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.listener.ItemClickHandler;

import com.peldator.trost2.LayoutResourceIds;
import com.peldator.trost2.core.android.common.ui.HighlightTextView;
import com.peldator.trost2.domain.mental.SyveVoPostItem;

/**
 * Binding for syvevo_post_item, exposing its nine views plus the position, item and listener
 * variables. Setters are left to subclasses; the getters return the stored fields, which are null
 * (or 0 for position) until set.
 */
public abstract class SyveVoPostItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final HighlightTextView containerKeywords;
    @NonNull
    public final ImageView ivCommentState;
    @NonNull
    public final TextView ivPill;
    @NonNull
    public final ImageView ivUserState;
    @NonNull
    public final TextView tvCommentCount;
    @NonNull
    public final TextView tvSubject;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUserCount;
    @Bindable
    protected int mPosition;
    @Bindable
    protected SyveVoPostItem mItem;
    @Bindable
    protected ItemClickHandler mListener;

    /**
     * The nine view arguments are stored in the order given. Most share the TextView or ImageView
     * type, so a subclass that swaps two still compiles, and the order must match the layout.
     */
    protected SyveVoPostItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, HighlightTextView containerKeywords, ImageView ivCommentState, TextView ivPill, ImageView ivUserState, TextView tvCommentCount, TextView tvSubject, TextView tvTitle, TextView tvUserCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.containerKeywords = containerKeywords;
        this.ivCommentState = ivCommentState;
        this.ivPill = ivPill;
        this.ivUserState = ivUserState;
        this.tvCommentCount = tvCommentCount;
        this.tvSubject = tvSubject;
        this.tvTitle = tvTitle;
        this.tvUserCount = tvUserCount;
    }

    /**
     * Subclasses receive the position as a primitive int, so a null position cannot be stored.
     */
    public abstract void setPosition(int position);

    public abstract void setItem(@Nullable SyveVoPostItem item);

    public abstract void setListener(@Nullable ItemClickHandler listener);

    @Nullable
    public SyveVoPostItem getItem() {
        return mItem;
    }

    @Nullable
    public ItemClickHandler getListener() {
        return mListener;
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * The view is expected to be the root of syvevo_post_item.
     */
    public static SyveVoPostItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SyveVoPostItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by the syvevo_post_item id and casts the library's generic result
        // to this type.
        return (SyveVoPostItemBinding)bind(component, view, LayoutResourceIds.syvevo_post_item);
    }

    @NonNull
    public static SyveVoPostItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then the deprecated four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SyveVoPostItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // provides layout params.
        return (SyveVoPostItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutResourceIds.syvevo_post_item, root, attachToRoot, component);
    }

    @NonNull
    public static SyveVoPostItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SyveVoPostItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the result is detached and gets no parent layout
        // params.
        return (SyveVoPostItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutResourceIds.syvevo_post_item, null, false, component);
    }
}
