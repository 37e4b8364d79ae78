/*
 * Injects this activity's dependencies once, as soon as a context becomes available. The
 * constructor registers a context-available listener that calls injectOnce, and the injected53
 * flag stops repeat calls from injecting again. injectOnce asks the generated component for a
 * ReviewActivityInjector and passes this activity to it as a ReviewActivity.
 */
package com.peldator.trost2.domain.review;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

abstract class BaseReviewActivity extends ExtendedActivity {
    /**
     * Becomes true on the first injectOnce call, so later calls do nothing.
     */
    private boolean injected53 = false;

    BaseReviewActivity() {
        super();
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
        if (!injected53) {
            injected53 = true;
            ((ReviewActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectReviewActivity(((ReviewActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
