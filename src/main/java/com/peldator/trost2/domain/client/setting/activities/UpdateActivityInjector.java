/*
 * Entry point on the component that fills the fields of one UpdateActivity.
 */
package com.peldator.trost2.domain.client.setting.activities;

public interface UpdateActivityInjector {
  void injectUpdateActivity(UpdateActivity updateActivity);
}
