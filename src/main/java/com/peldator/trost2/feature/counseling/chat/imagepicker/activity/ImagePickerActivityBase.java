/*
 * Injects ImagePickerActivity dependencies once, triggered by a context-available listener
 * registered in the constructor and routed through the activity's component as an
 * ImagePickerComponent.
 */
package com.peldator.trost2.feature.counseling.chat.imagepicker.activity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class ImagePickerActivityBase extends ExtendedActivity {
  private boolean contextInjected = false;

  ImagePickerActivityBase() {
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            ImagePickerActivityBase.this.injectOnce();
          }
        });
  }

  @Override
  protected void injectOnce() {
    // The flag is set before the component call, so a repeat call from the listener or from any
    // caller of the overridden ExtendedActivity method injects nothing more.
    if (!contextInjected) {
      contextInjected = true;
      ((ImagePickerComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
              .injectImagePickerActivity((ImagePickerActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
