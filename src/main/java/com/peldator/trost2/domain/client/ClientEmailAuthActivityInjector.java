/*
 * Contract that ClientEmailAuthActivityBase casts its component to in order to inject that
 * activity.
 */
package com.peldator.trost2.domain.client;

public interface ClientEmailAuthActivityInjector {
    void injectClientEmailAuthActivity(ClientEmailAuthActivity clientEmailAuthActivity);
}
