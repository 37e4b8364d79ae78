package com.peldator.trost2.domain.intro.activities;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

/**
 * Injection handling for Hilt is implemented in Base classes.
 */
abstract class SplashBaseActivity extends ExtendedActivity {
    private boolean injected = false;

    SplashBaseActivity() {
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
        if (!injected) {
            injected = true;
            ((SplashInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectSplashActivity(((SplashActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
