/*
 * Holds the fully qualified ClientSettingViewModel class name as a string key.
 */
package com.peldator.trost2.domain.client.setting;

public final class ClientSettingLazyKeys {
    public static String lazyClassKeyName = "com.peldator.trost2.domain.client.setting.ClientSettingViewModel";
}
