/*
 * Injects ClientSettingActivity's fields at most once, when the activity first gets a context. The
 * constructor registers a context-available listener, and its callback runs injectOnce, which
 * passes the activity to the component's injectClientSettingActivity.
 */
package com.peldator.trost2.domain.client.setting;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

/**
 * The casts throw ClassCastException unless this object implements GeneratedComponentManagerHolder and its component
 * implements ClientSettingActivityInjector.
 */
public abstract class ClientSettingActivityBase extends ExtendedActivity {
   /**
    * Flipped before injecting, so a second context callback or a later injectOnce call returns
    * without injecting again.
    */
   private boolean injected = false;

   /**
    * The listener is registered here, before onCreate runs, so that it is in place when the
    * context-available event is dispatched during onCreate.
    */
   ClientSettingActivityBase() {
      this.addContextListener();
   }

   private void addContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            ClientSettingActivityBase.this.injectOnce();
         }
      });
   }

   @Override
   protected void injectOnce() {
      if (!this.injected) {
         this.injected = true;
         ((ClientSettingActivityInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectClientSettingActivity((ClientSettingActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
