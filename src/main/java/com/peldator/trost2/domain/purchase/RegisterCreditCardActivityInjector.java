/*
 * Contract a component implements to inject the credit card registration activity.
 */
package com.peldator.trost2.domain.purchase;

public interface RegisterCreditCardActivityInjector {
    void injectRegisterCreditCardActivity(RegisterCreditCardActivity activity);
}
