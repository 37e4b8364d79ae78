/*
 * Supplies Hilt wiring for UserInformationActivity. A context-available listener registered in the
 * constructor triggers a single injection through the activity component, which componentManager
 * creates lazily with double-checked locking. onCreate then binds the saved state handle holder to
 * the default view model extras, and onDestroy clears that holder. View models are built through
 * Hilt's activity factory, which wraps the default one.
 */
package com.peldator.trost2.domain.mypage;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class UserInformationBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
   private SavedStateHandleHolder savedStateHandleHolder;
   /**
    * Volatile so the unlocked read in componentManager sees a fully constructed manager.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   UserInformationBaseActivity() {
      this.addContextListener();
   }

   private void addContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            UserInformationBaseActivity.this.injectIfNeeded();
         }
      });
   }

   // Only an application with a generated component provides a saved state handle holder
   private void initSavedStateHandle() {
      // The holder field is set only for a GeneratedComponentManager; otherwise it stays null.
      // Extras are supplied only while the holder reports invalid.
      if (this.getApplication() instanceof GeneratedComponentManager
            && (this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder()).isInvalid()) {
         this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory with Hilt's activity factory, which draws on this activity's
      // component.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Overridable hook, called at most once, under componentManagerLock, by componentManager.
    */
   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   protected void injectIfNeeded() {
      // Injection runs at most once even if the listener fires again, and the flag is set before
      // injecting.
      if (!this.injected) {
         this.injected = true;
         ((UserInformationActivityComponent)this.generatedComponent()).injectUserInformationActivity(UnsafeCasts.<UserInformationActivity>unsafeCast(this));
      }
   }

   @Override
   @CallSuper
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs after super.onCreate so the holder receives this activity's default view model
      // creation extras.
      this.initSavedStateHandle();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // The holder is null when the application is not a GeneratedComponentManager.
      SavedStateHandleHolder holder = this.savedStateHandleHolder;
      if (holder != null) {
         holder.clear();
      }
   }

   @Override
   public final ActivityComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            // The second null check under the lock stops two racing threads from each creating a
            // manager.
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }
}
