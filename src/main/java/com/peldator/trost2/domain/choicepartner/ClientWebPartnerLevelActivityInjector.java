/*
 * Contract that ClientWebPartnerLevelActivityBase casts its component to in order to inject that
 * activity.
 */
package com.peldator.trost2.domain.choicepartner;

public interface ClientWebPartnerLevelActivityInjector {
    void injectClientWebPartnerLevelActivity(ClientWebPartnerLevelActivity clientWebPartnerLevelActivity);
}
