/*
 * Injection entry point that EmergencyReportActivityBase calls once on its component.
 */
package com.peldator.trost2.feature.counseling.chat.emergencyreport;

public interface EmergencyReportComponent {
  void injectEmergencyReportActivity(EmergencyReportActivity emergencyReportActivity);
}
