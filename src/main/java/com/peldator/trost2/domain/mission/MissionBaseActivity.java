/*
 * Injects a MissionActivity's dependencies once, triggered by a context-available listener that
 * the constructor registers. The injecting component comes from this activity, cast as a generated
 * component holder, and the cast to MissionActivity assumes this instance is one.
 */
package com.peldator.trost2.domain.mission;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class MissionBaseActivity extends ExtendedActivity {
    /**
     * Guards injection so repeated callbacks or direct injectOnce calls inject only once.
     */
    private boolean injected41 = false;

    MissionBaseActivity() {
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    @Override
    protected void injectOnce() {
        // The flag is set before the cast and injection, so a failing injection is not retried.
        if (!injected41) {
            injected41 = true;
            ((MissionActivityComponent) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent())
                .injectMissionActivity(UnsafeCasts.<MissionActivity>unsafeCast(this));
        }
    }
}
