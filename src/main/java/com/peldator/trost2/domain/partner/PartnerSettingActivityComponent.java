/*
 * Declares the injection method that fills a PartnerSettingActivity's dependencies.
 */
package com.peldator.trost2.domain.partner;

public interface PartnerSettingActivityComponent {
    void injectPartnerSettingActivity(PartnerSettingActivity partnerSettingActivity);
}
