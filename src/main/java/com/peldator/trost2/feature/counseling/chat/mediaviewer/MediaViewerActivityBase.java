/*
 * Hooks MediaViewerActivity into injection: a listener added at construction calls injectOnce when
 * the Context is available, and the first call passes the activity to its component's
 * injectMediaViewerActivity.
 */
package com.peldator.trost2.feature.counseling.chat.mediaviewer;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

public abstract class MediaViewerActivityBase extends ExtendedActivity {
  private boolean contextInjected = false;

  MediaViewerActivityBase() {
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            MediaViewerActivityBase.this.injectOnce();
          }
        });
  }

  @Override
  protected void injectOnce() {
    // Without this guard a second call would inject again; the flag is raised before the call, so
    // even an injection that throws is not retried.
    if (!contextInjected) {
      contextInjected = true;
      ((MediaViewerComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
              .injectMediaViewerActivity((MediaViewerActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
