/*
 * Injects dependencies into the credit card registration activity after its context becomes
 * available. Construction registers a listener, and its callback calls injectOnce. That method
 * gets the component held by this activity and calls its registration injector with the activity.
 * The injected flag keeps later calls from injecting again.
 */
package com.peldator.trost2.domain.purchase;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class RegisterCreditCardActivityBase extends ExtendedActivity {

    private boolean injected = false;

    /**
     * Package-private; only subclasses in this package can be created, and each registers its
     * listener here.
     */
    RegisterCreditCardActivityBase() {
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                RegisterCreditCardActivityBase.this.injectOnce();
            }
        });
    }

    @Override
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((RegisterCreditCardActivityInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectRegisterCreditCardActivity((RegisterCreditCardActivity)UnsafeCasts.unsafeCast(this));
        }
    }
}
