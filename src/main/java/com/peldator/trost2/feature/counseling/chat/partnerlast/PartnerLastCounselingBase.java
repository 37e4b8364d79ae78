/*
 * Base activity that injects the partner-last counseling screen's dependencies at most once. The
 * constructor registers a listener, and when a context becomes available the listener calls
 * injectOnce. That method casts this activity to its generated component holder, takes the
 * component and asks it to inject the activity.
 */
package com.peldator.trost2.feature.counseling.chat.partnerlast;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

abstract class PartnerLastCounselingBase extends ExtendedActivity {
    /**
     * Stays true after the first injection, so later calls do nothing.
     */
    private boolean injected = false;

    PartnerLastCounselingBase() {
        addContextListener();
    }

    /**
     * The listener is added in the constructor so it is registered before any context is attached.
     */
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
        // The flag is set before the component call, so a repeated call from the listener or a
        // subclass never injects the fields a second time.
        if(!injected) {
            injected = true;
            ((PartnerLastCounselingComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPartnerLastCounselingActivity(
                    UnsafeCasts.unsafeCast(this));
        }
    }
}
