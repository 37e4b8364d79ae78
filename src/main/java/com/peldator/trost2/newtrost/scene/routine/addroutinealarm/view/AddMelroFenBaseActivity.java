/*
 * Ties an activity to its Hilt activity component. The constructor registers a context listener
 * that injects the NTAddMelroFenActivity subclass once. onCreate gives the component's saved-state
 * holder the default view-model creation extras, and onDestroy clears it. One lazily built
 * ActivityComponentManager serves injection, generatedComponent and the saved-state holder.
 */
package com.peldator.trost2.newtrost.scene.routine.addroutinealarm.view;

import app.ui.sheet.BasePresenter;
import app.ui.sheet.ViewModelActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class AddMelroFenBaseActivity<ViewModel extends BasePresenter> extends ViewModelActivity<ViewModel> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked null check in componentManager sees a manager only once it is fully
     * built.
     */
    private volatile ActivityComponentManager cachedComponentManager;
    private final Object lock;
    private boolean injected;
    /**
     * Set in onCreate; it stays null before that, or when the application is not a
     * GeneratedComponentManager.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Package-private, so only classes in this package can extend it. The listener is registered
     * during construction, so injection is tied to the first context callback.
     */
    AddMelroFenBaseActivity() {
        this.lock = new Object();
        this.injected = false;
        registerContextListener();
    }

    // Members are injected as soon as a context is available.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                AddMelroFenBaseActivity.this.injectOnce();
            }
        });
    }

    private void initSavedStateHandle() {
        // Without a GeneratedComponentManager the holder stays null, and onDestroy checks for
        // that.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are supplied only while the holder reports itself invalid; a valid holder
            // keeps its own.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that view models the activity component knows are built
        // through it, and all others by the wrapped factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate rather than the constructor because getApplication and the creation
        // extras need an attached activity.
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The flag is set before injecting, so a repeated context callback does nothing. The cast
     * fails unless this is an NTAddMelroFenActivity.
     */
    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((AddMelroFenInjector) generatedComponent()).injectNTAddMelroFenActivity((NTAddMelroFenActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the second check inside the lock stops two threads that both saw
        // null from each building a manager, so createComponentManager runs at most once per
        // activity.
        if (this.cachedComponentManager == null) {
            Object obj = this.lock;
            synchronized (obj) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }
}
