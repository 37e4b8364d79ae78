/*
 * Contract a component implements to inject the report activity.
 */
package com.peldator.trost2.domain.precounselingreport;

public interface PreCounselingReportActivityInjector {
    void injectPreCounselingReportActivity(PreCounselingReportActivity activity);
}
