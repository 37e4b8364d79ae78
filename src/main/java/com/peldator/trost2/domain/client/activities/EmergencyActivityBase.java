/*
 * Sets up injection for the emergency activity during context setup. The constructor adds a
 * context-available listener whose callback runs injectOnce. injectOnce passes this activity, cast
 * to EmergencyActivity, to injectEmergencyActivity on its component.
 */
package com.peldator.trost2.domain.client.activities;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class EmergencyActivityBase extends ExtendedActivity {

    EmergencyActivityBase() {
        // This runs in the constructor body, after the injected field has been initialized to
        // false. That way the guard is ready before the listener can first fire.
        addContextListener();
    }

    // Injects this activity through the generated component, only on the first call.
    @Override
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((EmergencyActivityInjector)((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEmergencyActivity(
                ((EmergencyActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    private boolean injected = false;
    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }
}
