/*
 * Exposes the empty-state counseling panel's views: a card container, a chat icon, a title, a
 * subtitle and a show-partner button. Like the fragment binding, its static bind and inflate
 * factories route the layout id through ViewDataBinding and cast the result, with the one-argument
 * forms supplying DataBindingUtil's default component.
 */
package counseling.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.feature.counseling.my.ClientCounselingLayouts;

/**
 * Abstract; a subclass supplies the looked-up views through the protected constructor, and the
 * fragment binding holds an instance of this type as a nested binding.
 */
public abstract class LayoutCounselingInfoEmptyBinding extends ViewDataBinding {
    @NonNull
    public final Button btnShowPartner;
    @NonNull
    public final ConstraintLayout containerCard;
    @NonNull
    public final ImageView ivChat;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TextView title;

    protected LayoutCounselingInfoEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnShowPartner, ConstraintLayout containerCard, ImageView ivChat,
            TextView subTitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnShowPartner = btnShowPartner;
        this.containerCard = containerCard;
        this.ivChat = ivChat;
        this.subTitle = subTitle;
        this.title = title;
    }

    /**
     * Binds an existing view from the empty-state layout using the default component.
     */
    public static LayoutCounselingInfoEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCounselingInfoEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component may be null; the returned binding is cast to this type.
     */
    @Deprecated
    public static LayoutCounselingInfoEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutCounselingInfoEmptyBinding) ViewDataBinding.bind(component, view, ClientCounselingLayouts.layout_counseling_info_empty);
    }

    @Deprecated
    @NonNull
    public static LayoutCounselingInfoEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        // Inflates the empty-state layout into container, adding it to container only when
        // attachToParent is true.
        return (LayoutCounselingInfoEmptyBinding) ViewDataBinding.inflateInternal(inflater, ClientCounselingLayouts.layout_counseling_info_empty, container, attachToParent, component);
    }

    @NonNull
    public static LayoutCounselingInfoEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCounselingInfoEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the root comes back detached and the caller places it.
        return (LayoutCounselingInfoEmptyBinding) ViewDataBinding.inflateInternal(inflater, ClientCounselingLayouts.layout_counseling_info_empty, null, false, component);
    }
}
