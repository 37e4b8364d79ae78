/*
 * Entry point on the component that fills the fields of one HoldSettingActivity.
 */
package com.peldator.trost2.domain.client.setting.activities;

public interface HoldSettingActivityInjector {
  void injectHoldSettingActivity(HoldSettingActivity holdSettingActivity);
}
