/*
 * Component-side hook that injects the members of a NotePurchaseActivity.
 */
package com.peldator.trost2.feature.purchase.purchasenote;

public interface NotePurchaseActivityInjector {

  void injectNotePurchaseActivity(NotePurchaseActivity instance);
}
