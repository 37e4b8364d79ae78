/*
 * Arranges member injection for MentalTherapyHospitalWebviewLinkActivity: the constructor
 * registers a context listener, the listener calls injectOnce, and injectOnce hands this object to
 * the component from generatedComponent(), cast to
 * MentalTherapyHospitalWebviewLinkActivityInjector.
 */
package com.peldator.trost2.feature.mental.therapy.hospital;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class InjectableMentalTherapyHospitalWebviewLinkActivity extends ExtendedActivity {
  /**
   * Package-private, so only subclasses in this package can reach it through super().
   */
  InjectableMentalTherapyHospitalWebviewLinkActivity() {
    super();
    addContextListener();
  }

  private void addContextListener() {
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
      // The flag flips before the casts and the call, so if either throws, injection is not
      // retried.
      injected = true;
      ((MentalTherapyHospitalWebviewLinkActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectMentalTherapyHospitalWebviewLinkActivity((MentalTherapyHospitalWebviewLinkActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
