/*
 * Builds an activity-level dependency component lazily and uses it to inject NTTaldaDexActivity
 * once, as soon as a context exists. The constructor's context listener calls injectActivity,
 * which reads the component through componentManager(). onCreate then asks the same manager for a
 * saved-state holder, and onDestroy clears that holder. getDefaultViewModelProviderFactory layers
 * the activity factory over the superclass one.
 */
package com.peldator.trost2.newtrost.scene.setting.taldadex.view;

import app.ui.sheet.ViewModelActivity;
import app.ui.sheet.BasePresenter;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for NTTaldaDexActivity; injectActivity casts this to that type, so any other subclass fails
 * at injection.
 */
public abstract class TaldaDexActivityBase<ViewModel extends BasePresenter> extends ViewModelActivity<ViewModel> implements GeneratedComponentManagerHolder {
    /**
     * Volatile because componentManager() reads it outside the lock; without it another thread
     * could see a half-built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentManagerLock = new Object();
    /**
     * Flips before the component is touched, so injection is attempted once per activity instance.
     */
    private boolean injected = false;

    private void initSavedStateHandle() {
        // Without a GeneratedComponentManager the holder stays null and onDestroy skips it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras come from getDefaultViewModelCreationExtras and are set only while the holder
            // reports itself invalid.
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
        // Keeps the superclass factory as the fallback inside the activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the manager if context-time injection already created it; otherwise this call
        // builds it.
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null)
            savedStateHandleHolder.clear();
    }

    /**
     * Overridable hook; componentManager() makes sure it runs at most once per activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            // ClassCastException if the component does not implement TaldaDexActivityInjector.
            TaldaDexActivityInjector injector = ((TaldaDexActivityInjector) this.generatedComponent());
            NTTaldaDexActivity taldaDexActivity =
                    UnsafeCasts.unsafeCast(this);
            injector.injectNTTaldaDexActivity(taldaDexActivity);
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first check skips locking once the manager exists; the second, under the lock, stops
        // two first callers from both creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Package-private: only subclasses declared in this package can extend it.
     */
    TaldaDexActivityBase() {
        // Injects as soon as the activity has a context.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {injectActivity();}});
    }
}
