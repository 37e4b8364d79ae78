/*
 * Runs dependency injection for ExtendedWebActivity once, when the activity's context becomes
 * available. The constructor registers a listener that calls injectOnce.
 */
package com.peldator.trost2.feature.webview.extend;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class ExtendedWebBaseActivity extends ExtendedActivity {

    private boolean injected = false;

    ExtendedWebBaseActivity(){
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
            // The flag is set first so repeated calls are no-ops. The component comes from casting
            // this to GeneratedComponentManagerHolder, and is then cast to
            // ExtendedWebActivityInjector.
            injected = true;
            ((ExtendedWebActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectExtendedWebActivity((ExtendedWebActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
