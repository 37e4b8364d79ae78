/*
 * Base for PartnerSettingActivity that injects it with Hilt once. The constructor registers a
 * context-available listener, and that listener calls injectOnce. injectOnce takes the component
 * from generatedComponent(), treats it as PartnerSettingActivityComponent and injects this
 * activity as PartnerSettingActivity.
 */
package com.peldator.trost2.domain.partner;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class SettingActivityBase extends ExtendedActivity {
    SettingActivityBase() { super(); addContextListener(); }

    private boolean injected43 = false;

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
        // The injected43 flag turns every call after the first into a no-op.
        if (injected43) {
            return;
        }
        injected43 = true;
        ((PartnerSettingActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).
        generatedComponent()).injectPartnerSettingActivity(
        (PartnerSettingActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
}
