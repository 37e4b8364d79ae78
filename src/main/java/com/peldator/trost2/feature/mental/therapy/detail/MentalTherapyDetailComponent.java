/*
 * Declares the single entry point that injects a MentalTherapyDetailActivity's fields.
 */
package com.peldator.trost2.feature.mental.therapy.detail;

public interface MentalTherapyDetailComponent
{
    void injectMentalTherapyDetailActivity(
            MentalTherapyDetailActivity mentalTherapyDetailActivity);
}
