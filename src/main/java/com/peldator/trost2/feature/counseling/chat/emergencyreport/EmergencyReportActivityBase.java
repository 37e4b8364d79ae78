/*
 * Fields of an EmergencyReportActivity are injected when the activity's Context first becomes
 * available, through a listener added in the constructor.
 */
package com.peldator.trost2.feature.counseling.chat.emergencyreport;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class EmergencyReportActivityBase extends ExtendedActivity {
  private boolean contextInjected = false;

  /**
   * Registering in the constructor puts the listener in place before onCreate, where the activity
   * reports its Context as available.
   */
  EmergencyReportActivityBase() {
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            EmergencyReportActivityBase.this.injectOnce();
          }
        });
  }

  @Override
  protected void injectOnce() {
    // Only the first call injects; the component must implement EmergencyReportComponent or the
    // cast throws.
    if (!contextInjected) {
      contextInjected = true;
      ((EmergencyReportComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
              .injectEmergencyReportActivity((EmergencyReportActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
