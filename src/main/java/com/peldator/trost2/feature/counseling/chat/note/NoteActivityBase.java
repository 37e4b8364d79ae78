/*
 * Runs NoteActivity's injection once, when a listener added in the constructor learns the Context
 * is available; this class and its constructor are package-private, so the subclass must be in
 * this package.
 */
package com.peldator.trost2.feature.counseling.chat.note;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

abstract class NoteActivityBase extends ExtendedActivity {
  private boolean contextInjected = false;

  NoteActivityBase() {
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            NoteActivityBase.this.injectOnce();
          }
        });
  }

  @Override
  protected void injectOnce() {
    // The first call flips the flag and injects through the component cast to
    // NoteActivityComponent; any later call returns.
    if (!contextInjected) {
      contextInjected = true;
      ((NoteActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
              .injectNoteActivity((NoteActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
