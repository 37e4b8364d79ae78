/*
 * Exposes a layout's back button, header, header bar, RecyclerView and nested empty-content
 * binding as final fields, and offers static factories that either wrap an already inflated view
 * or inflate the layout AlarmLayoutIds.syvevo_alarm_activity. Each factory without a component
 * argument fetches DataBindingUtil.getDefaultComponent() and forwards to its deprecated overload,
 * which casts the library result to this type. The concrete subclass supplies the view references
 * once through the protected constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldator.trost2.feature.alarm.AlarmLayoutIds;

public abstract class AlarmActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final AlarmEmptyContentBinding containerEmpty;
    @NonNull
    public final FrameLayout header;
    @NonNull
    public final View headerBar;
    @NonNull
    public final RecyclerView rvAlarm;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches; the
     * view arguments are stored as given, in parameter order.
     */
    protected AlarmActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnBack, AlarmEmptyContentBinding containerEmpty, FrameLayout header,
            View headerBar, RecyclerView rvAlarm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.containerEmpty = containerEmpty;
        this.header = header;
        this.headerBar = headerBar;
        this.rvAlarm = rvAlarm;
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static AlarmActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlarmActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (AlarmActivityBinding)bind(component, view, AlarmLayoutIds.syvevo_alarm_activity);
    }

    @NonNull
    public static AlarmActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AlarmActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AlarmActivityBinding)inflateInternal(inflater, AlarmLayoutIds.syvevo_alarm_activity, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view is left detached and gets no layout params from a
     * container.
     */
    @NonNull
    public static AlarmActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AlarmActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AlarmActivityBinding)inflateInternal(inflater, AlarmLayoutIds.syvevo_alarm_activity, null, false, component);
    }
}
