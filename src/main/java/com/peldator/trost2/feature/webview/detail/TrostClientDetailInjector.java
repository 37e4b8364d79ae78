/*
 * Contract the component implements to fill a TrostClientDetailActivity's dependencies.
 */
package com.peldator.trost2.feature.webview.detail;

public interface TrostClientDetailInjector {
  void injectTrostClientDetailActivity(TrostClientDetailActivity activity);
}
