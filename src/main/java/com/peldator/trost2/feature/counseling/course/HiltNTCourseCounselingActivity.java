/*
 * Connects NTCourseCounselingActivity to Hilt. It lazily creates one ActivityComponentManager,
 * injects the activity's fields when its context becomes available, and routes default view model
 * creation through Hilt's factory. onCreate then picks up the manager's SavedStateHandleHolder and
 * onDestroy clears it, so the holder lives as long as the activity. The volatile
 * cachedComponentManager and the injected flag are the state these steps share.
 */
package com.peldator.trost2.feature.counseling.course;

import app.ui.sheet.BasePresenter;
import app.ui.sheet.ViewModelActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltNTCourseCounselingActivity<ViewModel extends BasePresenter> extends ViewModelActivity<ViewModel> implements GeneratedComponentManagerHolder {

  private volatile ActivityComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Returns the component manager. Override {@code createComponentManager} for the actual
   * creation.
   */
  @Override
  public final ActivityComponentManager componentManager(
      ) {
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          // The manager is created under componentManagerLock with a second null check, so
          // concurrent first calls still produce a single manager.
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  private void initSavedStateHandle() {
    // When the application object is not a Hilt GeneratedComponentManager, the holder stays null,
    // which is why onDestroy checks for null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are supplied only while the holder reports itself invalid; otherwise it keeps its
      // current state.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Creates the component manager. Override this if you need a custom
   * {@link ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager(
      ) {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects the Activity if not already injected.
   */
  protected void injectActivity(
      ) {
    // This runs from the context listener. The flag makes later calls no-ops, and it is set before
    // injecting, so a failed injection is not repeated.
    if (!injected) {
      injected = true;
      ((NTCourseCounselingActivityComponent) generatedComponent()).injectNTCourseCounselingActivity(UnsafeCasts.<NTCourseCounselingActivity>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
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
   * Although declared after the methods, this initializer still runs before the constructor body
   * registers the listener.
   */
  private boolean injected = false;

  HiltNTCourseCounselingActivity() {
    super();
    addContextListener();
  }

  private void addContextListener(
      ) {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }
}
