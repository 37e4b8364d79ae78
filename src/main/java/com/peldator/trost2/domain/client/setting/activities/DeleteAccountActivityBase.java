/*
 * Injects DeleteAccountActivity's fields at most once, after the activity gets a context. The
 * constructor registers a listener whose callback runs injectOnce, which casts the activity's
 * component to DeleteAccountActivityInjector and passes it the activity.
 */
package com.peldator.trost2.domain.client.setting.activities;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class DeleteAccountActivityBase extends ExtendedActivity {
   /**
    * Set before injecting, so repeated callbacks or later injectOnce calls do nothing.
    */
   private boolean injected = false;

   DeleteAccountActivityBase() {
      this.addContextListener();
   }

   private void addContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            DeleteAccountActivityBase.this.injectOnce();
         }
      });
   }

   @Override
   protected void injectOnce() {
      if (!this.injected) {
         this.injected = true;
         ((DeleteAccountActivityInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDeleteAccountActivity((DeleteAccountActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
