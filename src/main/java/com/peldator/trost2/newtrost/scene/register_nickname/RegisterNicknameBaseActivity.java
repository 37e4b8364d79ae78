/*
 * Abstract ExtendedActivity base that injects RegisterNicknameActivity when its context becomes
 * available. The listener added in the constructor calls injectOnce. injectOnce gets the component
 * by casting this to GeneratedComponentManagerHolder, so it throws a ClassCastException if the
 * runtime class does not implement that interface.
 */
package com.peldator.trost2.newtrost.scene.register_nickname;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class RegisterNicknameBaseActivity extends ExtendedActivity {

    RegisterNicknameBaseActivity() {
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

    private boolean injected = false;
    /**
     * Replaces ExtendedActivity's injectOnce, and the injected flag keeps repeated calls from
     * injecting a second time.
     */
    @Override
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((RegisterNicknameActivityComponent) ((GeneratedComponentManagerHolder)(UnsafeCasts.unsafeCast(this))).generatedComponent())
                    .injectRegisterNicknameActivity(((RegisterNicknameActivity) (UnsafeCasts.unsafeCast(this))));
        }

    }
}
