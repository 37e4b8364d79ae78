/*
 * Arranges member injection for MentalTherapyMedicineReviewActivity: the constructor registers a
 * context listener, the listener calls injectOnce, and injectOnce hands this object to the
 * component from generatedComponent(), cast to MentalTherapyMedicineReviewActivityInjector.
 */
package com.peldator.trost2.feature.mental.therapy.medicine;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class InjectableMentalTherapyMedicineReviewActivity extends ExtendedActivity {
  InjectableMentalTherapyMedicineReviewActivity() {
    super();
    addContextListener();
  }

  private void addContextListener() {
    // AndroidX invokes the listener when the Context becomes available during onCreate, so the
    // fields are filled before onCreate finishes.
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
      // Set before injecting, so a repeat call, even after a failed injection, does nothing.
      injected = true;
      ((MentalTherapyMedicineReviewActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectMentalTherapyMedicineReviewActivity((MentalTherapyMedicineReviewActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
