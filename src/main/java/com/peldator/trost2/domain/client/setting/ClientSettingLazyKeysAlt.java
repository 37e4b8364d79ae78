/*
 * Holds the same ClientSettingViewModel class-name string as ClientSettingLazyKeys.
 */
package com.peldator.trost2.domain.client.setting;

public final class ClientSettingLazyKeysAlt {
    public static String lazyClassKeyName = "com.peldator.trost2.domain.client.setting.ClientSettingViewModel";
}
