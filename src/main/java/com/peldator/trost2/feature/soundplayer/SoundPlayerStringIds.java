/*
 * String resource ids for the sound player. They are kept as mutable static ints, so each read
 * sees the field's current value.
 */
package com.peldator.trost2.feature.soundplayer;

public final class SoundPlayerStringIds {
  public static int sound_adjust_title = 2131821124;

  public static int sound_current_combination_count = 2131821125;

  public static int sound_current_speed = 2131821126;

  public static int sound_follow_toast = 2131821127;

  public static int sound_remaining_time = 2131821128;

  public static int sound_set_background_media = 2131821129;

  public static int sound_set_melody_media = 2131821130;

  public static int sound_wifi_notice = 2131821131;
}
