/*
 * Forwards lifecycle events to the wrapped observer: ON_START calls onBackFromCounseling and
 * ON_STOP calls onOutFromCounseling, while every other event is ignored. When a logger is passed,
 * each call runs only if the logger approves that method name with call type 1.
 */
package com.peldator.trost2.domain.chatroom.view;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CounselingProgressObserver_LifecycleAdapter implements GeneratedAdapter {
  final CounselingProgressObserver observer;

  CounselingProgressObserver_LifecycleAdapter(CounselingProgressObserver counselingProgressObserver) {
    this.observer = counselingProgressObserver;
  }

  @Override
  public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event liveLifeCycle,
      boolean isGenerate, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // When isGenerate is true, the method returns before dispatching, so the observer is not
    // called for that pass.
    if (isGenerate) return;
    if (liveLifeCycle == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onBackFromCounseling", 1)) {
        observer.onBackFromCounseling();
      }

    } else if (liveLifeCycle == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onOutFromCounseling", 1)) {
        observer.onOutFromCounseling();
      }

    }
  }
}
