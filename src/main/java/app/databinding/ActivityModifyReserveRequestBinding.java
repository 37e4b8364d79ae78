/*
 * Declares typed view fields for the reserve-request modification layout on top of the
 * data-binding base class, and leaves rebinding to a concrete subclass. Callers get instances
 * through the static inflate and bind methods. Each non-deprecated overload supplies
 * DataBindingUtil's default component and forwards to a deprecated overload that takes an explicit
 * component. Inflation goes through ViewDataBinding.inflateInternal, and binding an existing view
 * goes through the base bind; both are keyed by the same layout resource id, from which the
 * data-binding runtime picks the concrete class. Every field is final and set once, in the
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class ActivityModifyReserveRequestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView reserveBtnSubmit;

  @NonNull
  public final LinearLayout reserveBtnSubmitDate1;

  @NonNull
  public final LinearLayout reserveBtnSubmitDate2;

  @NonNull
  public final LinearLayout reserveBtnSubmitDate3;

  @NonNull
  public final ImageView reserveImgType;

  @NonNull
  public final LinearLayout reserveLayoutSubmit;

  @NonNull
  public final TextView reserveTxtDate;

  @NonNull
  public final TextView reserveTxtPartner;

  @NonNull
  public final TextView reserveTxtSubmitDate1;

  @NonNull
  public final TextView reserveTxtSubmitDate2;

  @NonNull
  public final TextView reserveTxtSubmitDate3;

  @NonNull
  public final TextView reserveTxtTitle;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView74;

  @NonNull
  public final TextView textView80;

  /**
   * Called by the subclass once it has located every view. The first three arguments go to
   * ViewDataBinding, where _localFieldCount sizes its table of observed fields. The remaining
   * views are stored one-to-one in the fields.
   */
  protected ActivityModifyReserveRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, ImageView imageView10, ImageView imageView11,
      ImageView imageView12, TextView reserveBtnSubmit, LinearLayout reserveBtnSubmitDate1,
      LinearLayout reserveBtnSubmitDate2, LinearLayout reserveBtnSubmitDate3,
      ImageView reserveImgType, LinearLayout reserveLayoutSubmit, TextView reserveTxtDate,
      TextView reserveTxtPartner, TextView reserveTxtSubmitDate1, TextView reserveTxtSubmitDate2,
      TextView reserveTxtSubmitDate3, TextView reserveTxtTitle, TextView textView35,
      TextView textView43, TextView textView46, TextView textView47, TextView textView49,
      TextView textView74, TextView textView80) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.reserveBtnSubmit = reserveBtnSubmit;
    this.reserveBtnSubmitDate1 = reserveBtnSubmitDate1;
    this.reserveBtnSubmitDate2 = reserveBtnSubmitDate2;
    this.reserveBtnSubmitDate3 = reserveBtnSubmitDate3;
    this.reserveImgType = reserveImgType;
    this.reserveLayoutSubmit = reserveLayoutSubmit;
    this.reserveTxtDate = reserveTxtDate;
    this.reserveTxtPartner = reserveTxtPartner;
    this.reserveTxtSubmitDate1 = reserveTxtSubmitDate1;
    this.reserveTxtSubmitDate2 = reserveTxtSubmitDate2;
    this.reserveTxtSubmitDate3 = reserveTxtSubmitDate3;
    this.reserveTxtTitle = reserveTxtTitle;
    this.textView35 = textView35;
    this.textView43 = textView43;
    this.textView46 = textView46;
    this.textView47 = textView47;
    this.textView49 = textView49;
    this.textView74 = textView74;
    this.textView80 = textView80;
  }

  @NonNull
  public static ActivityModifyReserveRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component from DataBindingUtil, which stays null unless the
    // app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityModifyReserveRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates against a parent. The parent supplies layout params, and attachToRoot decides
    // whether the new root is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyReserveRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding. The type argument only fixes
    // the static return type, so a binding of another class would fail here with
    // ClassCastException.
    return ViewDataBinding.<ActivityModifyReserveRequestBinding>inflateInternal(inflater, LayoutIds.activity_modify_reserve_request, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityModifyReserveRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the view is inflated without a parent and gets no layout params
    // from one.
    return ViewDataBinding.<ActivityModifyReserveRequestBinding>inflateInternal(inflater, LayoutIds.activity_modify_reserve_request, null, false, component);
  }

  public static ActivityModifyReserveRequestBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, e.g. by setContentView, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyReserveRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding registered for this layout id over the given view; the
    // cast narrows it to this type.
    return (ActivityModifyReserveRequestBinding)bind(component, view, LayoutIds.activity_modify_reserve_request);
  }
}
