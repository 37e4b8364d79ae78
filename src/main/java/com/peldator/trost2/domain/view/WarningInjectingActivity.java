/*
 * Injects a WarningActivity's members through the generated component once the context is
 * available. Construction registers the listener, the listener calls injectOnce, and the injected
 * flag limits injection to the first call.
 */
package com.peldator.trost2.domain.view;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class WarningInjectingActivity extends ExtendedActivity {

    private boolean injected = false;
    WarningInjectingActivity() {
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

    /**
     * Overrides the inherited injectOnce; the casts throw ClassCastException unless this object is
     * a GeneratedComponentManagerHolder whose component implements WarningActivityInjector.
     */
    @Override
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            // Member injection through the generated component, done only once
            ((WarningActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectWarningActivity(((WarningActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
