/*
 * Injects dependencies into the report history activity after its context becomes available. The
 * constructor registers a listener, and the listener's callback runs injectOnce. injectOnce takes
 * the component held by this activity, treats it as the history injector and hands it the
 * activity. A private flag limits this to the first call.
 */
package com.peldator.trost2.domain.precounselingreport;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class PreCounselingReportHistoryActivityBase extends ExtendedActivity {

    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend this base; the listener is
     * registered during construction, before any context exists.
     */
    PreCounselingReportHistoryActivityBase() {
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                PreCounselingReportHistoryActivityBase.this.injectOnce();
            }
        });
    }

    @Override
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((PreCounselingReportHistoryActivityInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPreCounselingReportHistoryActivity((PreCounselingReportHistoryActivity)UnsafeCasts.unsafeCast(this));
        }
    }
}
