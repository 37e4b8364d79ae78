/*
 * Injects dependencies into the realtime client profile activity when its context becomes
 * available. The constructor adds a context-available listener whose callback calls injectOnce.
 * injectOnce casts the activity's component to the realtime injector and gives it this activity.
 * The injected flag turns every call after the first into a no-op.
 */
package com.peldator.trost2.domain.profilepartner;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class ProfileClientRealtimeActivityBase extends ExtendedActivity {

    private boolean injected = false;

    ProfileClientRealtimeActivityBase() {
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                ProfileClientRealtimeActivityBase.this.injectOnce();
            }
        });
    }

    @Override
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((ProfileClientRealtimeActivityInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectProfileClientRealtimeActivity((ProfileClientRealtimeActivity)UnsafeCasts.unsafeCast(this));
        }
    }
}
