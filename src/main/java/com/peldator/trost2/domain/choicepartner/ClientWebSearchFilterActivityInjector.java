/*
 * Contract that ClientWebSearchFilterActivityBase casts its component to in order to inject that
 * activity.
 */
package com.peldator.trost2.domain.choicepartner;

public interface ClientWebSearchFilterActivityInjector {
    void injectClientWebSearchFilterActivity(ClientWebSearchFilterActivity clientWebSearchFilterActivity);
}
