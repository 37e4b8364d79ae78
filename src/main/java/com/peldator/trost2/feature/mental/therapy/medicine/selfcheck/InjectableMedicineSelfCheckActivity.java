/*
 * Arranges member injection for MedicineSelfCheckActivity: the constructor registers a context
 * listener, the listener calls injectOnce, and injectOnce passes this object to the component from
 * generatedComponent(), cast to MedicineSelfCheckActivityInjector.
 */
package com.peldator.trost2.feature.mental.therapy.medicine.selfcheck;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class InjectableMedicineSelfCheckActivity extends ExtendedActivity {
  /**
   * Package-private, so only subclasses in this package can extend it.
   */
  InjectableMedicineSelfCheckActivity() {
    super();
    addContextListener();
  }

  private void addContextListener() {
    // AndroidX calls this listener once the activity's Context is available, during onCreate.
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectOnce();
          }
        });
  }

  private boolean injected = false;

  // Injects the members through the generated component, only on the first call.
  @Override
  protected void injectOnce() {
    if (!injected) {
      // Set before injecting, so later calls do nothing.
      injected = true;
      ((MedicineSelfCheckActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectMedicineSelfCheckActivity((MedicineSelfCheckActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
