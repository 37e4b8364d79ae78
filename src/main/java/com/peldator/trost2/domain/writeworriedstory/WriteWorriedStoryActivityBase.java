/*
 * Registers a listener from the constructor that injects the activity's dependencies once a
 * context becomes available. The listener calls injectOnce. injectOnce reaches the component
 * through GeneratedComponentManagerHolder, casts it to WriteWorriedStoryActivityInjector and
 * injects this activity. A wrong cast at either step throws ClassCastException.
 */
package com.peldator.trost2.domain.writeworriedstory;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class WriteWorriedStoryActivityBase extends ExtendedActivity {
  private boolean injected65 = false;

  WriteWorriedStoryActivityBase() {
    super();
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  // Injects the activity's members the first time a context is available.
  @Override
  protected void injectOnce() {
    if (!injected65) {
      // Raised before injecting, so repeat calls of this override do nothing, even if the first
      // inject threw.
      injected65 = true;
      ((WriteWorriedStoryActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectWriteWorriedStoryActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
