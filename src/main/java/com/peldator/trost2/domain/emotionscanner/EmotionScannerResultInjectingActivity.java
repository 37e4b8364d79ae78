/*
 * Base for EmotionScannerResultActivity that injects Hilt dependencies a single time, driven by
 * the context-available callback. The constructor adds the callback, which calls injectOnce.
 * injectOnce casts the activity's generated component to EmotionScannerResultActivityInjector and
 * injects the concrete EmotionScannerResultActivity.
 */
package com.peldator.trost2.domain.emotionscanner;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class EmotionScannerResultInjectingActivity extends ExtendedActivity {
    /**
     * Marks that injection has already happened for this instance.
     */
    private boolean injected = false;

    /**
     * Only same-package subclasses can call this constructor, and it registers the listener right
     * away.
     */
    EmotionScannerResultInjectingActivity() {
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

    /**
     * The flag is flipped before the inject call, so further calls do nothing even if injection
     * throws. The casts fail unless this object is an EmotionScannerResultActivity that holds a
     * component.
     */
    @Override
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((EmotionScannerResultActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEmotionScannerResultActivity((EmotionScannerResultActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
