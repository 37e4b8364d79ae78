/*
 * Registers, during construction, a listener that injects the activity's dependencies once a
 * context is available. injectOnce casts the activity to GeneratedComponentManagerHolder, casts
 * its component to AppleLoginActivityInjector and passes the activity in. A flag limits this to
 * one injection, and the package-private constructor allows only same-package subclasses.
 */
package com.peldator.trost2.domain.web;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class AppleLoginActivityBase extends ExtendedActivity {
  private boolean injected64 = false;

  AppleLoginActivityBase() {
    super();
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

  // Injects the activity's members the first time a context is available.
  @Override
  protected void injectOnce() {
    if (!injected64) {
      // Set before the inject call, so an inject that throws is not retried.
      injected64 = true;
      ((AppleLoginActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAppleLoginActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
