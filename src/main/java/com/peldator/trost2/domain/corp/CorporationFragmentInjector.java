/*
 * Lets the generated component inject members into a CorporationDialog fragment.
 */
package com.peldator.trost2.domain.corp;

public interface CorporationFragmentInjector {
  public abstract void injectCorporationFragment(CorporationDialog fragment);
}
