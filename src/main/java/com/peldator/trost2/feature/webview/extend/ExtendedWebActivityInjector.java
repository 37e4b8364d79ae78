/*
 * Contract the component implements to fill an ExtendedWebActivity's dependencies.
 */
package com.peldator.trost2.feature.webview.extend;

public interface ExtendedWebActivityInjector {
  void injectExtendedWebActivity(ExtendedWebActivity activity);
}
