/*
 * Holds typed references to the views of the activity_add_routine_alarm layout and offers static
 * ways to inflate that layout or bind an existing view tree to it. Overloads that lack a component
 * add DataBindingUtil's default one and forward to a fuller overload. Every inflate call therefore
 * ends in ViewDataBinding.inflateInternal, and every bind call in ViewDataBinding.bind, each given
 * the same layout resource. The class is abstract, so those calls return a concrete subclass that
 * finds the views and passes them to the protected constructor, after which the public fields stay
 * fixed.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.R;

public abstract class AddMelroFenActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnAlarmOn;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout btnChangeTime;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ToggleButton btnSetAlarm;

  /**
   * The seven CheckBoxes friBtn, monBtn, satBtn, sunBtn, thurBtn, tueBtn and wedBtn are separate
   * fields with no grouping object, so code that reads or sets them has to visit each one.
   */
  @NonNull
  public final CheckBox friBtn;

  @NonNull
  public final ImageView imageChevron;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final CheckBox monBtn;

  @NonNull
  public final CheckBox satBtn;

  @NonNull
  public final ConstraintLayout selectBtns;

  @NonNull
  public final CheckBox sunBtn;

  @NonNull
  public final TextView textAlert1;

  @NonNull
  public final TextView textAlert2;

  @NonNull
  public final TextView textBtn;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle1;

  @NonNull
  public final TextView textTitle2;

  @NonNull
  public final TextView textToggleTitle;

  @NonNull
  public final CheckBox thurBtn;

  @NonNull
  public final CheckBox tueBtn;

  @NonNull
  public final View viewBar;

  @NonNull
  public final CheckBox wedBtn;

  /**
   * Parameters follow the alphabetical order of the field names and are stored as given. Many
   * share a type: seven CheckBoxes, eight TextViews and four ConstraintLayouts. A subclass that
   * passes two of them in the wrong order still compiles but wires the wrong view to a field.
   */
  protected AddMelroFenActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout btnAlarmOn, ImageView btnBack,
      ConstraintLayout btnChangeTime, Button btnSave, ToggleButton btnSetAlarm, CheckBox friBtn,
      ImageView imageChevron, ConstraintLayout layoutHeader, CheckBox monBtn, CheckBox satBtn,
      ConstraintLayout selectBtns, CheckBox sunBtn, TextView textAlert1, TextView textAlert2,
      TextView textBtn, TextView textHeader, TextView textTime, TextView textTitle1,
      TextView textTitle2, TextView textToggleTitle, CheckBox thurBtn, CheckBox tueBtn,
      View viewBar, CheckBox wedBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlarmOn = btnAlarmOn;
    this.btnBack = btnBack;
    this.btnChangeTime = btnChangeTime;
    this.btnSave = btnSave;
    this.btnSetAlarm = btnSetAlarm;
    this.friBtn = friBtn;
    this.imageChevron = imageChevron;
    this.layoutHeader = layoutHeader;
    this.monBtn = monBtn;
    this.satBtn = satBtn;
    this.selectBtns = selectBtns;
    this.sunBtn = sunBtn;
    this.textAlert1 = textAlert1;
    this.textAlert2 = textAlert2;
    this.textBtn = textBtn;
    this.textHeader = textHeader;
    this.textTime = textTime;
    this.textTitle1 = textTitle1;
    this.textTitle2 = textTitle2;
    this.textToggleTitle = textToggleTitle;
    this.thurBtn = thurBtn;
    this.tueBtn = tueBtn;
    this.viewBar = viewBar;
    this.wedBtn = wedBtn;
  }

  /**
   * Adds the default component; the two-argument overload then inflates with no parent and
   * attachToRoot false.
   */
  @NonNull
  public static AddMelroFenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent lets its layout params apply to the inflated root; with attachToRoot true the
   * tree is also added to root, as LayoutInflater does.
   */
  @NonNull
  public static AddMelroFenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end here or in the next overload, and each names activity_add_routine_alarm
   * directly. Pointing the binding at another layout means changing both calls and the one in
   * bind.
   */
  @NonNull
  @Deprecated
  public static AddMelroFenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddMelroFenActivityBinding>inflateInternal(inflater, R.layout.activity_add_routine_alarm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AddMelroFenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddMelroFenActivityBinding>inflateInternal(inflater, R.layout.activity_add_routine_alarm, null, false, component);
  }

  public static AddMelroFenActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast only holds for a view tree inflated from activity_add_routine_alarm.
   */
  @Deprecated
  public static AddMelroFenActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddMelroFenActivityBinding)bind(component, view, R.layout.activity_add_routine_alarm);
  }
}
