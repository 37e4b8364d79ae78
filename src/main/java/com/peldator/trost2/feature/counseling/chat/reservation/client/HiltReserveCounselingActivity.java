/*
 * Injects ReserveCounselingActivity when its context becomes available. A listener registered in
 * the constructor calls injectOnce, which reaches the activity's component through
 * GeneratedComponentManagerHolder and casts it to ReserveCounselingActivityComponent.
 */
package com.peldator.trost2.feature.counseling.chat.reservation.client;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

abstract class HiltReserveCounselingActivity extends ExtendedActivity {

  HiltReserveCounselingActivity() {
    addContextListener();
  }

  private boolean injected = false;

  @Override
  protected void injectOnce(
      ) {
    // The flag guards against a second context callback or an explicit injectOnce call injecting
    // the same fields twice. It is set before the injection call itself.
    if (!injected) {
      injected = true;
      ((ReserveCounselingActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectReserveCounselingActivity(UnsafeCasts.<ReserveCounselingActivity>unsafeCast(this));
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
