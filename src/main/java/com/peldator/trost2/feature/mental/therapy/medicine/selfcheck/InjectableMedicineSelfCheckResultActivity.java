package com.peldator.trost2.feature.mental.therapy.medicine.selfcheck;

import Ha.c_2;
import Ha.e_2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

/**
 * Base for MedicineSelfCheckResultActivity. Injection is triggered by the context-available
 * listener registered in the constructor.
 */
public abstract class InjectableMedicineSelfCheckResultActivity extends ExtendedActivity {
  InjectableMedicineSelfCheckResultActivity() {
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
    // Because the flag is set first, a repeated or reentrant call does nothing. A failed injection
    // leaves it set, so there is no retry.
    if (!injected) {
      injected = true;
      ((MedicineSelfCheckResultActivityInjector) ((c_2) e_2.unsafeCast(this)).generatedComponent())
          .injectMedicineSelfCheckResultActivity((MedicineSelfCheckResultActivity) e_2.unsafeCast(this));
    }
  }
}
