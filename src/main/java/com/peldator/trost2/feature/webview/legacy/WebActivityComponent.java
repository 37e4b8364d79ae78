/*
 * Injection contract that fills the @Inject fields of a WebActivity.
 */
package com.peldator.trost2.feature.webview.legacy;

public interface WebActivityComponent {
    void injectWebActivity(WebActivity webActivity);
}
