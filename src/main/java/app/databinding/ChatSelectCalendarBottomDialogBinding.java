/*
 * Declares the typed view fields for the calendar bottom dialog layout under the data binding
 * library and leaves the binding behaviour to a concrete subclass. The static helpers lead to two
 * library entry points: ViewDataBinding.bind for an existing view and
 * ViewDataBinding.inflateInternal for new inflation, both keyed by the layout id. The library's
 * result is cast to this type. The overloads without a component argument only add the default
 * binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

/**
 * Data binding for layout: chat_select_calendar_bottom_dialog
 * Root view: ConstraintLayout
 */
public abstract class ChatSelectCalendarBottomDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnNextMonth;

    @NonNull
    public final ImageButton btnPrevMonth;

    @NonNull
    public final GridView calendar;

    @NonNull
    public final LinearLayout containerDayweek;

    @NonNull
    public final TextView tvCurrent;

    /**
     * Called by the concrete subclass with views it has already looked up. localFieldCount tells
     * the base class how many observable fields it tracks. The fields here are assigned once and
     * never changed.
     */
    protected ChatSelectCalendarBottomDialogBinding(Object bindingComponent, View root, int localFieldCount,
                                                    ImageButton btnNextMonth, ImageButton btnPrevMonth,
                                                    GridView calendar, LinearLayout containerDayweek, TextView tvCurrent
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnNextMonth = btnNextMonth;
        this.btnPrevMonth = btnPrevMonth;
        this.calendar = calendar;
        this.containerDayweek = containerDayweek;
        this.tvCurrent = tvCurrent;
    }

    /**
     * Uses the default component set through DataBindingUtil, which is null when none was
     * registered.
     */
    public static ChatSelectCalendarBottomDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatSelectCalendarBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatSelectCalendarBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ChatSelectCalendarBottomDialogBinding bind(@NonNull View view,
                                                             @Nullable Object bindingComponent) {
        // The cast assumes the library maps this layout id to a subclass of this type. The view
        // must be the root of an inflated chat_select_calendar_bottom_dialog layout.
        return (ChatSelectCalendarBottomDialogBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.chat_select_calendar_bottom_dialog);
    }

    @Deprecated
    @NonNull
    public static ChatSelectCalendarBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable Object bindingComponent) {
        return (ChatSelectCalendarBottomDialogBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.chat_select_calendar_bottom_dialog, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ChatSelectCalendarBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent, 
                                                                @Nullable Object bindingComponent) {
        return (ChatSelectCalendarBottomDialogBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.chat_select_calendar_bottom_dialog, parent, attachToParent, bindingComponent);
    }
}
