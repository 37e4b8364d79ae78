/*
 * Injection entry point that SettingsInjectingActivity calls to inject PartnerMainActivity.
 */
package com.peldator.trost2.domain.partner;

public abstract interface PartnerMainInjector {
  public abstract void injectPartnerMainActivity(final PartnerMainActivity partnerMainActivity);
}
