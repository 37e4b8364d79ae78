/*
 * Injects dependencies into the credit card settings activity once its context is ready. A
 * listener added in the constructor calls injectOnce. That method fetches this activity's
 * component, views it as the settings injector and passes the activity in. A boolean flag stops a
 * second injection on the same instance.
 */
package com.peldator.trost2.domain.purchase;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class CreditCardSettingActivityBase extends ExtendedActivity {

    private boolean injected = false;

    CreditCardSettingActivityBase() {
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                CreditCardSettingActivityBase.this.injectOnce();
            }
        });
    }

    @Override
    protected void injectOnce() {
        if (!injected) {
            // Set first, so a repeat callback cannot reach the component lookup again.
            injected = true;
            ((CreditCardSettingActivityInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCreditCardSettingActivity((CreditCardSettingActivity)UnsafeCasts.unsafeCast(this));
        }
    }
}
