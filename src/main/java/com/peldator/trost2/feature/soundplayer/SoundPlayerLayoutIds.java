/*
 * Layout resource ids for the sound player. Only the first three appear in DataBinderMapperImpl's
 * tables, which copy them at class initialisation. The four item layouts are not bound there.
 */
package com.peldator.trost2.feature.soundplayer;

public final class SoundPlayerLayoutIds {
  public static int activity_sound_player = 2131492966;

  public static int fragment_sound_player_bottomsheet = 2131493242;

  public static int fragment_theme_player_bottomsheet = 2131493243;

  public static int item_player_btn_title = 2131493321;

  public static int item_player_partition = 2131493322;

  public static int item_player_seekbar = 2131493323;

  public static int item_player_select_voice = 2131493324;
}
