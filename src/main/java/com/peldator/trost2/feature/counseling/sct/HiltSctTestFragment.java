package com.peldator.trost2.feature.counseling.sct;

import com.peldator.trost2.shared.feature.base.extended.ExtensionFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for SctFragment. It injects the fragment's use cases once, on the first attach.
 */
public abstract class HiltSctTestFragment extends ExtensionFragment {
  private boolean injectedSct = false;

  @Override
  protected void injectOnce() {
    if (!injectedSct) {
      injectedSct = true;
      ((SctFragmentInjector) generatedComponent()).injectSctFragment(UnsafeCasts.<SctFragment>unsafeCast(this));
    }
  }
}
