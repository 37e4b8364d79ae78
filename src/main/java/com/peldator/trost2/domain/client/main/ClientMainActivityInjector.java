/*
 * Entry point on the component that fills the fields of one ClientMainActivity.
 */
package com.peldator.trost2.domain.client.main;

public interface ClientMainActivityInjector {
  void injectClientMainActivity(ClientMainActivity clientMainActivity);
}
