package com.peldator.trost2.feature.counseling.sct;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for SctActivity. ExtensionActivityBase calls injectOnce when the context first becomes
 * available; this injects the activity through SctActivityComponent, once.
 */
public abstract class HiltSctActivity extends ExtendedActivity {
  private boolean injectedSct = false;

  @Override
  protected void injectOnce() {
    if (!injectedSct) {
      injectedSct = true;
      ((SctActivityComponent) generatedComponent()).injectSctActivity(UnsafeCasts.<SctActivity>unsafeCast(this));
    }
  }
}
