/*
 * Requests member injection for PurchaseActivity once, when the activity's context first becomes
 * available. The constructor registers the listener. injectOnce sets injected85 before asking the
 * component, got by casting this to GeneratedComponentManager, to run injectPurchaseActivity, so
 * repeated callbacks or calls do nothing.
 */
package com.peldator.trost2.feature.purchase.purchase;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

abstract class PurchaseActivityBase extends ExtendedActivity {

  private boolean injected85 = false;

  PurchaseActivityBase() {
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        PurchaseActivityBase.this.injectOnce();
      }
    });
  }

  @Override 
  protected void injectOnce() {
    if (!injected85) {
      injected85 = true;
      ((PurchaseActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPurchaseActivity((PurchaseActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
