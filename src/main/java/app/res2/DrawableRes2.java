/*
 * Maps drawable names to int resource ids that Android resource lookups take. Every id here starts
 * with 0x7f07, and the ids rise in declaration order, which is also alphabetical name order. The
 * ids have gaps, so a neighbour's value cannot be used to work out another id; each one must be
 * read from its own field. Some names come in state or variant families such as normal, pressed
 * and disabled, or on and off. Each member of a family is a separate field, and code must pick the
 * field for each state itself.
 */
package app.res2;

/**
 * Turns off every compiler warning for this class body, including warnings about its public
 * mutable fields.
 */
@SuppressWarnings("all")
public final class DrawableRes2 {
  /**
   * Each field is static but not final, so none is a compile-time constant. None can be a switch
   * case label or an annotation value, and an assignment anywhere changes the id for every reader
   * in the process.
   */
  public static int background_brightgray_rounded_15dp = 0x7f07007e;

  public static int background_brightlight_gray_round_16dp = 0x7f07007f;

  /**
   * The gap example: this id is 0x7f070080, but the next field is 0x7f070084, so adding 1 does not
   * give the next listed drawable.
   */
  public static int background_button_info_orange_12 = 0x7f070080;

  /**
   * Normal, disabled and pressed are three separate ids, 0x7f070084 to 0x7f070086. A view that
   * changes state must swap between these fields.
   */
  public static int background_button_trost_black_rounded_12dp = 0x7f070084;

  public static int background_button_trost_black_rounded_12dp_disabled = 0x7f070085;

  public static int background_button_trost_black_rounded_12dp_pressed = 0x7f070086;

  /**
   * The pressed variant (0x7f070094) is listed before its normal form (0x7f070095) because
   * "pressed_rounded" sorts before "rounded".
   */
  public static int background_button_trost_white_black_pressed_rounded_12dp = 0x7f070094;

  public static int background_button_trost_white_black_rounded_12dp = 0x7f070095;

  public static int background_button_trost_white_gray4_rounded_12dp = 0x7f070096;

  public static int background_button_trost_white_yellow_rounded_12dp = 0x7f070099;

  public static int background_button_trost_yellow_rounded_12dp = 0x7f07009a;

  public static int background_button_white_trost_list_divider_rounded_12dp = 0x7f07009b;

  public static int background_chat_date = 0x7f07009c;

  public static int background_darkgreen_round_100dp = 0x7f07009f;

  public static int background_gray_pressed_round_8dp = 0x7f0700a6;

  public static int background_gray_round_16dp = 0x7f0700a9;

  public static int background_gray_round_8dp = 0x7f0700ab;

  public static int background_grayscale1_base_round_12dp = 0x7f0700ac;

  public static int background_green_rounded_15dp = 0x7f0700af;

  /**
   * Client, partner, light partner and system message backgrounds have consecutive ids 0x7f0700b4
   * to 0x7f0700b7, but each is still its own field.
   */
  public static int background_item_client_message = 0x7f0700b4;

  public static int background_item_partner_message = 0x7f0700b5;

  public static int background_item_partner_message_light = 0x7f0700b6;

  public static int background_item_system_message = 0x7f0700b7;

  public static int background_lightblue_round_16dp = 0x7f0700bd;

  public static int background_lightgray_round_8dp = 0x7f0700c2;

  public static int background_ontyping = 0x7f0700cf;

  public static int background_round_10dp = 0x7f0700eb;

  public static int background_skeleton_gray_round_100dp = 0x7f0700f1;

  public static int background_skeleton_gray_round_16dp = 0x7f0700f2;

  public static int background_tab_item = 0x7f0700f5;

  public static int background_trost_black_round_100dp = 0x7f0700fa;

  public static int background_trost_black_round_12dp = 0x7f0700fb;

  public static int background_trost_black_round_top_24dp = 0x7f0700fc;

  public static int background_white_round_10dp = 0x7f07010d;

  public static int background_white_round_12dp = 0x7f07010e;

  public static int background_white_round_16dp = 0x7f07010f;

  public static int background_white_round_upper_16dp = 0x7f070114;

  public static int background_yellow6_round_5dp = 0x7f070115;

  public static int bg_chat = 0x7f07011e;

  /**
   * The numbered thumbnails are 0 and 2 through 6, two ids apart (0x7f070120 to 0x7f07012a). No
   * bg_chat_1_thumbnail exists here, so code that chooses one by number has no entry for 1. The
   * unnumbered bg_chat_thumbnail comes after them at 0x7f07012b.
   */
  public static int bg_chat_0_thumbnail = 0x7f070120;

  public static int bg_chat_2_thumbnail = 0x7f070122;

  public static int bg_chat_3_thumbnail = 0x7f070124;

  public static int bg_chat_4_thumbnail = 0x7f070126;

  public static int bg_chat_5_thumbnail = 0x7f070128;

  public static int bg_chat_6_thumbnail = 0x7f07012a;

  public static int bg_chat_thumbnail = 0x7f07012b;

  public static int bg_white_round_top_10dp = 0x7f07013a;

  public static int border_black_new_white_round_12dp = 0x7f07013e;

  public static int border_chat_nav_btn_sm_ = 0x7f070144;

  public static int border_divider_white_round_8dp = 0x7f07014e;

  public static int border_gray_light_background_round_12dp = 0x7f070155;

  public static int border_gray_light_white_round_12dp = 0x7f07015a;

  public static int border_grayscale3_line = 0x7f070163;

  public static int border_listdivider_white_round_12dp = 0x7f07016a;

  public static int border_listdivider_white_round_4dp = 0x7f07016d;

  public static int border_listdivider_white_round_8dp = 0x7f070170;

  public static int border_orange_1dp_white_round_50dp = 0x7f070173;

  public static int border_orange_2dp_white_round_10dp = 0x7f070174;

  public static int border_orange_white = 0x7f070179;

  public static int border_orange_white_round_6dp = 0x7f07017e;

  public static int border_text_white_round_5dp = 0x7f070187;

  public static int border_trostblack_white_round_12dp = 0x7f070188;

  public static int border_yellow_white_round_12dp = 0x7f070191;

  public static int btn_chat_inner_right = 0x7f070198;

  public static int btn_chatroom_send = 0x7f07019f;

  /**
   * The checked and unchecked boxes are 0x7f0701a1 and 0x7f0701a5, not adjacent, so toggling must
   * switch fields rather than offset an id.
   */
  public static int btn_checkbox_check_20 = 0x7f0701a1;

  public static int btn_checkbox_uncheck_20 = 0x7f0701a5;

  public static int btn_floating_guide = 0x7f0701ac;

  public static int btn_gray_round = 0x7f0701ad;

  /**
   * The radio on and off images are separate fields with adjacent ids, 0x7f0701b6 and 0x7f0701b7.
   */
  public static int btn_radio_20 = 0x7f0701b6;

  public static int btn_radio_off_20 = 0x7f0701b7;

  public static int button_click_gray = 0x7f0701d3;

  public static int button_click_ivory = 0x7f0701d4;

  public static int button_orange = 0x7f0701e6;

  public static int button_orange_border = 0x7f0701e7;

  public static int caution_oval_gray = 0x7f070204;

  public static int chat_img_placeholder = 0x7f0702b9;

  public static int checkbox_divider_rounded_8dp = 0x7f0702c5;

  public static int circle_badge_counseling_message = 0x7f0702cb;

  public static int circle_badge_dynamic_16 = 0x7f0702cc;

  public static int circle_badge_dynamic_24 = 0x7f0702cd;

  public static int circle_badge_orange_24 = 0x7f0702d0;

  public static int circle_gray_bright = 0x7f0702d7;

  public static int circle_grayscale2_line = 0x7f0702d8;

  public static int circle_orange = 0x7f0702d9;

  public static int circle_transparent_15p = 0x7f0702da;

  public static int ic_arrow_down_black = 0x7f070358;

  public static int ic_boarding_receipt = 0x7f070365;

  public static int ic_calendar_black = 0x7f07036a;

  public static int ic_calendar_left = 0x7f07036b;

  public static int ic_calendar_right = 0x7f07036c;

  public static int ic_category_phone = 0x7f070376;

  /**
   * The facetime icon has only an "on" field. Offline, text and voice each have an off and on pair
   * with the off id one below the on id, for example voice 0x7f07037e and 0x7f07037f.
   */
  public static int ic_chat_inner_facetime_on = 0x7f070379;

  public static int ic_chat_inner_offline_off = 0x7f07037a;

  public static int ic_chat_inner_offline_on = 0x7f07037b;

  public static int ic_chat_inner_text_off = 0x7f07037c;

  public static int ic_chat_inner_text_on = 0x7f07037d;

  public static int ic_chat_inner_voice_off = 0x7f07037e;

  public static int ic_chat_inner_voice_on = 0x7f07037f;

  public static int ic_chevron_left_black = 0x7f07038b;

  public static int ic_close_black = 0x7f07038e;

  public static int ic_coupon_black = 0x7f07039d;

  public static int ic_empty_alert = 0x7f0703a7;

  public static int ic_headphone = 0x7f0703b3;

  public static int ic_launcher = 0x7f0703c1;

  public static int ic_menu_black = 0x7f0703d4;

  public static int ic_navi_back = 0x7f0703f7;

  public static int ic_navi_close = 0x7f0703fa;

  public static int ic_notice = 0x7f070406;

  public static int ic_picture_black = 0x7f070410;

  public static int ic_purchase_arrow_down = 0x7f07041a;

  public static int ic_sentence_completion = 0x7f070444;

  /**
   * The plain social icons cover band, etc, facebook, instagram and kakao. The circle images
   * further down cover only facebook, instagram and kakao.
   */
  public static int ic_sns_band = 0x7f070448;

  public static int ic_sns_etc = 0x7f070449;

  public static int ic_sns_facebook = 0x7f07044a;

  public static int ic_sns_instagram = 0x7f07044b;

  public static int ic_sns_kakao = 0x7f07044c;

  public static int ic_splash_logo = 0x7f070450;

  public static int ic_toast_energy_34 = 0x7f070464;

  /**
   * The on form has no suffix: ic_toggle is 0x7f070468, and its off form follows at 0x7f070469.
   */
  public static int ic_toggle = 0x7f070468;

  public static int ic_toggle_off = 0x7f070469;

  public static int ic_top_button = 0x7f07046a;

  public static int ic_trost_link_circle = 0x7f07046c;

  public static int ic_trost_logo_white = 0x7f07046d;

  public static int ic_trost_plus_circle = 0x7f07046e;

  public static int icon_airplane = 0x7f070477;

  public static int icon_bottom_arrow = 0x7f070480;

  public static int icon_button_back = 0x7f070483;

  public static int icon_button_down = 0x7f070489;

  public static int icon_button_next = 0x7f07049f;

  public static int icon_caution_oval = 0x7f0704be;

  public static int icon_counseling_face = 0x7f0704d6;

  public static int icon_counseling_text = 0x7f0704d9;

  public static int icon_counseling_voice = 0x7f0704da;

  public static int icon_fail = 0x7f0704f4;

  public static int icon_play = 0x7f07053d;

  public static int icon_review_bottomsheet_arrow = 0x7f070549;

  public static int icon_user_pic = 0x7f070573;

  public static int img_back_btn_black = 0x7f070581;

  public static int img_bg_share = 0x7f070586;

  public static int img_bottomsheet_alert = 0x7f070589;

  public static int img_chat_img_placeholder = 0x7f070596;

  public static int img_ontyping = 0x7f0705d8;

  public static int img_sound_home_bottomsheet = 0x7f0705fb;

  /**
   * These circle images pair with ic_sns_facebook, ic_sns_instagram and ic_sns_kakao, but their
   * ids are unrelated to those.
   */
  public static int img_trost_facebook_circle = 0x7f070642;

  public static int img_trost_instagram_circle = 0x7f070643;

  public static int img_trost_kakao_circle = 0x7f070644;

  public static int img_trost_logo_white = 0x7f070645;

  public static int item_chat_img_msg = 0x7f070649;

  public static int mini_player_dim = 0x7f0706ad;

  public static int nav_close_trost = 0x7f0706b9;

  public static int outline_bluetooth_24 = 0x7f0706cd;

  public static int progress_category_bg = 0x7f0706d8;

  public static int progress_orange = 0x7f0706d9;

  public static int radio_round_black = 0x7f0706e2;

  public static int ripple_c_ffffff = 0x7f0706e7;

  public static int scrollbar_orange = 0x7f0706ec;

  public static int shape_c_ffffff = 0x7f0706fc;

  public static int shape_rect8_ff4111 = 0x7f0706fd;

  public static int solid_orange_transparent = 0x7f0706ff;

  /**
   * DensityIconRes also declares sound_player_icon, but with 0x7f0e000c. The two are different
   * resources, so an import of the wrong class silently selects the other one.
   */
  public static int sound_player_icon = 0x7f070700;

  public static int trost_button_basic_white = 0x7f070726;

  public static int trost_button_black_rounded_12dp = 0x7f070728;

  public static int trost_button_text_color = 0x7f07072f;

  public static int trost_button_white_grey_rounded_12dp = 0x7f070730;

  public static int trost_button_white_new_black_rounded_12dp = 0x7f070731;

  /**
   * This is the highest id in the class, 0x7f070733.
   */
  public static int trost_checkbox_rounded = 0x7f070733;
}
