/*
 * Base activity that runs Hilt member injection for CategoryNewActivity as soon as a context
 * becomes available. The constructor registers that listener. injectOnce checks the injected flag,
 * so any later call, from the listener or elsewhere, does nothing.
 */
package com.peldator.trost2.feature.counseling.category.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CategoryNewActivityBase extends ExtendedActivity {
  private boolean injected = false;

  CategoryNewActivityBase() {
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

  @Override
  protected void injectOnce() {
    if (!injected) {
      // Both casts assume the runtime object is a CategoryNewActivity that implements
      // GeneratedComponentManagerHolder; otherwise a ClassCastException is thrown here.
      injected = true;
      ((CategoryNewActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCategoryNewActivity((CategoryNewActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
