/*
 * Contract a component implements to inject the report history activity.
 */
package com.peldator.trost2.domain.precounselingreport;

public interface PreCounselingReportHistoryActivityInjector {
    void injectPreCounselingReportHistoryActivity(PreCounselingReportHistoryActivity activity);
}
