/*
 * Sets up Hilt injection for SampleActivity on a plain AppCompatActivity. It lazily creates an
 * ActivityComponentManager, exposes that manager's component and routes ViewModel creation through
 * Hilt's activity factory. The constructor registers a context listener that injects the activity
 * once. onCreate then prepares the saved-state holder, and onDestroy clears it. componentManager
 * uses double-checked locking on a volatile field, so concurrent callers get a single manager.
 */
package com.peldator.trost2.feature.sample;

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

/**
 * Base activity that creates the component manager and injects the members of {@link SampleActivity}.
 */
public abstract class SampleActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {

  private final Object componentLock = new Object();

  /**
   * Volatile, so a manager published under the lock is seen fully built by threads that read it
   * without locking.
   */
  private volatile ActivityComponentManager cachedComponentManager;

  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  SampleActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * This runs only when the application is a GeneratedComponentManager. Otherwise the holder stays null, and onDestroy
   * allows for that.
   */
  private void initSavedStateHandles() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager()
          .getSavedStateHandleHolder();
      // Extras are supplied only when the holder is invalid, so a holder that is already valid
      // keeps the extras it has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory, so Hilt can build injected ViewModels and fall back to the
    // default factory for other ViewModels.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Overridable hook that componentManager calls at most once per activity, under the lock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (injected) {
      return;
    }
    // The flag is set before injecting, so a second listener call or a failed injection does not
    // run injection again.
    injected = true;
    ((SampleActivityComponent) generatedComponent()).injectSampleActivity((SampleActivity) UnsafeCasts.unsafeCast(this));
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the holder is prepared only once the activity has been
    // created.
    initSavedStateHandles();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check covers applications that are not a GeneratedComponentManager, where the
    // holder is never assigned.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer check skips locking once the manager exists. The inner check, made under the lock,
    // stops two threads that both saw null from each creating a manager.
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }
}
