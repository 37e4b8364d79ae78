/*
 * Entry point a component implements to fill a PurchaseActivity's members.
 */
package com.peldator.trost2.feature.purchase.purchase;

public interface PurchaseActivityInjector {

  void injectPurchaseActivity(PurchaseActivity activityPurchase);
}
