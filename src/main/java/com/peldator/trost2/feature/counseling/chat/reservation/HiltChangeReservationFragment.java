/*
 * Connects ChangeReservationFragment to Hilt. It lazily builds one FragmentComponentManager, wraps
 * the host context so that getContext and layout inflation see the component, and injects fields
 * the first time the fragment is attached. componentManager supplies the component that
 * injectIfNeeded casts to ChangeReservationFragmentInjector. Both onAttach overloads run
 * ensureContextWrapper before injectIfNeeded, so the wrapper exists by the time injection runs.
 * The wrapper, the cached manager and the injected flag all persist across repeated attaches.
 */
package com.peldator.trost2.feature.counseling.chat.reservation;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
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

import com.peldator.trost2.shared.feature.base.extended.ExtendedBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltChangeReservationFragment extends ExtendedBottomSheetFragment implements GeneratedComponentManagerHolder {

  private ContextWrapper contextWrapper;

  /**
   * This flag stays false until ensureContextWrapper reads it. Until then, getContext returns null
   * whenever the host context is null.
   */
  private boolean fragmentGetContextFixDisabled;

  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void ensureContextWrapper() {
    // The wrapper is built only once and every later attach reuses it. That is why
    // onAttach(Activity) checks that the new activity matches the one already wrapped.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the fix active, a detached fragment (host context null) reports null instead of a stale
    // wrapper. With the fix disabled, the wrapper from the last attach is still returned after
    // detach, because the flag can only be true once a wrapper exists.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns a cached or created new instance of FragmentComponentManager.
   *
   * <p>Override createComponentManager() for the actual creation, when necessary.
   */
  @Override
  public final FragmentComponentManager componentManager(
      ) {
    // This uses double-checked locking. The volatile field lets the unlocked read see a fully
    // assigned manager, and the second check inside the lock stops two threads from both creating
    // one.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * The actual creation of FragmentComponentManager. It is overridable.
   */
  protected FragmentComponentManager createComponentManager(
      ) {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the Fragment if not already injected.
   */
  protected void injectIfNeeded(
      ) {
    if (!injected) {
      injected = true;
      ((ChangeReservationFragmentInjector) generatedComponent()).injectChangeReservationFragment(UnsafeCasts.<ChangeReservationFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // If a context was already wrapped for getContext(), the activity must match the one
    // used by that ContextWrapper.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
