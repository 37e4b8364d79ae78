/*
 * Injects WebActivity's dependencies once, as soon as the activity's context becomes available.
 */
package com.peldator.trost2.feature.webview.legacy;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

abstract class WebActivityBase extends ExtendedActivity {

    WebActivityBase() {
        super();

        // Registered in the constructor so injection runs during the activity's onCreate, before
        // subclass code uses injected fields.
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
        // The guard makes later context callbacks skip injection, so the fields are set only once.
        if (!injected) {
            injected = true;
            final WebActivityComponent component = (WebActivityComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent();
            component.injectWebActivity(UnsafeCasts.<WebActivity>unsafeCast(this));
        }
    }

    private boolean injected = false;
}
