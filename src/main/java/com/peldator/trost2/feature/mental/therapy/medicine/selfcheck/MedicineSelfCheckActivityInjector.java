package com.peldator.trost2.feature.mental.therapy.medicine.selfcheck;

/**
 * Lets a component inject the members of a MedicineSelfCheckActivity.
 */
public interface MedicineSelfCheckActivityInjector {
  void injectMedicineSelfCheckActivity(MedicineSelfCheckActivity medicineSelfCheckActivity);
}
