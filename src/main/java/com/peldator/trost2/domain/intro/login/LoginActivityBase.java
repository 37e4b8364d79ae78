/*
 * Injects a login activity's members through its generated component when the activity first
 * reports an available context. The constructor registers the listener, and the listener calls
 * injectOnce.
 */
package com.peldator.trost2.domain.intro.login;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class LoginActivityBase extends ExtendedActivity {
  private boolean injected = false;

  LoginActivityBase() {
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
    if (!injected) {
      // The flag is set before the component call, so a re-entrant call returns at once, and a
      // failed injection is not retried.
      injected = true;
      ((LoginActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectLoginActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
