/*
 * Lets the generated component inject members into a SchemeActivity.
 */
package com.peldator.trost2.domain.deeplink;

public interface SchemeActivityInjector {
  public abstract void injectSchemeActivity(SchemeActivity activity);
}
