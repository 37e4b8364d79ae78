/*
 * Injects dependencies into the client profile activity once a context is available. The
 * constructor registers a listener that calls injectOnce. That method reads the component from
 * this activity and, through the profile injector interface, passes the activity to be filled. A
 * flag ensures only the first call injects.
 */
package com.peldator.trost2.domain.profilepartner;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class ProfileClientActivityBase extends ExtendedActivity {

    private boolean injected = false;

    ProfileClientActivityBase() {
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                ProfileClientActivityBase.this.injectOnce();
            }
        });
    }

    @Override
    protected void injectOnce() {
        if (!injected) {
            // Next, both casts are checked at runtime: this must hold a component implementing
            // ProfileClientActivityInjector and must be a ProfileClientActivity, or a
            // ClassCastException is thrown.
            injected = true;
            ((ProfileClientActivityInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectProfileClientActivity((ProfileClientActivity)UnsafeCasts.unsafeCast(this));
        }
    }
}
