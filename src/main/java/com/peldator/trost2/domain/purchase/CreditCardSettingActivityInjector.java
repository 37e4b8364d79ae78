/*
 * Contract a component implements to inject the credit card settings activity.
 */
package com.peldator.trost2.domain.purchase;

public interface CreditCardSettingActivityInjector {
    void injectCreditCardSettingActivity(CreditCardSettingActivity activity);
}
