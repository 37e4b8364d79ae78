/*
 * Creates an activity component on first use and injects NTPhoneAuthActivity from it exactly once,
 * triggered by the context listener registered in the constructor. injectActivity casts the
 * component to PhoneAuthActivityInjector and this to NTPhoneAuthActivity before calling the
 * injector. After super.onCreate the same manager hands out a saved-state holder. That holder is
 * given creation extras when invalid and is cleared in onDestroy.
 */
package com.peldator.trost2.newtrost.scene.signup.view;

import app.ui.sheet.BasePresenter;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.ViewModelActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class PhoneAuthActivityBase<ViewModel extends BasePresenter> extends ViewModelActivity<ViewModel> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the lock-free read in componentManager() sees the manager only after it is fully
     * built.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentManagerLock = new Object();
    /**
     * Prevents repeat injection; because it flips first, an exception during injection leaves it
     * true.
     */
    private boolean injected = false;

    private void initSavedStateHandle() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid())
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory remains the fallback inside the returned factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null)
            savedStateHandleHolder.clear();
    }

    protected ActivityComponentManager createComponentManager() {
        // Override to supply another manager; it is called at most once, inside the lock in
        // componentManager().
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            PhoneAuthActivityInjector injector = ((PhoneAuthActivityInjector) this.generatedComponent());
            NTPhoneAuthActivity phoneAuthActivity =
                    UnsafeCasts.unsafeCast(this);
            injector.injectNTPhoneAuthActivity(phoneAuthActivity);
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // The second null check under the lock keeps two racing first callers from each
            // creating a manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    PhoneAuthActivityBase() {
        // Injects as soon as the activity has a context.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {injectActivity();}});
    }
}
