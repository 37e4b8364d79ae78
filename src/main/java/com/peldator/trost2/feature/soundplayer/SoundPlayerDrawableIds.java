/*
 * Drawable resource ids referenced by the sound player feature. Each is a public static int that
 * is not final, so a read gets the field's current value at that moment. A copy taken earlier will
 * not follow later changes.
 */
package com.peldator.trost2.feature.soundplayer;

public final class SoundPlayerDrawableIds {
  public static int bg_transparent_round_12 = 2131165496;

  public static int black_background_round_top_24dp = 2131165501;

  public static int border_circle_white_round = 2131165513;

  public static int emo_02_fear = 2131165981;

  public static int fold_guide = 2131166030;

  public static int gra_dim = 2131166035;

  public static int handle = 2131166036;

  public static int ic_exit_40 = 2131166127;

  public static int ic_music = 2131166187;

  public static int ic_navi_fold_alpha = 2131166203;

  /**
   * The off and on heart icons sit at adjacent ids.
   */
  public static int ic_navi_heart_40_off = 2131166204;

  public static int ic_navi_heart_40_on = 2131166205;

  public static int ic_navi_share_alpha = 2131166210;

  /**
   * The pause, play and replay icons take three consecutive ids.
   */
  public static int ic_player_pause_64 = 2131166225;

  public static int ic_player_play_64 = 2131166226;

  public static int ic_player_replay_64 = 2131166227;

  public static int ic_sound_info = 2131166287;

  public static int ic_timer_12 = 2131166306;

  public static int ic_timer_40 = 2131166307;

  public static int icon_check = 2131166406;

  public static int icon_emoji_01 = 2131166432;

  public static int img_player_toast_10back = 2131166685;

  public static int img_player_toast_10forward = 2131166686;

  public static int lottie_round_stroke = 2131166797;

  /**
   * The seekbar drawable, its gradient and its thumb take three consecutive ids.
   */
  public static int seekbar_soundplayer = 2131166960;

  public static int seekbar_soundplayer_gradient = 2131166961;

  public static int seekbar_soundplayer_thumb = 2131166962;

  public static int sound_setting = 2131166977;
}
