package com.peldator.trost2.feature.alarm;

/**
 * Implemented by the object generatedComponent() returns; SyveVoAlarmActivityBase casts to
 * this type to inject.
 */
public interface SyveVoAlarmActivityInjector {
  void injectSyveVoAlarmActivity(SyveVoAlarmActivity activity66);
}
