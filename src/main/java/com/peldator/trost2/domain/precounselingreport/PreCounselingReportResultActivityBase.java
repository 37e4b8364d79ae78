/*
 * Injects dependencies into the report result activity when its context first becomes available.
 * Construction registers a listener that forwards to injectOnce. injectOnce asks this activity's
 * component for the result injector role and passes the activity in. The injected flag keeps
 * injection from happening twice on one instance.
 */
package com.peldator.trost2.domain.precounselingreport;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class PreCounselingReportResultActivityBase extends ExtendedActivity {

    private boolean injected = false;

    PreCounselingReportResultActivityBase() {
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                PreCounselingReportResultActivityBase.this.injectOnce();
            }
        });
    }

    @Override
    protected void injectOnce() {
        if (!injected) {
            // Marked before the call, so any later injectOnce, from the listener or elsewhere,
            // returns without touching the component.
            injected = true;
            ((PreCounselingReportResultActivityInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPreCounselingReportResultActivity((PreCounselingReportResultActivity)UnsafeCasts.unsafeCast(this));
        }
    }
}
