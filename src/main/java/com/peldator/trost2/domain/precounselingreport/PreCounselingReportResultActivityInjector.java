/*
 * Contract a component implements to inject the report result activity.
 */
package com.peldator.trost2.domain.precounselingreport;

public interface PreCounselingReportResultActivityInjector {
    void injectPreCounselingReportResultActivity(PreCounselingReportResultActivity activity);
}
