/*
 * Declares typed view fields for a counseling time selector item layout whose root is a
 * FrameLayout, leaving binding behaviour to a concrete subclass under the data binding library.
 * Every static helper ends in ViewDataBinding.bind for an existing view or
 * ViewDataBinding.inflateInternal for new inflation, each keyed by
 * select_counseling_time_selector_item. The library's result is cast to this type. Overloads
 * without a component use DataBindingUtil's default component, which is null unless one was
 * registered.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

/**
 * Data binding for layout: select_counseling_time_selector_item
 * Root view: FrameLayout
 */
public abstract class SelectCounselingTimeSelectorItemBinding extends ViewDataBinding {
    /**
     * The subclass fills container with the layout root, so it is the same FrameLayout as the
     * binding's root view.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ConstraintLayout containerCard;

    @NonNull
    public final TextView paymentItem;

    @NonNull
    public final TextView tvDate;

    /**
     * The fields are final and set once here. The subclass supplies views it has already mapped,
     * with 0 observable fields.
     */
    protected SelectCounselingTimeSelectorItemBinding(Object bindingComponent, View root, int localFieldCount,
                                                      FrameLayout container, ConstraintLayout containerCard,
                                                      TextView paymentItem, TextView tvDate
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.containerCard = containerCard;
        this.paymentItem = paymentItem;
        this.tvDate = tvDate;
    }

    public static SelectCounselingTimeSelectorItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectCounselingTimeSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SelectCounselingTimeSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static SelectCounselingTimeSelectorItemBinding bind(@NonNull View view,
                                                               @Nullable Object bindingComponent) {
        // The view must be the root of this layout. The cast relies on the library returning the
        // subclass registered for its id.
        return (SelectCounselingTimeSelectorItemBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.select_counseling_time_selector_item);
    }

    @Deprecated
    @NonNull
    public static SelectCounselingTimeSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable Object bindingComponent) {
        // No parent is given, so the returned root is unattached and takes no layout params from
        // any container.
        return (SelectCounselingTimeSelectorItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.select_counseling_time_selector_item, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SelectCounselingTimeSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent, 
                                                                  @Nullable Object bindingComponent) {
        return (SelectCounselingTimeSelectorItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.select_counseling_time_selector_item, parent, attachToParent, bindingComponent);
    }
}
