/*
 * Routes lifecycle events to a CounselingProgressObserver. ON_START calls onBackFromCounseling,
 * ON_STOP calls onOutFromCounseling, and every other event is ignored. When a MethodCallsLogger is
 * given, each call happens only if the logger approves it.
 */
package com.peldator.trost2.feature.counseling.chat.chatroom;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CounselingProgressObserver_LifecycleAdapter implements GeneratedAdapter {
  final CounselingProgressObserver observer;

  CounselingProgressObserver_LifecycleAdapter(CounselingProgressObserver observer) {
    this.observer = observer;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Calls flagged onAny invoke nothing, so each observer method runs only on its own event.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onBackFromCounseling", 1)) {
        observer.onBackFromCounseling();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onOutFromCounseling", 1)) {
        observer.onOutFromCounseling();
      }
      return;
    }
  }
}
