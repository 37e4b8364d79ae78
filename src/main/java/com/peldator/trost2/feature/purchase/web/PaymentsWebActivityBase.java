/*
 * Injects the dependencies of a PaymentsWebActivity once its context is available. The constructor
 * registers a listener that calls injectOnce. injectOnce casts the activity's generated component
 * to PaymentsWebComponent and passes itself in to have its fields filled.
 */
package com.peldator.trost2.feature.purchase.web;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

/**
 * Base activity that injects the members of {@link PaymentsWebActivity} once its context is available.
 */
abstract class PaymentsWebActivityBase extends ExtendedActivity {
  /**
   * Guards injectOnce, so injection happens at most once per instance.
   */
  private boolean injected = false;

  PaymentsWebActivityBase() {
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  @Override
  protected void injectOnce() {
    if (injected) {
      return;
    }
    // The flag is set before injecting, so a failed injection is not retried.
    injected = true;
    ((PaymentsWebComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPaymentsWebActivity((PaymentsWebActivity) UnsafeCasts.unsafeCast(this));
  }
}
