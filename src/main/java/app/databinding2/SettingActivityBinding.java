/*
 * Keeps typed references to the views of the setting_activity layout. These include the back
 * button and header, TextView entries, CheckBoxes paired with their row containers, and label
 * TextViews. A concrete subclass passes each view to the protected constructor, which stores it in
 * a final public field that callers read directly. The static bind and inflate overloads resolve
 * DataBindingUtil's default component when none is given. They then pass the setting_activity
 * layout id to ViewDataBinding's bind or inflateInternal and cast the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  /**
   * The btn entries from here down are typed as TextView, so only the TextView API is available on
   * them without a cast.
   */
  @NonNull
  public final TextView btnChangePassword;

  @NonNull
  public final TextView btnDevMode;

  @NonNull
  public final TextView btnFaceTime;

  @NonNull
  public final TextView btnFaceTimePartner;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView btnRemoveCache;

  @NonNull
  public final TextView btnVoiceTime;

  @NonNull
  public final TextView btnVoiceTimePartner;

  @NonNull
  public final TextView btnWithdraw;

  /**
   * cbAppHold and cbAppHoldFingerprint are separate views from the settingHold and
   * settingHoldFingerprint LinearLayouts. A row's visibility and its box's checked state are
   * therefore set through different fields.
   */
  @NonNull
  public final CheckBox cbAppHold;

  @NonNull
  public final CheckBox cbAppHoldFingerprint;

  /**
   * Typed as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View header;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final TextView settingAppVer;

  /**
   * Each ConstraintLayout row from here on is paired with a CheckBox field of the same prefix, for
   * example settingMarketingEmail with settingMarketingEmailCheckbox. The row and its box are
   * distinct views, so checked state must be read from the CheckBox field.
   */
  @NonNull
  public final ConstraintLayout settingCommunity;

  @NonNull
  public final CheckBox settingCommunityCheckbox;

  @NonNull
  public final LinearLayout settingHold;

  @NonNull
  public final LinearLayout settingHoldFingerprint;

  @NonNull
  public final ConstraintLayout settingMarketing;

  @NonNull
  public final CheckBox settingMarketingCheckbox;

  @NonNull
  public final ConstraintLayout settingMarketingEmail;

  @NonNull
  public final CheckBox settingMarketingEmailCheckbox;

  @NonNull
  public final ConstraintLayout settingMarketingNight;

  /**
   * The pairing breaks the naming pattern here: the box for settingMarketingNight is
   * settingMarketingNightPushCheckbox, not settingMarketingNightCheckbox.
   */
  @NonNull
  public final CheckBox settingMarketingNightPushCheckbox;

  @NonNull
  public final ConstraintLayout settingMarketingSms;

  @NonNull
  public final CheckBox settingMarketingSmsCheckbox;

  @NonNull
  public final ConstraintLayout settingMessage;

  @NonNull
  public final CheckBox settingMessageCheckbox;

  @NonNull
  public final ConstraintLayout settingRoutine;

  @NonNull
  public final CheckBox settingRoutineCheckbox;

  /**
   * ConstraintLayout has no setText, so text on the setting rows can only be changed through
   * TextView fields such as these.
   */
  @NonNull
  public final TextView tvCounselingAlarm;

  @NonNull
  public final TextView tvMarketingEmail;

  @NonNull
  public final TextView tvMarketingNight;

  @NonNull
  public final TextView tvMarketingSms;

  @NonNull
  public final TextView tvPushCommunity;

  @NonNull
  public final TextView tvPushMarketing;

  @NonNull
  public final TextView tvPushRoutine;

  @NonNull
  public final TextView tvTitle;

  /**
   * Many neighbouring arguments share a type, such as TextView or CheckBox. Swapping two of them
   * still compiles but stores the wrong views, so the subclass call must keep this exact order. No
   * argument is checked for null despite the NonNull fields.
   */
  protected SettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView btnChangePassword, TextView btnDevMode, TextView btnFaceTime,
      TextView btnFaceTimePartner, TextView btnLogout, TextView btnRemoveCache,
      TextView btnVoiceTime, TextView btnVoiceTimePartner, TextView btnWithdraw,
      CheckBox cbAppHold, CheckBox cbAppHoldFingerprint, View header, FrameLayout layoutHeader,
      TextView settingAppVer, ConstraintLayout settingCommunity, CheckBox settingCommunityCheckbox,
      LinearLayout settingHold, LinearLayout settingHoldFingerprint,
      ConstraintLayout settingMarketing, CheckBox settingMarketingCheckbox,
      ConstraintLayout settingMarketingEmail, CheckBox settingMarketingEmailCheckbox,
      ConstraintLayout settingMarketingNight, CheckBox settingMarketingNightPushCheckbox,
      ConstraintLayout settingMarketingSms, CheckBox settingMarketingSmsCheckbox,
      ConstraintLayout settingMessage, CheckBox settingMessageCheckbox,
      ConstraintLayout settingRoutine, CheckBox settingRoutineCheckbox,
      TextView tvCounselingAlarm, TextView tvMarketingEmail, TextView tvMarketingNight,
      TextView tvMarketingSms, TextView tvPushCommunity, TextView tvPushMarketing,
      TextView tvPushRoutine, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnChangePassword = btnChangePassword;
    this.btnDevMode = btnDevMode;
    this.btnFaceTime = btnFaceTime;
    this.btnFaceTimePartner = btnFaceTimePartner;
    this.btnLogout = btnLogout;
    this.btnRemoveCache = btnRemoveCache;
    this.btnVoiceTime = btnVoiceTime;
    this.btnVoiceTimePartner = btnVoiceTimePartner;
    this.btnWithdraw = btnWithdraw;
    this.cbAppHold = cbAppHold;
    this.cbAppHoldFingerprint = cbAppHoldFingerprint;
    this.header = header;
    this.layoutHeader = layoutHeader;
    this.settingAppVer = settingAppVer;
    this.settingCommunity = settingCommunity;
    this.settingCommunityCheckbox = settingCommunityCheckbox;
    this.settingHold = settingHold;
    this.settingHoldFingerprint = settingHoldFingerprint;
    this.settingMarketing = settingMarketing;
    this.settingMarketingCheckbox = settingMarketingCheckbox;
    this.settingMarketingEmail = settingMarketingEmail;
    this.settingMarketingEmailCheckbox = settingMarketingEmailCheckbox;
    this.settingMarketingNight = settingMarketingNight;
    this.settingMarketingNightPushCheckbox = settingMarketingNightPushCheckbox;
    this.settingMarketingSms = settingMarketingSms;
    this.settingMarketingSmsCheckbox = settingMarketingSmsCheckbox;
    this.settingMessage = settingMessage;
    this.settingMessageCheckbox = settingMessageCheckbox;
    this.settingRoutine = settingRoutine;
    this.settingRoutineCheckbox = settingRoutineCheckbox;
    this.tvCounselingAlarm = tvCounselingAlarm;
    this.tvMarketingEmail = tvMarketingEmail;
    this.tvMarketingNight = tvMarketingNight;
    this.tvMarketingSms = tvMarketingSms;
    this.tvPushCommunity = tvPushCommunity;
    this.tvPushMarketing = tvPushMarketing;
    this.tvPushRoutine = tvPushRoutine;
    this.tvTitle = tvTitle;
  }

  /**
   * DataBindingUtil.getDefaultComponent returns null when no default component was set, and that
   * null is passed on as the component.
   */
  public static SettingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding produced for setting_activity; a binding of any other class for that id
    // would throw ClassCastException here.
    return (SettingActivityBinding)bind(component, view, com.peldator.trost2.LayoutResourceIds.setting_activity);
  }

  @Deprecated
  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies the layout params for the inflated root.
    return (SettingActivityBinding)inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.setting_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument inflate with a null parent and attachToRoot false, leaving
    // the inflated tree detached.
    return (SettingActivityBinding)inflateInternal(inflater, com.peldator.trost2.LayoutResourceIds.setting_activity, null, false, component);
  }
}
