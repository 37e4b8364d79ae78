/*
 * ChangeReservationBindingImpl fills this abstract holder. The constructor only passes the binding
 * component, root and local field count to ViewDataBinding, and stores each view once in a final
 * field. The views arrive in the same parameter order that ChangeReservationBindingImpl casts them
 * in, so the two lists must change together.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed references to the change_reservation_fragment layout: back and submit buttons, the
 * booked-session history, seven day CheckBoxes and four time-band CheckBoxes.
 */
public abstract class ChangeReservationBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View btnBack;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout containerHistory;

  @NonNull
  public final CheckBox friBtn;

  @NonNull
  public final CheckBox monBtn;

  @NonNull
  public final CheckBox reserve0to6Btn;

  @NonNull
  public final CheckBox reserve12to18Btn;

  @NonNull
  public final CheckBox reserve18to24Btn;

  @NonNull
  public final CheckBox reserve6to12Btn;

  @NonNull
  public final CheckBox satBtn;

  @NonNull
  public final CheckBox sunBtn;

  @NonNull
  public final CheckBox thurBtn;

  @NonNull
  public final CheckBox tueBtn;

  @NonNull
  public final CheckBox wedBtn;

  /**
   * Views arrive in string order of their names, which is why reserve18to24Btn comes before
   * reserve6to12Btn; any reordering here must be mirrored in the casts that call this constructor.
   */
  protected ChangeReservationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnBack, Button btnSubmit, LinearLayout containerHistory, CheckBox friBtn, CheckBox monBtn,
      CheckBox reserve0to6Btn, CheckBox reserve12to18Btn, CheckBox reserve18to24Btn,
      CheckBox reserve6to12Btn, CheckBox satBtn, CheckBox sunBtn, CheckBox thurBtn, CheckBox tueBtn,
      CheckBox wedBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.containerHistory = containerHistory;
    this.friBtn = friBtn;
    this.monBtn = monBtn;
    this.reserve0to6Btn = reserve0to6Btn;
    this.reserve12to18Btn = reserve12to18Btn;
    this.reserve18to24Btn = reserve18to24Btn;
    this.reserve6to12Btn = reserve6to12Btn;
    this.satBtn = satBtn;
    this.sunBtn = sunBtn;
    this.thurBtn = thurBtn;
    this.tueBtn = tueBtn;
    this.wedBtn = wedBtn;
  }
}
