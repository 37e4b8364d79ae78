/*
 * Names int values in public static fields that are not final, so they are read at run time rather
 * than inlined, and any code may reassign them. Values increase in the order the names sort by
 * character code, which is why textView114 (2131298680) precedes text_before_purchase_check_0
 * (2131298763): uppercase V sorts before an underscore. Gaps between neighbours vary, so no value
 * can be computed from another.
 */
package app.purchase.generated;

public final class ViewIds {

  public static int arrow_coupon = 2131296385;

  public static int background_coupon = 2131296395;

  public static int badge_best = 2131296398;

  public static int badge_coupon = 2131296402;

  /**
   * bar_header, bar_header_floating, header, header_bar, layout_header and purchase_header all
   * hold different values; a similar name never implies the same id.
   */
  public static int bar_header = 2131296414;

  public static int bar_header_floating = 2131296415;

  public static int barrier_coupon = 2131296426;

  public static int black_cover = 2131296441;

  public static int btn_back = 2131296496;

  public static int btn_card_delete = 2131296503;

  public static int btn_choice_purchase = 2131296519;

  public static int btn_coupon = 2131296529;

  public static int btn_energy_all = 2131296538;

  public static int btn_purchase = 2131296593;

  public static int btn_top = 2131296660;

  /**
   * cb_agree and container_agree are separate ids, 2131296698 and 2131297328; the shared word in
   * their names ties nothing together in the values.
   */
  public static int cb_agree = 2131296698;

  public static int center_address = 2131296718;

  public static int center_phone = 2131296720;

  public static int center_title = 2131296721;

  /**
   * container is the bare prefix of many container_* names and has its own value, 2131297324,
   * lower than every container_* entry because a shorter prefix sorts first.
   */
  public static int container = 2131297324;

  public static int container_agree = 2131297328;

  public static int container_birth = 2131297331;

  public static int container_card = 2131297337;

  public static int container_counselor = 2131297348;

  public static int container_coupon = 2131297349;

  public static int container_coupon_header = 2131297350;

  public static int container_email = 2131297354;

  public static int container_feature = 2131297362;

  public static int container_items = 2131297374;

  public static int container_name = 2131297386;

  public static int container_nickname = 2131297387;

  public static int container_price = 2131297396;

  public static int container_purchase_btn = 2131297398;

  public static int container_purchase_layout_items = 2131297399;

  public static int container_purchase_method = 2131297400;

  public static int container_purpose = 2131297401;

  public static int container_registered_card = 2131297406;

  public static int container_upper_desc = 2131297425;

  public static int edit_energy = 2131297524;

  public static int good_point_btn = 2131297638;

  public static int good_point_btn_icon = 2131297639;

  public static int good_point_btn_text = 2131297640;

  public static int group_badges = 2131297647;

  public static int group_coupon_container = 2131297650;

  public static int guide_image = 2131297660;

  public static int header = 2131297667;

  public static int header_bar = 2131297668;

  /**
   * Shares its name with DrawableIds.ic_recommend_check but holds 2131297707 rather than
   * 2131166246, so the owning class must be named explicitly.
   */
  public static int ic_recommend_check = 2131297707;

  public static int icon_energy = 2131297710;

  public static int img = 2131297787;

  public static int img_empty = 2131297799;

  public static int iv_cost = 2131297871;

  public static int layout_content = 2131297964;

  public static int layout_energy = 2131297978;

  public static int layout_header = 2131297983;

  public static int layout_note_desc = 2131298011;

  public static int layout_purchase_txt_basic_item = 2131298023;

  public static int layout_purchase_txt_coupon_item = 2131298024;

  public static int layout_purchase_txt_point_item = 2131298025;

  public static int layout_text_price_basic_discount = 2131298047;

  public static int layout_upper_description = 2131298051;

  public static int line_coupon = 2131298065;

  public static int offline_step = 2131298251;

  public static int online_step = 2131298256;

  /**
   * The online_step_dot, online_step_image and online_step_text triples each step by one:
   * online_step_dot_3 = 2131298257 + 2 = 2131298259, and the nine values run unbroken up to
   * online_step_text_3 at 2131298265.
   */
  public static int online_step_dot_1 = 2131298257;

  public static int online_step_dot_2 = 2131298258;

  public static int online_step_dot_3 = 2131298259;

  public static int online_step_image_1 = 2131298260;

  public static int online_step_image_2 = 2131298261;

  public static int online_step_image_3 = 2131298262;

  public static int online_step_text_1 = 2131298263;

  public static int online_step_text_2 = 2131298264;

  public static int online_step_text_3 = 2131298265;

  public static int price = 2131298304;

  public static int purchase_btn_purchase = 2131298325;

  public static int purchase_header = 2131298326;

  public static int purchase_layout_cards = 2131298327;

  public static int purchase_layout_paypal = 2131298328;

  public static int purchase_layout_registered_card = 2131298329;

  public static int purchase_layout_vbank = 2131298330;

  /**
   * The purchase_radio_* entries sort as corp, group, none, personal, so their values 2131298331
   * to 2131298334 follow name order, not any grouping of the radio names.
   */
  public static int purchase_radio_corp = 2131298331;

  public static int purchase_radio_group = 2131298332;

  public static int purchase_radio_none = 2131298333;

  public static int purchase_radio_personal = 2131298334;

  public static int purchase_scrollView = 2131298335;

  public static int purchase_tab_header = 2131298336;

  public static int purchase_txt_basic_item = 2131298337;

  public static int purchase_txt_basic_sale = 2131298338;

  public static int purchase_txt_basic_sale_price = 2131298339;

  public static int purchase_txt_cash_receipt = 2131298340;

  public static int purchase_txt_coupon_item = 2131298341;

  public static int purchase_txt_item = 2131298342;

  public static int purchase_txt_point_item = 2131298343;

  public static int purchase_txt_price_basic = 2131298344;

  public static int purchase_txt_price_coupon = 2131298345;

  public static int purchase_txt_price_final = 2131298346;

  public static int purchase_txt_price_normal = 2131298347;

  public static int purchase_txt_price_point = 2131298348;

  public static int radio_card = 2131298370;

  public static int radio_deposit = 2131298371;

  public static int radio_group_left = 2131298374;

  public static int radio_group_right = 2131298375;

  public static int radio_kakaopay = 2131298377;

  public static int radio_naverpay = 2131298378;

  public static int radio_paypal = 2131298380;

  public static int radio_saved_card = 2131298385;

  public static int scrollView = 2131298485;

  /**
   * The four select_purchase_btn_*_ names end in an underscore that is part of each identifier, so
   * callers must spell it out to compile.
   */
  public static int select_purchase_btn_face_ = 2131298514;

  public static int select_purchase_btn_package_ = 2131298515;

  public static int select_purchase_btn_text_ = 2131298516;

  public static int select_purchase_btn_voice_ = 2131298517;

  public static int select_purchase_layout = 2131298518;

  public static int select_purchase_layout_desc = 2131298519;

  public static int select_purchase_layout_map = 2131298520;

  public static int select_purchase_layout_partner_info = 2131298521;

  public static int selector_card_installment_plan = 2131298524;

  public static int star = 2131298609;

  public static int step = 2131298622;

  /**
   * step_dot_* and step_image_* follow the same one-apart pattern as the online_step series, from
   * 2131298623 to 2131298626, but only reach index 2.
   */
  public static int step_dot_1 = 2131298623;

  public static int step_dot_2 = 2131298624;

  public static int step_image_1 = 2131298625;

  public static int step_image_2 = 2131298626;

  /**
   * tablayout_products_floating equals tablayout_products plus one only as a result of sort order,
   * not as a rule the class keeps.
   */
  public static int tablayout_products = 2131298648;

  public static int tablayout_products_floating = 2131298649;

  public static int text = 2131298670;

  public static int textView114 = 2131298680;

  /**
   * The suffixes 0, 1, 2, 212 and 2123 are not a counted series even though their values are
   * consecutive, 2131298763 to 2131298767; 212 and 2123 land after 2 only because they sort there
   * as text.
   */
  public static int text_before_purchase_check_0 = 2131298763;

  public static int text_before_purchase_check_1 = 2131298764;

  public static int text_before_purchase_check_2 = 2131298765;

  public static int text_before_purchase_check_212 = 2131298766;

  public static int text_before_purchase_check_2123 = 2131298767;

  public static int text_course = 2131298775;

  public static int text_energy_title = 2131298783;

  public static int text_title = 2131298837;

  public static int text_user_energy = 2131298847;

  public static int title_card = 2131298865;

  public static int title_card_name = 2131298866;

  /**
   * tv_* and txt_* entries with similar wording, such as tv_title 2131299048 and txt_title
   * 2131299197, are unrelated values.
   */
  public static int tv_counseling_item = 2131298944;

  public static int tv_coupon = 2131298950;

  public static int tv_coupon_count = 2131298951;

  public static int tv_desc_content = 2131298962;

  public static int tv_desc_title = 2131298964;

  /**
   * tv_installment_plan (2131298987) and selector_card_installment_plan (2131298524) sit far apart
   * because sorting groups names by prefix, not by shared words.
   */
  public static int tv_installment_plan = 2131298987;

  public static int tv_key = 2131298989;

  public static int tv_keywords_hash = 2131298992;

  public static int tv_name = 2131299014;

  public static int tv_review_content = 2131299032;

  public static int tv_title = 2131299048;

  public static int txt = 2131299054;

  public static int txt_canceled_price = 2131299061;

  public static int txt_description = 2131299082;

  public static int txt_feature = 2131299096;

  public static int txt_guide = 2131299098;

  public static int txt_price = 2131299151;

  public static int txt_price_discount_rate = 2131299152;

  public static int txt_purchase_expired = 2131299154;

  public static int txt_title = 2131299197;

  public static int txt_title_discount = 2131299198;

  /**
   * Shares its name with BindingIds.value, a compile-time 22; this field holds 2131299269 and is
   * not final.
   */
  public static int value = 2131299269;

  public static int viewControl = 2131299274;

  /**
   * webview holds the largest value, 2131299326, matching its place last in sort order.
   */
  public static int webview = 2131299326;
}
