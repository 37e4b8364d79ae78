/*
 * Component entry point that sets an ExtensionFragment's injected fields in one call.
 */
package com.peldator.trost2.shared.feature.base.extended;

public interface ExtensionFragmentInjector {
    void injectExtensionFragment(ExtensionFragment extensionFragment);
}
