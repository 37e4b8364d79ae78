/*
 * Injects ReservationListActivity once its context becomes available. The constructor registers a
 * listener whose callback calls injectOnce, which casts this object to
 * GeneratedComponentManagerHolder and its component to ReservationListComponent.
 */
package com.peldator.trost2.feature.counseling.chat.reservation;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class HiltReservationListActivity extends ExtendedActivity {

  HiltReservationListActivity() {
    addContextListener();
  }

  /**
   * Java runs this initializer before the constructor body registers the listener, so the flag
   * starts false.
   */
  private boolean injected = false;

  @Override
  protected void injectOnce(
      ) {
    // The flag turns repeat callbacks and direct calls into no-ops. It is set before injecting, so
    // a failed injection is not attempted again.
    if (!injected) {
      injected = true;
      ((ReservationListComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectReservationListActivity(UnsafeCasts.<ReservationListActivity>unsafeCast(this));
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
