/*
 * Reports the sound player feature as enabled; provide() returns true unconditionally.
 */
package com.peldator.trost2.feature.soundplayer;

public final class SoundPlayerFeatureFlag {
  public static boolean provide() {
    return true;
  }
}
