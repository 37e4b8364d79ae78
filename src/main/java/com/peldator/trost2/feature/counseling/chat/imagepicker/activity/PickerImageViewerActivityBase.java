/*
 * Performs one-time member injection for PickerImageViewerActivity: once the activity reports its
 * Context, the listener calls injectOnce, which casts the activity to a component holder and hands
 * itself to injectPickerImageViewerActivity.
 */
package com.peldator.trost2.feature.counseling.chat.imagepicker.activity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class PickerImageViewerActivityBase extends ExtendedActivity {
  private boolean contextInjected = false;

  PickerImageViewerActivityBase() {
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            PickerImageViewerActivityBase.this.injectOnce();
          }
        });
  }

  @Override
  protected void injectOnce() {
    // Later calls see the flag already true and return at once; the cast to
    // PickerImageViewerActivity fails for any other subclass.
    if (!contextInjected) {
      contextInjected = true;
      ((PickerImageViewerComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
              .injectPickerImageViewerActivity((PickerImageViewerActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
