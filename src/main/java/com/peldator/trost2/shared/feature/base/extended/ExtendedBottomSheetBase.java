/*
 * Connects a bottom sheet fragment to Hilt. A lazily built FragmentComponentManager supplies the
 * component. onAttach wraps the host context and runs member injection once. The layout inflater
 * and the view-model factory go through the same fragment component. The context wrapper is made
 * on the first attach or getContext call and then kept, so a later attach to a different activity
 * fails a state check.
 */
package com.peldator.trost2.shared.feature.base.extended;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

public abstract class ExtendedBottomSheetBase extends ExtendedBottomSheetFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once from the host context by initContextWrapper and not replaced afterwards, which
     * ties the fragment to its first activity.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read from the same context as the wrapper. When true, getContext keeps returning the
     * existing wrapper after the host context is gone.
     */
    private boolean contextCompatFixDisabled;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCompatFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment with the fix active gets null, as the base Fragment would give. With
        // the fix disabled, the earlier wrapper is returned instead.
        if (super.getContext() == null && !contextCompatFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag is set before injecting, so the two onAttach overloads inject only once, and a
     * failed injection is not retried. The cast requires this to be a BottomSheetWebFragment.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((ExtendedBottomSheetWebFragmentInjector) generatedComponent()).injectExtendedBottomSheetWebFragment(UnsafeCasts.<BottomSheetWebFragment>unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext is already set when
        // initContextWrapper reads it.
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapper, so views inflated for this fragment get a context
        // tied to its component and not only to the activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The volatile field makes the unlocked read valid once it is set,
        // and the recheck under the lock keeps createComponentManager to at most one call.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must resolve to this same activity. Otherwise the
        // fragment was kept across activities and the check throws.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        initContextWrapper();
        injectOnce();
    }
}
