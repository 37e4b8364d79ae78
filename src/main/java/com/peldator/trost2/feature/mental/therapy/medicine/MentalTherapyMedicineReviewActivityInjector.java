package com.peldator.trost2.feature.mental.therapy.medicine;

/**
 * Declares the one call a component offers to inject MentalTherapyMedicineReviewActivity members.
 */
public interface MentalTherapyMedicineReviewActivityInjector {
  void injectMentalTherapyMedicineReviewActivity(MentalTherapyMedicineReviewActivity mentalTherapyMedicineReviewActivity);
}
