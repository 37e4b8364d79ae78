/*
 * Component entry point that sets all of an ExtensionFragmentActivity's injected fields in one
 * call.
 */
package com.peldator.trost2.shared.feature.base.extended;

public interface ExtensionFragmentActivityInjector {
    void injectExtensionFragmentActivity(ExtensionFragmentActivity extensionFragmentActivity);
}
