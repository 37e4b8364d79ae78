/*
 * Holds typed references to the views of the select_counseling_time_fragment layout: a submit
 * button, a container layout, seven day check boxes, four time-slot check boxes and the binding of
 * an included header layout. Static inflate and bind methods either inflate the layout or attach
 * to a view that already exists. The overloads without a component fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads, which pass the layout id to ViewDataBinding.
 * Every field is final and set once by the protected constructor, which a subclass calls with the
 * views it has found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

/**
 * Abstract so that only the view fields are exposed; the binding that inflate or bind returns is a
 * subclass that performs the lookup.
 */
public abstract class SelectCounselingTimeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout containerHistory;

  @NonNull
  public final CheckBox friBtn;

  /**
   * Unlike the other fields this is a binding object, not a view; the included header's own views
   * are reached through it.
   */
  @NonNull
  public final SelectCounselingTimeHeaderBinding header;

  @NonNull
  public final CheckBox monBtn;

  /**
   * The four reserve*Btn check boxes and the seven day check boxes are separate fields; nothing in
   * this class links their checked states.
   */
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
   * Fourteen views arrive alphabetically by field name, with header among them; a subclass must
   * keep this order, because the eleven CheckBox parameters could be swapped without a compile
   * error.
   */
  protected SelectCounselingTimeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, LinearLayout containerHistory, CheckBox friBtn,
      SelectCounselingTimeHeaderBinding header, CheckBox monBtn, CheckBox reserve0to6Btn,
      CheckBox reserve12to18Btn, CheckBox reserve18to24Btn, CheckBox reserve6to12Btn,
      CheckBox satBtn, CheckBox sunBtn, CheckBox thurBtn, CheckBox tueBtn, CheckBox wedBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.containerHistory = containerHistory;
    this.friBtn = friBtn;
    this.header = header;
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

  @NonNull
  public static SelectCounselingTimeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the caller attaches the returned
    // root.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectCounselingTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectCounselingTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A parent given here supplies layout parameters, and the view is added to it only when
    // attachToRoot is true, as a fragment's container would need when false.
    return ViewDataBinding.<SelectCounselingTimeFragmentBinding>inflateInternal(inflater, LayoutIds.select_counseling_time_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SelectCounselingTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so root layout parameters are not resolved against a container.
    return ViewDataBinding.<SelectCounselingTimeFragmentBinding>inflateInternal(inflater, LayoutIds.select_counseling_time_fragment, null, false, component);
  }

  public static SelectCounselingTimeFragmentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectCounselingTimeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from select_counseling_time_fragment, since the
    // layout id picks the binding class.
    return (SelectCounselingTimeFragmentBinding)bind(component, view, LayoutIds.select_counseling_time_fragment);
  }
}
