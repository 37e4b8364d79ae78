/*
 * Injects dependencies into the recommendation activity once its context is available. The
 * constructor registers a listener that calls injectOnce. injectOnce casts this activity's
 * component to the recommendation injector and passes the activity to it. The injected flag keeps
 * the injection to the first call only.
 */
package com.peldator.trost2.domain.recommend;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class RecommendActivityBase extends ExtendedActivity {

    private boolean injected = false;

    RecommendActivityBase() {
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                RecommendActivityBase.this.injectOnce();
            }
        });
    }

    @Override
    protected void injectOnce() {
        if (!injected) {
            // Flag flips before the injector call, so any repeat callback skips the lookup.
            injected = true;
            ((RecommendActivityInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectRecommendActivity((RecommendActivity)UnsafeCasts.unsafeCast(this));
        }
    }
}
