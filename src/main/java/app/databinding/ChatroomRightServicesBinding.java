/*
 * Declares the typed view fields for the right-hand services item layout under the data binding
 * library, with a concrete subclass doing the actual binding. The static helpers lead to
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with this layout's id, and the library's
 * result is cast back to this type. The overloads without a component argument fetch
 * DataBindingUtil's default component, which is null unless one was registered.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

/**
 * Data binding for layout: chatroom_right_services
 * Root view: ConstraintLayout
 */
public abstract class ChatroomRightServicesBinding extends ViewDataBinding {
    /**
     * The subclass fills btnItem with the layout root, so it refers to the same view as getRoot.
     */
    @NonNull
    public final ConstraintLayout btnItem;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvSubmitStatus;

    @NonNull
    public final TextView tvTitle;

    /**
     * The subclass passes 0 for localFieldCount because the layout has no observable fields to
     * watch.
     */
    protected ChatroomRightServicesBinding(Object bindingComponent, View root, int localFieldCount,
                                           ConstraintLayout btnItem, ImageView ivArrow, TextView tvSubmitStatus, TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnItem = btnItem;
        this.ivArrow = ivArrow;
        this.tvSubmitStatus = tvSubmitStatus;
        this.tvTitle = tvTitle;
    }

    public static ChatroomRightServicesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatroomRightServicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatroomRightServicesBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ChatroomRightServicesBinding bind(@NonNull View view,
                                                    @Nullable Object bindingComponent) {
        // The view passed must be the root of this layout. The cast relies on the library
        // returning the subclass registered for chatroom_right_services.
        return (ChatroomRightServicesBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.chatroom_right_services);
    }

    @Deprecated
    @NonNull
    public static ChatroomRightServicesBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container.
        return (ChatroomRightServicesBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.chatroom_right_services, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ChatroomRightServicesBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent, 
                                                       @Nullable Object bindingComponent) {
        return (ChatroomRightServicesBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.chatroom_right_services, parent, attachToParent, bindingComponent);
    }
}
