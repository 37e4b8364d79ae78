/*
 * Injects this activity's members once its context is available: the constructor registers a
 * listener whose callback calls injectOnce, which takes the generated component, treats it as
 * ContentsChannelActivityInjector and hands it this activity as ContentsChannelActivity.
 */
package com.peldator.trost2.domain.channel;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

/** The contents channel's injecting base: its members are injected once its context is available. */
public abstract class BaseContentsChannelActivity extends ExtendedActivity {

    private boolean injected = false;

    BaseContentsChannelActivity() {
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
            // The flag is set before the injector runs, so any later call to injectOnce does
            // nothing.
            injected = true;
            ((ContentsChannelActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                .injectContentsChannelActivity((ContentsChannelActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
