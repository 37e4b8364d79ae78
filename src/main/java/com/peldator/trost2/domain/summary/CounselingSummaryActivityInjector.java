/*
 * Member-injection contract for CounselingSummaryActivity, reached by casting the generated
 * component.
 */
package com.peldator.trost2.domain.summary;

public interface CounselingSummaryActivityInjector {

    void injectCounselingSummaryActivity(CounselingSummaryActivity summaryActivity);
}
