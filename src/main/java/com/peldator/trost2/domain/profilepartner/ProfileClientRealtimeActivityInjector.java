/*
 * Contract a component implements to inject the realtime client profile activity.
 */
package com.peldator.trost2.domain.profilepartner;

public interface ProfileClientRealtimeActivityInjector {
    void injectProfileClientRealtimeActivity(ProfileClientRealtimeActivity activity);
}
