/*
 * Base for PartnerWebSubActivity that injects it with Hilt once. The constructor registers a
 * context-available listener that calls injectOnce. injectOnce treats the component from
 * generatedComponent() as PartnerWebSubActivityComponent and injects this activity as
 * PartnerWebSubActivity.
 */
package com.peldator.trost2.domain.partner;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class WebSubActivityBase extends ExtendedActivity {
    WebSubActivityBase() { super(); addContextListener(); }

    private boolean injected44 = false;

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
        // The injected44 flag turns every call after the first into a no-op.
        if (injected44) {
            return;
        }
        injected44 = true;
        ((PartnerWebSubActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).
        generatedComponent()).injectPartnerWebSubActivity(
        (PartnerWebSubActivity) UnsafeCasts.<Object>unsafeCast(this));
    }
}
