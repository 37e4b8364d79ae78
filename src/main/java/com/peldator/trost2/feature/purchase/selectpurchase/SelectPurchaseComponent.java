/*
 * Declares the method that fills a SelectPurchaseActivity's injected fields.
 */
package com.peldator.trost2.feature.purchase.selectpurchase;

public interface SelectPurchaseComponent {
    void injectSelectPurchaseActivity(SelectPurchaseActivity activity);
}
