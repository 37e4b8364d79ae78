/*
 * Arranges for a CouponActivity to be injected from the generated component once its context is
 * available, by registering a listener in the constructor. injectOnce casts the activity to
 * GeneratedComponentManagerHolder to get the component and passes the concrete CouponActivity to
 * CouponActivityInjector. It sets the injected flag first, so any later call returns immediately.
 */
package com.peldator.trost2.domain.coupon;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class BaseCouponActivity extends ExtendedActivity {
    private boolean injected = false;

    BaseCouponActivity() {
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
            ((CouponActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCouponActivity((CouponActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
