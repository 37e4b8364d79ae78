/*
 * The constructor registers a context listener that calls injectOnce. injectOnce casts the
 * generated component to IntroChatBotActivityInjector and injects this activity as an
 * IntroChatBotActivity.
 */
package com.peldator.trost2.ui.intro;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

/** The intro chatbot's injecting base: its members are injected once its context is available. */
public abstract class BaseIntroActivity extends ExtendedActivity {

    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    BaseIntroActivity() {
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
            // Set before the cast, so a cast that throws is not retried on a later call.
            injected = true;
            ((IntroChatBotActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                .injectIntroChatBotActivity((IntroChatBotActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
