/*
 * Entry point on the component that fills the fields of one ClientSettingActivity.
 */
package com.peldator.trost2.domain.client.setting;

public interface ClientSettingActivityInjector {
  void injectClientSettingActivity(ClientSettingActivity clientSettingActivity);
}
