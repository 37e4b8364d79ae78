package com.peldator.trost2.feature.counseling.eap;

/**
 * Called by DalneFenActivityBase.injectOnce on the object from generatedComponent().
 */
public interface DalneFenActivityInjector {
  void injectDalneFenActivity(DalneFenActivity dalneFenActivity);
}
