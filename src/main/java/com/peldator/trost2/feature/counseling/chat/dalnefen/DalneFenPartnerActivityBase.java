/*
 * Injects the DalneFenPartnerActivity subclass once its Context is available: the constructor
 * registers a listener whose callback runs injectOnce, which looks up the activity's component and
 * passes the activity to injectDalneFenPartnerActivity.
 */
package com.peldator.trost2.feature.counseling.chat.dalnefen;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class DalneFenPartnerActivityBase extends ExtendedActivity {
  private boolean contextInjected = false;

  DalneFenPartnerActivityBase() {
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            DalneFenPartnerActivityBase.this.injectOnce();
          }
        });
  }

  @Override
  protected void injectOnce() {
    // Setting the flag first makes later calls no-ops; the casts throw unless this is a
    // DalneFenPartnerActivity with a matching component.
    if (!contextInjected) {
      contextInjected = true;
      ((DalneFenPartnerComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
              .injectDalneFenPartnerActivity((DalneFenPartnerActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
