/*
 * Gives typed access to an alert image and two text views of the layout
 * AlarmLayoutIds.syvevo_alarm_empty_content, and creates bindings for it either from an existing
 * view or by inflating the layout. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take it; those
 * cast the library result to this type. The subclass fills the three fields once through the
 * protected constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.feature.alarm.AlarmLayoutIds;

public abstract class AlarmEmptyContentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivEmptyAlert;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    /**
     * Fields are assigned once from the subclass's arguments; tvContent comes before tvTitle in
     * this parameter list.
     */
    protected AlarmEmptyContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivEmptyAlert, TextView tvContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEmptyAlert = ivEmptyAlert;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    public static AlarmEmptyContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlarmEmptyContentBinding bind(@NonNull View view, @Nullable Object component) {
        return (AlarmEmptyContentBinding)bind(component, view, AlarmLayoutIds.syvevo_alarm_empty_content);
    }

    @NonNull
    public static AlarmEmptyContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AlarmEmptyContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AlarmEmptyContentBinding)inflateInternal(inflater, AlarmLayoutIds.syvevo_alarm_empty_content, root, attachToRoot, component);
    }

    @NonNull
    public static AlarmEmptyContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AlarmEmptyContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AlarmEmptyContentBinding)inflateInternal(inflater, AlarmLayoutIds.syvevo_alarm_empty_content, null, false, component);
    }
}
