/*
 * The constructor registers a listener whose callback reaches SyveVoBoardActivityComponent by
 * casting this to GeneratedComponentManagerHolder. The activity hierarchy must implement that
 * interface, or the cast throws ClassCastException.
 */
package com.peldator.trost2.domain.mental;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;

/**
 * Base for SyveVoBoardActivity. It injects the activity's members once, when a context first
 * becomes available.
 */
public abstract class SyveVoBoardActivityBase extends ExtendedActivity {
  /**
   * Once true it stays true, even if the injection call throws, so injectOnce injects at most once
   * per instance.
   */
  private boolean injected = false;

  SyveVoBoardActivityBase() {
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
      injected = true;
      ((SyveVoBoardActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSyveVoBoardActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
