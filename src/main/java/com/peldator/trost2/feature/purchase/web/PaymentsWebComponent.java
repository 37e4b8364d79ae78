/*
 * Declares the method that fills a PaymentsWebActivity's injected fields.
 */
package com.peldator.trost2.feature.purchase.web;

public interface PaymentsWebComponent {
    void injectPaymentsWebActivity(PaymentsWebActivity activity);
}
