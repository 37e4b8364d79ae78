/*
 * Same SoundPlayerViewModel class-name string as SoundPlayerLazyClassKeyA, kept in a separate
 * holder.
 */
package com.peldator.trost2.feature.soundplayer;

public final class SoundPlayerLazyClassKeyB {
	public static String lazyClassKeyName = "com.peldator.trost2.feature.soundplayer.SoundPlayerViewModel";
}
