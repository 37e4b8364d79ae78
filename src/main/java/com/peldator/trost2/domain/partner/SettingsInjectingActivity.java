/*
 * Base for PartnerMainActivity that injects it with Hilt once. The constructor registers a
 * context-available listener that calls injectOnce. injectOnce treats the component from
 * generatedComponent() as PartnerMainInjector and passes this activity to
 * injectPartnerMainActivity.
 */
package com.peldator.trost2.domain.partner;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtensionFragmentActivity;

abstract class SettingsInjectingActivity extends ExtensionFragmentActivity {
    SettingsInjectingActivity() { super(); addContextListener(); }

    private boolean injected42 = false;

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
        // The injected42 flag turns every call after the first into a no-op.
        if (injected42) {
            return;
        }
        injected42 = true;
        ((PartnerMainInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).
        generatedComponent()).injectPartnerMainActivity(
        (PartnerMainActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
}
