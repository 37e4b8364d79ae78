/*
 * Wraps the fragment's context so that getContext callers and inflated views use the fragment's
 * generated component, and injects the fragment's members on attach. Both onAttach overloads build
 * the wrapper and inject. The null check in initContextWrapper and the injected flag turn repeat
 * runs into no-ops. The wrapper and contextFixDisabled are set together on the first attach and
 * then kept, which is why a later attach to another activity is rejected.
 */
package com.peldator.trost2.domain.maint;

import dagger.hilt.android.flags.FragmentGetContextFix;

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

import com.peldator.trost2.shared.feature.base.extended.ExtensionFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class ClientMainFragmentBase extends ExtensionFragment {
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  private boolean injected = false;

  /**
   * Builds the wrapper only once, reading contextFixDisabled at the same moment, so the flag stays
   * false until the first attach.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((ClientMainFragmentComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectClientMainFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  // Returns null while detached unless the fragment context fix is disabled.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    // contextFixDisabled can only be true after a wrapper was built, so a detached fragment with
    // the fix disabled gets the wrapper from its last attach.
    initContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A first attach passes because the wrapper is still null. A later one fails unless the
    // wrapper's activity is this same activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(
            wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectOnce();
  }
}
