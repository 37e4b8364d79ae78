/*
 * Declares the single method that fills a ClientCounselingActivity's injected members.
 */
package com.peldator.trost2.feature.counseling.my;

public interface ClientCounselingActivityInjector {
  void injectClientCounselingActivity(ClientCounselingActivity clientCounselingActivity);
}
