/*
 * Gives typed, public access to the views of the activity_add_routine_situation layout: a header
 * container, back and next buttons, a plain View, four text views, a radio group and nine radio
 * buttons. The abstract class only stores references. AddRoutineSituationBindingImpl finds the
 * views by id and hands them to the protected constructor in its parameter order. Every static
 * inflate and bind overload ends in ViewDataBinding with this layout id, supplying
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;

public abstract class AddRoutineSituationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radio5;

  @NonNull
  public final RadioButton radio6;

  @NonNull
  public final RadioButton radio7;

  @NonNull
  public final RadioButton radio8;

  @NonNull
  public final RadioButton radio9;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textMain;

  @NonNull
  public final TextView textRadioTitle;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks;
   * AddRoutineSituationBindingImpl passes 0. Parameters are matched purely by position. Passing
   * two RadioButtons or two TextViews in swapped order still compiles, but it assigns the wrong
   * view to each field.
   */
  protected AddRoutineSituationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, Button btnNext, ConstraintLayout layoutHeader, View line, RadioButton radio1,
      RadioButton radio2, RadioButton radio3, RadioButton radio4, RadioButton radio5,
      RadioButton radio6, RadioButton radio7, RadioButton radio8, RadioButton radio9,
      RadioGroup radioGroup, TextView textContent, TextView textHeader, TextView textMain,
      TextView textRadioTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.layoutHeader = layoutHeader;
    this.line = line;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.radio6 = radio6;
    this.radio7 = radio7;
    this.radio8 = radio8;
    this.radio9 = radio9;
    this.radioGroup = radioGroup;
    this.textContent = textContent;
    this.textHeader = textHeader;
    this.textMain = textMain;
    this.textRadioTitle = textRadioTitle;
  }

  @NonNull
  public static AddRoutineSituationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddRoutineSituationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (AddRoutineSituationBinding)ViewDataBinding.<AddRoutineSituationBinding>inflateInternal(inflater, LayoutResourceIds.activity_add_routine_situation, null, false, bindingComponent);
  }

  @NonNull
  public static AddRoutineSituationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddRoutineSituationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (AddRoutineSituationBinding)ViewDataBinding.<AddRoutineSituationBinding>inflateInternal(inflater, LayoutResourceIds.activity_add_routine_situation, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must be the root of an already inflated activity_add_routine_situation layout; the
   * result is cast to this type.
   */
  public static AddRoutineSituationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddRoutineSituationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (AddRoutineSituationBinding)bind(bindingComponent, view, LayoutResourceIds.activity_add_routine_situation);
  }
}
