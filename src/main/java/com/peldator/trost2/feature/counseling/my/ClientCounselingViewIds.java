/*
 * Holds forty int view ids for this package as static fields that are not final, so any code can
 * reassign them at run time. The values rise in step with the alphabetical order of the names.
 */
package com.peldator.trost2.feature.counseling.my;

public final class ClientCounselingViewIds {
  /**
   * Each read sees the current value, but a class that copied a value during its own
   * initialization keeps the old number after a reassignment.
   */
  public static int badge_counseling_client = 2131296401;

  public static int bar_toolkit = 2131296422;

  public static int btn_back = 2131296496;

  public static int btn_category = 2131296506;

  public static int btn_sct = 2131296618;

  public static int btn_show_partner = 2131296642;

  public static int btn_toggle_close_counseling = 2131296659;

  public static int container_bottom = 2131297332;

  public static int container_btn = 2131297333;

  public static int container_card = 2131297337;

  public static int container_empty = 2131297360;

  public static int description_partner_couseling = 2131297473;

  public static int icon_mini_player_stop = 2131297712;

  public static int icon_toggle_list_button = 2131297718;

  public static int img_partner = 2131297812;

  public static int iv_category_icon = 2131297863;

  public static int iv_category_text = 2131297864;

  public static int iv_chat = 2131297867;

  public static int iv_sct_icon = 2131297908;

  public static int iv_sct_text = 2131297909;

  public static int layout = 2131297949;

  public static int layout_counsel_active_roomlist = 2131297966;

  public static int layout_counsel_inactive_roomlist = 2131297967;

  public static int layout_counsel_roomlist = 2131297968;

  public static int layout_counseled = 2131297969;

  public static int layout_counseling = 2131297970;

  /**
   * This field and layout_counseling_info_empty below are view ids. They hold different values
   * from the same-named fields in ClientCounselingLayouts, so the two classes are not
   * interchangeable.
   */
  public static int layout_counseling_info = 2131297971;

  public static int layout_counseling_info_empty = 2131297972;

  public static int layout_mini_player = 2131298003;

  public static int lottie_mini_player = 2131298094;

  public static int mini_player = 2131298174;

  public static int now_counseling = 2131298245;

  public static int sub_title = 2131298629;

  public static int title = 2131298861;

  public static int title_toolkit = 2131298872;

  public static int txt_badge_counseling_client = 2131299057;

  public static int txt_counsel_title = 2131299075;

  public static int txt_partner_name = 2131299127;

  public static int txt_partner_time = 2131299129;

  public static int user_info_layout_main = 2131299246;
}
