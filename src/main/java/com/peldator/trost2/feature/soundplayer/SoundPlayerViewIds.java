/*
 * View resource ids for the sound player's layouts, one public static int per view, listed in
 * ascending id order. Numbered sets keep matching suffixes across their families, and within a
 * family the ids are consecutive. For example, lottie_playing_icon_1 to _3 are 2131298096 to
 * 2131298098. Nothing here enforces that pattern, so look each id up by name rather than adding an
 * offset to the first one.
 */
package com.peldator.trost2.feature.soundplayer;

public final class SoundPlayerViewIds {
  public static int animation_view = 2131296377;

  public static int background_image = 2131296396;

  public static int bottom_sheet = 2131296465;

  public static int bottomsheet_touch = 2131296466;

  public static int btn_close = 2131296521;

  public static int btn_fold = 2131296546;

  public static int btn_follow = 2131296547;

  public static int btn_info = 2131296551;

  public static int btn_play = 2131296581;

  /**
   * Speaker 1 and speaker 2 each have a button plus active, content, image and title views. The
   * ten ids run consecutively from 2131296626 to 2131296635, five per speaker.
   */
  public static int btn_select_speaker_1 = 2131296626;

  public static int btn_select_speaker_1_active = 2131296627;

  public static int btn_select_speaker_1_content = 2131296628;

  public static int btn_select_speaker_1_image = 2131296629;

  public static int btn_select_speaker_1_title = 2131296630;

  public static int btn_select_speaker_2 = 2131296631;

  public static int btn_select_speaker_2_active = 2131296632;

  public static int btn_select_speaker_2_content = 2131296633;

  public static int btn_select_speaker_2_image = 2131296634;

  public static int btn_select_speaker_2_title = 2131296635;

  public static int btn_share = 2131296640;

  public static int btn_speed = 2131296646;

  public static int btn_submit = 2131296653;

  public static int btn_timer = 2131296655;

  /**
   * btn_timer, its 12dp variant and the counting entry occupy three consecutive ids.
   */
  public static int btn_timer_12dp = 2131296656;

  public static int btn_timer_counting = 2131296657;

  public static int cdBottomSheet = 2131296716;

  public static int clInnerPadding = 2131297282;

  public static int clParent = 2131297287;

  public static int gradient_layout = 2131297641;

  public static int image_fold_guide = 2131297762;

  /**
   * image_icon_1 to _3 and image_playing_icon_1 to _3 are separate families. image_playing_icon_1
   * is eight ids above image_icon_1, not directly after image_icon_3.
   */
  public static int image_icon_1 = 2131297763;

  public static int image_icon_2 = 2131297764;

  public static int image_icon_3 = 2131297765;

  public static int image_playing_icon_1 = 2131297771;

  public static int image_playing_icon_2 = 2131297772;

  public static int image_playing_icon_3 = 2131297773;

  public static int image_seekbar = 2131297776;

  public static int image_solution = 2131297777;

  public static int img_toast_back = 2131297832;

  public static int img_toast_next = 2131297833;

  public static int layout_add_solution_btn = 2131297951;

  public static int layout_control = 2131297965;

  public static int layout_guide = 2131297982;

  public static int layout_player_btn = 2131298018;

  /**
   * layout_playing_icon, lottie_playing_icon and view_plying_icon each hold _1 to _3 at three
   * consecutive ids. They match the image_playing_icon set by suffix only.
   */
  public static int layout_playing_icon_1 = 2131298019;

  public static int layout_playing_icon_2 = 2131298020;

  public static int layout_playing_icon_3 = 2131298021;

  public static int layout_solution = 2131298041;

  public static int line = 2131298059;

  public static int lottie_background = 2131298091;

  public static int lottie_follow = 2131298092;

  public static int lottie_playing_icon_1 = 2131298096;

  public static int lottie_playing_icon_2 = 2131298097;

  public static int lottie_playing_icon_3 = 2131298098;

  public static int number_picker = 2131298249;

  public static int recyclerview = 2131298399;

  /**
   * seekbar, seekbar_layout and seekbar_stroke_overlay are consecutive. text_seekbar and
   * text_seekbar_value below form a separate pair.
   */
  public static int seekbar = 2131298507;

  public static int seekbar_layout = 2131298508;

  public static int seekbar_stroke_overlay = 2131298509;

  public static int text_bgm_setting = 2131298768;

  public static int text_guide_content = 2131298786;

  public static int text_guide_sub_title = 2131298788;

  public static int text_guide_title = 2131298789;

  public static int text_seekbar = 2131298825;

  public static int text_seekbar_value = 2131298826;

  /**
   * text_solution_content, _head and _title sit at three consecutive ids.
   */
  public static int text_solution_content = 2131298828;

  public static int text_solution_head = 2131298829;

  public static int text_solution_title = 2131298830;

  public static int text_subtitle = 2131298831;

  public static int text_time = 2131298834;

  public static int text_timer = 2131298835;

  public static int text_title = 2131298837;

  public static int view = 2131299273;

  public static int view_back_btn = 2131299276;

  public static int view_bottomsheet_dim = 2131299284;

  public static int view_next_btn = 2131299293;

  public static int view_plying_icon_1 = 2131299296;

  public static int view_plying_icon_2 = 2131299297;

  public static int view_plying_icon_3 = 2131299298;

  public static int view_show_guide = 2131299301;

  public static int view_solution = 2131299302;
}
