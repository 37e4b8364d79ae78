/*
 * Performs member injection for NotePurchaseActivity a single time, triggered by the listener the
 * constructor registers for when the context becomes available. injectOnce sets injected86 first.
 * It then casts this to GeneratedComponentManager and passes the activity to its component's
 * injectNotePurchaseActivity. Later calls see the flag and return.
 */
package com.peldator.trost2.feature.purchase.purchasenote;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class NotePurchaseActivityBase extends ExtendedActivity {

  private boolean injected86 = false;

  NotePurchaseActivityBase() {
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        NotePurchaseActivityBase.this.injectOnce();
      }
    });
  }

  @Override 
  protected void injectOnce() {
    if (!injected86) {
      injected86 = true;
      ((NotePurchaseActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectNotePurchaseActivity((NotePurchaseActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
