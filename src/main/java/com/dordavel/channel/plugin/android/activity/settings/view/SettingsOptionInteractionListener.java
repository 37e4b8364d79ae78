/*
 * Callback a settings row invokes on click with its option type and, for profile rows, its schema
 * key and raw value.
 */
package com.dordavel.channel.plugin.android.activity.settings.view;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.activity.settings.enumerate.OptionType;

public interface SettingsOptionInteractionListener {
    void onOptionClick(OptionType type, @Nullable String key, @Nullable Object value);
}
