/*
 * Gives this package's view-binding activities a lazily built activity component, a one-time
 * injection step, and saved-state handling tied to the activity lifecycle. The constructor
 * registers a context-available listener that calls injectActivity, which reaches the component
 * through generatedComponent and componentManager. onCreate then prepares the saved-state handle
 * holder, and onDestroy clears it. The component manager is shared state guarded by a lock, and
 * the view model factory is routed through Hilt so that injected view models resolve.
 */
package com.peldator.trost2.feature.main.word.share;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Hilt-style base for MindKeyQuateRexActivity. Injection runs from the context-available
 * callback, so the fields are set before any subclass code that follows super.onCreate.
 */
public abstract class ViewBindingShareActivity<B extends ViewBinding>
        extends BindingActivity<B> implements GeneratedComponentManagerHolder
{
    /**
     * Volatile so that a thread skipping the lock in componentManager sees a fully built manager
     * once another thread has published it.
     */
    private volatile ActivityComponentManager activityComponentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Called at most once per activity, under componentManagerLock; subclasses may override it to
     * supply a different manager.
     */
    protected ActivityComponentManager createComponentManager()
    {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent()
    {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager()
    {
        // Double-checked locking: the unlocked check keeps later calls cheap, and the second check
        // inside the lock stops two racing threads from each creating a manager.
        if (activityComponentManager == null)
        {
            synchronized (componentManagerLock)
            {
                if (activityComponentManager == null)
                {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it; registering in the
     * constructor means injection runs at the first context-available dispatch.
     */
    ViewBindingShareActivity() { registerContextListener(); }

    private void registerContextListener()
    {
        addOnContextAvailableListener(
                new OnContextAvailableListener()
                {
                    @Override
                    public void onContextAvailable(Context context)
                    {
                        injectActivity();
                    }
                }
        );
    }

    private SavedStateHandleHolder savedStateHandleHolder;

    private void initSavedStateHandle()
    {
        // The holder is set only when the application implements GeneratedComponentManager. Otherwise it stays null, and
        // onDestroy skips clear.
        if (getApplication() instanceof GeneratedComponentManager)
        {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid())
            {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // Hilt's activity factory wraps the inherited factory, which stays the fallback for view
        // models it does not handle.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (savedStateHandleHolder != null)
        {
            savedStateHandleHolder.clear();
        }
    }

    /**
     * The injected flag turns repeated callbacks into no-ops. If this object is not a
     * MindKeyQuateRexActivity, the cast throws ClassCastException.
     */
    protected void injectActivity()
    {
        if (!injected)
        {
            injected = true;
            // generatedComponent builds the component manager on first use, so injection does not
            // depend on onCreate having run.
            MindKeyQuateRexComponent component =
                    (MindKeyQuateRexComponent) generatedComponent();
            MindKeyQuateRexActivity activity =
                    (MindKeyQuateRexActivity) UnsafeCasts.unsafeCast(this);
            component.injectMindKeyQuateRexActivity(activity);
        }
    }
}
