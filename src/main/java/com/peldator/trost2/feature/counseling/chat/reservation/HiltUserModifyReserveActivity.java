/*
 * Injects UserModifyReserveActivity through the component returned by its own
 * generatedComponent(), triggered by a context-available listener added in the constructor. The
 * casts throw ClassCastException if the runtime object is not a GeneratedComponentManagerHolder or
 * its component lacks UserModifyReserveActivityInjector.
 */
package com.peldator.trost2.feature.counseling.chat.reservation;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

abstract class HiltUserModifyReserveActivity extends ExtendedActivity {

  HiltUserModifyReserveActivity() {
    addContextListener();
  }

  private boolean injected = false;

  @Override
  protected void injectOnce(
      ) {
    // Only the first call injects. The flag is raised before the injector runs, so an exception
    // there leaves the activity marked as injected.
    if (!injected) {
      injected = true;
      ((UserModifyReserveActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectUserModifyReserveActivity(UnsafeCasts.<UserModifyReserveActivity>unsafeCast(this));
    }
  }

  private void addContextListener(
      ) {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }
}
