/*
 * Declares the entry point that fills an ExtendedActivity's injected fields.
 */
package com.peldator.trost2.shared.feature.base.extended;

public interface ExtensionActivityInjector {
    void injectExtensionActivity(ExtendedActivity extendedActivity);
}
