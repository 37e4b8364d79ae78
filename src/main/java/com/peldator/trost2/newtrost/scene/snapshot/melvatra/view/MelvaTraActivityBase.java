/*
 * Hooks an activity into Hilt-style dependency injection. The constructor registers a
 * context-available listener that casts the lazily built activity component to
 * MelvaTraActivityInjector and injects this activity once. onCreate then fetches the component's
 * SavedStateHandleHolder and fills its extras if needed, and onDestroy clears it. View models come
 * from a factory that wraps the superclass default. Every component lookup goes through
 * componentManager(), which builds the manager on first use.
 */
package com.peldator.trost2.newtrost.scene.snapshot.melvatra.view;

import app.ui.sheet.BasePresenter;
import app.ui.sheet.ViewModelActivity;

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
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for NTMelvaTraActivity only: injectActivity casts this to that type, so any other
 * subclass fails at injection.
 */
public abstract class MelvaTraActivityBase<ViewModel extends BasePresenter> extends ViewModelActivity<ViewModel> implements
        GeneratedComponentManagerHolder {
    /**
     * Created lazily by componentManager(). It is volatile so that threads skipping the lock see
     * the manager only after it is fully built.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Set before the inject call, so a second context-available event, or a retry after the inject
     * call throws, does nothing.
     */
    private boolean injected = false;

    /**
     * The constructor is package-private, so only subclasses in this package can extend the class.
     */
    MelvaTraActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectActivity();
                    }
                });
    }

    private void initSavedStateHandle() {
        // Without a GeneratedComponentManager the holder stays null, and onDestroy skips
        // clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are supplied only when the holder reports itself invalid; a holder that is
            // still valid keeps the extras it already has.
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
        // The superclass default factory is passed in as the delegate that Hilt's activity factory
        // wraps.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    /**
     * Overridable hook that componentManager() calls at most once, under componentLock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {

            injected = true;
            ((MelvaTraActivityInjector) generatedComponent()).injectNTMelvaTraActivity(UnsafeCasts.unsafeCast(this));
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
