/*
 * Exposes the views of the fragment_setting layout as public fields: text views, LinearLayout
 * containers, two SwitchCompat toggles and an image view. The abstract class stores the references
 * handed to its protected constructor. The static inflate and bind overloads create or attach an
 * instance for this layout id, supplying DataBindingUtil.getDefaultComponent() when no component
 * is given. ActivitySettingBindingImpl receives an instance for its included fragment_setting
 * layout. It forwards invalidation, pending-binding checks, the lifecycle owner and execution to
 * that instance.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldator.trost2.LayoutResourceIds;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryCustomerService;

  @NonNull
  public final LinearLayout itemsCustomerService;

  @NonNull
  public final TextView settingAppVer;

  @NonNull
  public final TextView settingAuth;

  @NonNull
  public final TextView settingBoard;

  @NonNull
  public final TextView settingEmergency;

  @NonNull
  public final LinearLayout settingHold;

  @NonNull
  public final TextView settingLayoutAuth;

  @NonNull
  public final TextView settingLogout;

  @NonNull
  public final LinearLayout settingMarketing;

  /**
   * Typed as SwitchCompat, so callers can read or set its checked state and attach a change
   * listener directly.
   */
  @NonNull
  public final SwitchCompat settingMarketingSwitch;

  @NonNull
  public final LinearLayout settingMessage;

  /**
   * The second SwitchCompat field; it is distinct from settingMessage, which is the LinearLayout
   * field of similar name.
   */
  @NonNull
  public final SwitchCompat settingMessageSwitch;

  @NonNull
  public final TextView settingMsgPushText;

  @NonNull
  public final ImageView settingNew;

  @NonNull
  public final TextView settingOneVsOne;

  @NonNull
  public final TextView settingPassword;

  @NonNull
  public final TextView settingPersonal;

  @NonNull
  public final TextView settingQuestion;

  @NonNull
  public final TextView settingRefund;

  @NonNull
  public final TextView settingRemoveCache;

  @NonNull
  public final TextView settingRestart;

  @NonNull
  public final TextView settingServiceNotice;

  @NonNull
  public final LinearLayout settingUpdateLayout;

  @NonNull
  public final TextView settingWithdraw;

  @NonNull
  public final TextView txtHold;

  /**
   * The view parameters are matched purely by position, so the subclass must pass them in exactly
   * this order. Swapping two parameters of the same type, such as two TextViews or two
   * LinearLayouts, compiles but binds the wrong view to each field.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryCustomerService, LinearLayout itemsCustomerService, TextView settingAppVer,
      TextView settingAuth, TextView settingBoard, TextView settingEmergency,
      LinearLayout settingHold, TextView settingLayoutAuth, TextView settingLogout,
      LinearLayout settingMarketing, SwitchCompat settingMarketingSwitch,
      LinearLayout settingMessage, SwitchCompat settingMessageSwitch, TextView settingMsgPushText,
      ImageView settingNew, TextView settingOneVsOne, TextView settingPassword,
      TextView settingPersonal, TextView settingQuestion, TextView settingRefund,
      TextView settingRemoveCache, TextView settingRestart, TextView settingServiceNotice,
      LinearLayout settingUpdateLayout, TextView settingWithdraw, TextView txtHold) {
    // _localFieldCount is passed through unchanged and tells the base class how many observed
    // fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryCustomerService = categoryCustomerService;
    this.itemsCustomerService = itemsCustomerService;
    this.settingAppVer = settingAppVer;
    this.settingAuth = settingAuth;
    this.settingBoard = settingBoard;
    this.settingEmergency = settingEmergency;
    this.settingHold = settingHold;
    this.settingLayoutAuth = settingLayoutAuth;
    this.settingLogout = settingLogout;
    this.settingMarketing = settingMarketing;
    this.settingMarketingSwitch = settingMarketingSwitch;
    this.settingMessage = settingMessage;
    this.settingMessageSwitch = settingMessageSwitch;
    this.settingMsgPushText = settingMsgPushText;
    this.settingNew = settingNew;
    this.settingOneVsOne = settingOneVsOne;
    this.settingPassword = settingPassword;
    this.settingPersonal = settingPersonal;
    this.settingQuestion = settingQuestion;
    this.settingRefund = settingRefund;
    this.settingRemoveCache = settingRemoveCache;
    this.settingRestart = settingRestart;
    this.settingServiceNotice = settingServiceNotice;
    this.settingUpdateLayout = settingUpdateLayout;
    this.settingWithdraw = settingWithdraw;
    this.txtHold = txtHold;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentSettingBinding)ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, LayoutResourceIds.fragment_setting, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentSettingBinding)ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, LayoutResourceIds.fragment_setting, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must be the root of an inflated fragment_setting layout; the result is cast to this
   * type.
   */
  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentSettingBinding)bind(bindingComponent, view, LayoutResourceIds.fragment_setting);
  }
}
