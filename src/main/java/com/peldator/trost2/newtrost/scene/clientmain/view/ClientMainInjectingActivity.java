/*
 * Abstract activity base that hooks Hilt injection into NTClientMainActivity. The constructor
 * registers a context-available listener that calls injectOnce. injectOnce takes the component
 * from a lazily built ActivityComponentManager and injects this instance, cast to
 * NTClientMainActivity. onCreate attaches a SavedStateHandleHolder, but only when the application
 * is a GeneratedComponentManager, and onDestroy clears it.
 */
package com.peldator.trost2.newtrost.scene.clientmain.view;

import app.ui.sheet.ViewModelActivity;
import app.ui.sheet.BasePresenter;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class ClientMainInjectingActivity<ViewModel extends BasePresenter> extends ViewModelActivity<ViewModel> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the double-checked locking in componentManager never hands another thread a
     * reference to a partly built manager.
     */
    private volatile ActivityComponentManager componentManager = null;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Registered in the constructor so the listener is already in place when the context first
     * becomes available, before any subclass code after super.onCreate runs.
     */
    ClientMainInjectingActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }
    
    private void initSavedStateHandle() {
        // When the application is not a GeneratedComponentManager, the holder stays null, which is
        // why onDestroy checks for null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid, so a holder that is
            // already valid keeps its existing extras.
            if (savedStateHandleHolder.isInvalid()) {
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
        // Wraps the superclass factory in Hilt's activity factory instead of replacing it.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        initSavedStateHandle();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Guards injection: once set, later calls, such as another context-available event, do
     * nothing.
     */
    private boolean injected = false;
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((NTClientMainActivityComponent) generatedComponent())
                    .injectNTClientMainActivity(((NTClientMainActivity) (UnsafeCasts.unsafeCast(this))));
        }
    }

    /**
     * First check without the lock, then a second check under the lock, so concurrent callers all
     * get one shared manager.
     */
    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
