/*
 * Hooks dependency injection into the client detail screen that builds on TrostWebViewActivity.
 * The constructor registers a context-available listener that calls injectActivity. That method
 * takes the component from the lazily built ActivityComponentManager, casts it to
 * TrostClientDetailInjector and injects this activity as a TrostClientDetailActivity; the injected
 * flag limits this to one run. onCreate then takes the SavedStateHandleHolder from the same
 * manager, and onDestroy clears it. The default ViewModel factory is wrapped by
 * DefaultViewModelFactories around the superclass factory.
 */
package com.peldator.trost2.feature.webview.detail;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.webview.TrostWebViewActivity;

public abstract class DetailBaseActivity<B extends ViewDataBinding> extends TrostWebViewActivity<B> implements
    GeneratedComponentManagerHolder {
  DetailBaseActivity(){
    // Registering in the constructor ensures the listener exists before the context becomes
    // available, so injection is not missed.
    registerContextListener();
  }

  private boolean injected = false;

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandle() {
    // When the application is not a GeneratedComponentManager the holder stays null, and onDestroy
    // skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Creation extras are supplied only while the holder reports itself invalid.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Volatile, so a thread reading this field outside the lock sees a fully built manager.
   */
  private volatile ActivityComponentManager cachedComponentManager;
  private final Object componentLock = new Object();

  /** Returns the generated component used to perform injection in this activity. */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Inject this activity if needed. This method is a no-op if the activity has already been
   * injected.
   */
  protected void injectActivity() {
    if (!injected) {
      // The flag is set before injecting, so a later call never injects again, even if this
      // injection throws.
      injected = true;
      ((TrostClientDetailInjector) generatedComponent()).injectTrostClientDetailActivity((TrostClientDetailActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Returns the {@link ViewModelProvider.Factory} used as the default for this activity.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate so the component manager it reads from already exists.
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }


  /**
   * Returns the component manager, creating it lazily.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked: the outer test skips the lock once the manager exists, and the inner test
    // stops two threads that both saw null from each creating one.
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
