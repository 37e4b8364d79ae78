/*
 * Injects dependencies into the pre-counseling report activity once its context exists. The
 * constructor registers a context-available listener whose callback calls injectOnce. That method
 * gets this activity's component, casts it to the report injector and passes the activity to it.
 * The shared injected flag makes every call after the first do nothing.
 */
package com.peldator.trost2.domain.precounselingreport;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class PreCounselingReportActivityBase extends ExtendedActivity {

    /**
     * Set to true before the injection runs, so a repeated callback or direct call skips the
     * component lookup.
     */
    private boolean injected = false;

    PreCounselingReportActivityBase() {
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                PreCounselingReportActivityBase.this.injectOnce();
            }
        });
    }

    @Override
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((PreCounselingReportActivityInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPreCounselingReportActivity((PreCounselingReportActivity)UnsafeCasts.unsafeCast(this));
        }
    }
}
