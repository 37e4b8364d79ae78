/*
 * Injection entry point that fills a partner-last counseling activity's dependencies.
 */
package com.peldator.trost2.feature.counseling.chat.partnerlast;

public interface PartnerLastCounselingComponent {
    void injectPartnerLastCounselingActivity(PartnerLastCounselingActivity activity);
}
