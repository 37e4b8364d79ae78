/*
 * Injects a CounselingCheckActivity through the generated component as soon as the activity's
 * context becomes available, using a listener added in the constructor. The component is reached
 * by casting the activity to GeneratedComponentManagerHolder. The injected flag makes injectOnce
 * run the injector at most once, however many times it is called.
 */
package com.peldator.trost2.domain.counselingcheck;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class BaseCounselingCheckActivity extends ExtendedActivity {
    private boolean injected = false;

    BaseCounselingCheckActivity() {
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
            ((CounselingCheckActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCounselingCheckActivity((CounselingCheckActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
