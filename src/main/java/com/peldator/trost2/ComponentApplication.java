/*
 * Abstract Application base that wires in Hilt dependency injection. Its component manager builds
 * a DaggerAppComponent through a supplier that passes an ApplicationContextModule wrapping this
 * application. onCreate injects the TrostApplication instance before calling super.onCreate, and
 * generatedComponent hands back the manager's component.
 */
package com.peldator.trost2;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

abstract class ComponentApplication extends Application implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private final ApplicationComponentManager componentManagerHolder
            = new ApplicationComponentManager(new ComponentSupplier() {
                        @Override public Object get() {
                          return DaggerAppComponent.builder()
                              .applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(ComponentApplication.this))
                              .build();
                        }
                      });
    private boolean injected = false;

    protected void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so later calls skip injection even if the first
            // attempt throws. The cast requires this object to be a TrostApplication.
            injected = true;
            ((TrostApplicationInjector) generatedComponent()).injectTrostApplication((TrostApplication) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        injectOnce();
        super.onCreate();
    }
    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManagerHolder;
    }
}
