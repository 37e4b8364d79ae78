/*
 * Gives a FragmentActivity its Hilt activity component. The constructor registers a
 * context-available listener that injects members once. onCreate fills the SavedStateHandleHolder
 * behind Hilt view models, and onDestroy clears it. One lazily built ActivityComponentManager
 * backs injection, generatedComponent and the wrapped default view-model factory.
 */
package com.peldator.trost2.shared.feature.base.extended;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

abstract class ExtensionFragmentActivityBase
        extends
        FragmentActivity
        implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    private boolean injected = false;

    ExtensionFragmentActivityBase() {
        // The listener must exist before onCreate, because ComponentActivity fires
        // context-available callbacks inside super.onCreate. Fields are therefore set before
        // subclass code that follows that call.
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectOnce();
                    }
                });
    }

    private void initSavedStateHolder() {
        // A non-Hilt Application leaves the holder null, and onDestroy then has nothing to clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                // An invalid holder is seeded with the default creation extras before any view
                // model reads saved state.
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // The flag is set ahead of the injection call, so a throwing injection is never
            // attempted again on this instance.
            injected = true;
            ((ExtensionFragmentActivityInjector) generatedComponent()).injectExtensionFragmentActivity(UnsafeCasts.<ExtensionFragmentActivity>unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHolder();
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first. The holder is then cleared only if onCreate assigned it.
        super.onDestroy();

        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
