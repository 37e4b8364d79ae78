/*
 * Member-injection contract for TherapySpecialistPaymentActivity, reached by casting the generated
 * component.
 */
package com.peldator.trost2.domain.therapyspecialist;

public interface TherapySpecialistPaymentActivityInjector {

    void injectTherapySpecialistPaymentActivity(TherapySpecialistPaymentActivity therapySpecialistPaymentActivity);
}
