/*
 * Injects ClientMainActivity's fields at most once, as soon as the activity has a context. The
 * constructor registers a context-available listener, and the listener calls injectOnce, which
 * casts the activity's component to ClientMainActivityInjector and hands it the activity.
 */
package com.peldator.trost2.domain.client.main;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtensionFragmentActivity;

abstract class ClientMainActivityBase extends ExtensionFragmentActivity {
   /**
    * Set before the component call, so a repeated context callback or a later injectOnce call
    * returns without injecting a second time.
    */
   private boolean injected = false;

   ClientMainActivityBase() {
      this.addContextListener();
   }

   private void addContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            ClientMainActivityBase.this.injectOnce();
         }
      });
   }

   @Override
   protected void injectOnce() {
      if (!this.injected) {
         this.injected = true;
         ((ClientMainActivityInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectClientMainActivity((ClientMainActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
