/*
 * Hooks injection for CorporationAuthActivity into the activity's context-available callback,
 * which the constructor registers so it is in place before any context exists. injectOnce reaches
 * the generated component by casting itself to GeneratedComponentManagerHolder. It then hands the
 * concrete activity to CorporationAuthActivityInjector, and the injected flag turns any repeat
 * callback or call into a no-op.
 */
package com.peldator.trost2.domain.corp;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class BaseCorporationAuthActivity extends ExtendedActivity {
    private boolean injected = false;

    BaseCorporationAuthActivity() {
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
            ((CorporationAuthActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCorporationAuthActivity((CorporationAuthActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
