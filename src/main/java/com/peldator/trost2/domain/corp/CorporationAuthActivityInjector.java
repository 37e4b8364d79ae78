/*
 * Lets the generated component inject members into a CorporationAuthActivity.
 */
package com.peldator.trost2.domain.corp;

public interface CorporationAuthActivityInjector {
  public abstract void injectCorporationAuthActivity(CorporationAuthActivity activity);
}
