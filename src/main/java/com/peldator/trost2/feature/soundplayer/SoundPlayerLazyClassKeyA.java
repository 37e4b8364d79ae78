/*
 * Holds the fully qualified SoundPlayerViewModel class name as a string key.
 */
package com.peldator.trost2.feature.soundplayer;

public final class SoundPlayerLazyClassKeyA {
	public static String lazyClassKeyName = "com.peldator.trost2.feature.soundplayer.SoundPlayerViewModel";
}
