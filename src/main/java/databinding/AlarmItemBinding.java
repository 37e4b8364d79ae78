/*
 * Describes a list-row binding with six views and three bindable inputs: an AlarmItemUiModel, an
 * ItemClickHandler and the row position. Callers create it through the static bind or inflate
 * factories for AlarmLayoutIds.syvevo_alarm_item, then supply inputs through the abstract setters,
 * which the subclass implements to store the value and schedule a rebind. The getters only return
 * what was last stored, so they reflect a setter call before the views are updated.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alarm.ui.model.AlarmItemUiModel;
import app.listener.ItemClickHandler;
import com.peldator.trost2.feature.alarm.AlarmLayoutIds;

public abstract class AlarmItemBinding extends ViewDataBinding {
    @NonNull
    public final View badge;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvIcon;
    @NonNull
    public final TextView tvTitle;
    /**
     * Read by the subclass both when binding views and when a row click is forwarded.
     */
    @Bindable
    protected AlarmItemUiModel item;
    @Bindable
    protected ItemClickHandler listener;
    /**
     * Stays 0 until setPosition is called.
     */
    @Bindable
    protected int position;

    protected AlarmItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View badge, TextView tvComment, TextView tvContent, TextView tvDate, TextView tvIcon,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.tvComment = tvComment;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvIcon = tvIcon;
        this.tvTitle = tvTitle;
    }

    /**
     * Wraps an already inflated row view, fetching the default component for the deprecated
     * overload.
     */
    public static AlarmItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlarmItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AlarmItemBinding)bind(component, view, AlarmLayoutIds.syvevo_alarm_item);
    }

    @NonNull
    public static AlarmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AlarmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AlarmItemBinding)inflateInternal(inflater, AlarmLayoutIds.syvevo_alarm_item, root, attachToRoot, component);
    }

    @NonNull
    public static AlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AlarmItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AlarmItemBinding)inflateInternal(inflater, AlarmLayoutIds.syvevo_alarm_item, null, false, component);
    }

    /**
     * Null is allowed; the subclass then binds the row with null text and false flags.
     */
    public abstract void setItem(@Nullable AlarmItemUiModel item);

    @Nullable
    public AlarmItemUiModel getItem() {
        return item;
    }

    public abstract void setListener(@Nullable ItemClickHandler listener);

    @Nullable
    public ItemClickHandler getListener() {
        return listener;
    }

    /**
     * Takes a primitive, so the stored position can never be null, unlike the boxed value
     * setVariable receives.
     */
    public abstract void setPosition(int position);

    public int getPosition() {
        return position;
    }

}
