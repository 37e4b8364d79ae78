/*
 * Injects UpdateActivity's fields at most once, after the activity gets a context. The constructor
 * registers a listener whose callback runs injectOnce, which casts the component to
 * UpdateActivityInjector and passes it the activity.
 */
package com.peldator.trost2.domain.client.setting.activities;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class UpdateActivityBase extends ExtendedActivity {
   /**
    * Set before injecting, so repeated callbacks or injectOnce calls do nothing.
    */
   private boolean injected = false;

   UpdateActivityBase() {
      this.addContextListener();
   }

   private void addContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            UpdateActivityBase.this.injectOnce();
         }
      });
   }

   @Override
   protected void injectOnce() {
      if (!this.injected) {
         this.injected = true;
         ((UpdateActivityInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectUpdateActivity((UpdateActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
