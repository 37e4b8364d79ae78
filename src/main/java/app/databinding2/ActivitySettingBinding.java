package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_partner_setting: the back button, the title and the included
 * fragment_setting binding, set once in the constructor. The counselor settings screen reads it
 * as PartnerSettingBinding.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FragmentSettingBinding fragmentSetting;

  @NonNull
  public final TextView titleText;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, FragmentSettingBinding fragmentSetting, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.fragmentSetting = fragmentSetting;
    this.titleText = titleText;
  }
}
