package app.ui.binding2;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.radio.CheckListener;

/**
 * Base binding for the counseling_check_item_radio layout: a question's title, its one-to-five
 * radio group and the labels of both ends, plus a bindable listener the subclass applies to the
 * group.
 */
public abstract class CounselingCheckItemRadioBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup groupRadio;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMax;

  @Bindable
  protected CheckListener listener;

  protected CounselingCheckItemRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup groupRadio, TextView tvTitle, TextView tvMin, TextView tvMax) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupRadio = groupRadio;
    this.tvTitle = tvTitle;
    this.tvMin = tvMin;
    this.tvMax = tvMax;
  }

  public abstract void setListener(@Nullable CheckListener listener);

  @Nullable
  public CheckListener getListener() {
    return listener;
  }
}
