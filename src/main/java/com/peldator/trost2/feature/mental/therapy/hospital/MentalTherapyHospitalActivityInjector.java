package com.peldator.trost2.feature.mental.therapy.hospital;

/**
 * Declares the one call a component offers to inject MentalTherapyHospitalActivity members.
 */
public interface MentalTherapyHospitalActivityInjector {
  void injectMentalTherapyHospitalActivity(MentalTherapyHospitalActivity mentalTherapyHospitalActivity);
}
