/*
 * Animation resource ids used by the sound player, held in mutable static fields.
 */
package com.peldator.trost2.feature.soundplayer;

public final class SoundPlayerAnimIds {
  public static int sound_player = 2130837568;

  public static int sound_player_gone = 2130837569;

  public static int sound_player_visible = 2130837570;
}
