/*
 * Supplies a fixed boolean: provide returns true on every call.
 */
package com.peldator.trost2.domain.client.setting;

public final class DefaultTrueProvider {
    public static boolean provide() {
        return true;
    }
}
