/*
 * Declares the injection method that fills a PartnerWebSubActivity's dependencies.
 */
package com.peldator.trost2.domain.partner;

public interface PartnerWebSubActivityComponent {
    void injectPartnerWebSubActivity(PartnerWebSubActivity partnerWebSubActivity);
}
