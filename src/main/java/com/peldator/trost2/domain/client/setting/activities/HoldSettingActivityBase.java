/*
 * Injects HoldSettingActivity's fields at most once, after the activity gets a context. A listener
 * registered in the constructor calls injectOnce, which casts the component to
 * HoldSettingActivityInjector and passes it the activity.
 */
package com.peldator.trost2.domain.client.setting.activities;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

abstract class HoldSettingActivityBase extends ExtendedActivity {
   /**
    * Set before injecting, so later callbacks or injectOnce calls return without injecting again.
    */
   private boolean injected = false;

   HoldSettingActivityBase() {
      this.addContextListener();
   }

   private void addContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            HoldSettingActivityBase.this.injectOnce();
         }
      });
   }

   @Override
   protected void injectOnce() {
      if (!this.injected) {
         this.injected = true;
         ((HoldSettingActivityInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectHoldSettingActivity((HoldSettingActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
