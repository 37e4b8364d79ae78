/*
 * Contract a component implements to inject the client profile activity.
 */
package com.peldator.trost2.domain.profilepartner;

public interface ProfileClientActivityInjector {
    void injectProfileClientActivity(ProfileClientActivity activity);
}
