package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed references to the select_counseling_time_item layout (one booked session: its date and
 * its partner with the item).
 */
public abstract class SelectCounselingTimeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvItem;

  protected SelectCounselingTimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDate, TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvItem = tvItem;
  }
}
