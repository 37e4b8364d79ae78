/*
 * Holds a flat table of named integer values, one public static int per name, with no methods and
 * no logic. Each field is set once when the class initializes and is read directly by name from
 * elsewhere. Fields are declared in character-code order of their names, and the values rise
 * strictly along that same order, so no two fields share a value. None of the fields is final, so
 * each read fetches the current value at run time rather than a copy fixed at compile time, and
 * none can serve as a switch case label.
 */
package com.peldator.trost2;

/**
 * The class is final, so it cannot be extended. Its 389 fields are all static, so no instance is
 * needed to read them.
 */
public final class AppColors {
  /**
   * This is the smallest value, 2131034137. The last field holds 2131034970, so the 389 values lie
   * within a span of 834 integers and leave gaps, such as the four values skipped before the next
   * field's 2131034142.
   */
  public static int accent = 2131034137;

  /**
   * Any code may assign to these fields. With no volatile or lock, the Java memory model does not
   * guarantee that a write made on one thread is visible to reads on another, while later reads on
   * the writing thread see the new value.
   */
  public static int app_background_color = 2131034142;

  public static int apple_black = 2131034143;

  /**
   * The values step by one across three names (2131034142, 2131034143, 2131034144) and then jump
   * by five to 2131034149. Code that walks values by adding one would therefore reach values that
   * no field holds.
   */
  public static int background = 2131034144;

  public static int black = 2131034149;

  /**
   * A name that extends another with an underscore suffix sorts right after it, because a shorter
   * prefix comes first: the plain name holds 2131034149 and this one holds 2131034150.
   */
  public static int black_26 = 2131034150;

  /**
   * Names in this group sort by their digit suffix. The group runs from 2131034163 to 2131034171,
   * and 2131034165 is left unused between the second and third names.
   */
  public static int c_000000 = 2131034163;

  public static int c_151515 = 2131034164;

  public static int c_333333 = 2131034166;

  public static int c_383838 = 2131034167;

  public static int c_4968ff = 2131034168;

  public static int c_606060 = 2131034169;

  public static int c_666666 = 2131034170;

  public static int c_999999 = 2131034171;

  /**
   * An uppercase letter sorts before an underscore in character codes (P is 0x50, _ is 0x5F). That
   * is why this name, at 2131034373, comes before color_button at 2131034374 rather than after the
   * whole color_ group.
   */
  public static int colorPrimary = 2131034373;

  /**
   * The color_ group covers 2131034374 to 2131034387 but skips 2131034379 and 2131034384, so its
   * twelve names do not form one unbroken run.
   */
  public static int color_button = 2131034374;

  public static int color_green_red_enabled_sel = 2131034375;

  public static int color_list_white_checked = 2131034376;

  public static int color_orange_disable_checked_sel = 2131034377;

  public static int color_purchase_method_button = 2131034378;

  /**
   * Within the txt names, the first differing character decides the order: lightdarkgray precedes
   * new_orange because l precedes n, which gives 2131034380 and 2131034381.
   */
  public static int color_txt_lightdarkgray_black_sel = 2131034380;

  public static int color_txt_new_orange_white_sel = 2131034381;

  public static int color_txt_orange_lightdarkgray_sel = 2131034382;

  public static int color_txt_orange_white_sel = 2131034383;

  public static int color_txt_white_enable = 2131034385;

  public static int color_txt_white_new_orange_sel = 2131034386;

  public static int color_txt_white_orange_sel = 2131034387;

  /**
   * These two names hold consecutive values, 2131034416 and 2131034417, after a jump of 29 from
   * the group above.
   */
  public static int contents_blue = 2131034416;

  public static int contents_red = 2131034417;

  /**
   * The values jump here from 2131034417 to 2131034461, then by three to the next trio, which
   * steps by one from 2131034464 to 2131034466.
   */
  public static int divider = 2131034461;

  public static int facebook = 2131034464;

  public static int facebook_blue = 2131034465;

  public static int facebook_pressed = 2131034466;

  /**
   * From this name to the end of the next group, the values run without a gap from 2131034469 to
   * 2131034484, giving sixteen values for sixteen names.
   */
  public static int gray = 2131034469;

  public static int gray_50 = 2131034470;

  public static int gray_bold = 2131034471;

  public static int gray_border = 2131034472;

  public static int gray_button_pressed = 2131034473;

  public static int gray_light = 2131034474;

  public static int gray_light_pressed = 2131034475;

  /**
   * Names starting with gray_ come before those starting with grayscale because an underscore
   * (0x5F) sorts before s (0x73). So gray_light_pressed holds 2131034475 and this name holds
   * 2131034476.
   */
  public static int grayscale1_5_button = 2131034476;

  /**
   * The digit after grayscale orders this group, and 1_5 comes before 1_base because 5 sorts
   * before b; the group spans 2131034476 to 2131034482.
   */
  public static int grayscale1_base = 2131034477;

  public static int grayscale2_line = 2131034478;

  public static int grayscale3_line = 2131034479;

  public static int grayscale4_sub = 2131034480;

  public static int grayscale5_text = 2131034481;

  public static int grayscale6_text = 2131034482;

  public static int green = 2131034483;

  public static int highlight_yellow = 2131034484;

  /**
   * Two values, 2131034485 and 2131034486, are skipped before this one, and the run then continues
   * by one through 2131034493.
   */
  public static int ic_launcher_background = 2131034487;

  public static int icons = 2131034488;

  public static int ivory = 2131034489;

  public static int kakao_yellow = 2131034490;

  public static int kakaotalk = 2131034491;

  public static int kakaotalk_pressed = 2131034492;

  public static int light_black = 2131034493;

  /**
   * The block of names with the md_ prefix starts here and fills 2131034529 to 2131034784 with no
   * gaps, 256 names for 256 values. Each value is written out literally, so no field depends on
   * another.
   */
  public static int md_amber_100 = 2131034529;

  public static int md_amber_200 = 2131034530;

  public static int md_amber_300 = 2131034531;

  public static int md_amber_400 = 2131034532;

  /**
   * Character order puts 50 after 400 and before 500. The digit 5 beats 4, and 50 is a prefix of
   * 500 so it sorts first, giving 2131034532, 2131034533 and 2131034534.
   */
  public static int md_amber_50 = 2131034533;

  public static int md_amber_500 = 2131034534;

  public static int md_amber_600 = 2131034535;

  public static int md_amber_700 = 2131034536;

  public static int md_amber_800 = 2131034537;

  public static int md_amber_900 = 2131034538;

  /**
   * The A-suffixed names sort after every digit suffix because A (0x41) follows the digits (0x30
   * to 0x39). In this family that places the four A names at 2131034539 through 2131034542,
   * closing a span of fourteen values.
   */
  public static int md_amber_A100 = 2131034539;

  public static int md_amber_A200 = 2131034540;

  public static int md_amber_A400 = 2131034541;

  public static int md_amber_A700 = 2131034542;

  /**
   * A family with a single name takes a single value, 2131034543, and the next family starts
   * directly at 2131034544.
   */
  public static int md_black_1000 = 2131034543;

  public static int md_blue_100 = 2131034544;

  public static int md_blue_200 = 2131034545;

  public static int md_blue_300 = 2131034546;

  public static int md_blue_400 = 2131034547;

  public static int md_blue_50 = 2131034548;

  public static int md_blue_500 = 2131034549;

  public static int md_blue_600 = 2131034550;

  public static int md_blue_700 = 2131034551;

  public static int md_blue_800 = 2131034552;

  public static int md_blue_900 = 2131034553;

  public static int md_blue_A100 = 2131034554;

  public static int md_blue_A200 = 2131034555;

  public static int md_blue_A400 = 2131034556;

  public static int md_blue_A700 = 2131034557;

  /**
   * Here A (0x41) precedes g (0x67) after the shared md_blue_ text, so md_blue_A700 holds
   * 2131034557 and this name holds 2131034558. The family has no A names and takes ten values,
   * through 2131034567.
   */
  public static int md_blue_grey_100 = 2131034558;

  public static int md_blue_grey_200 = 2131034559;

  public static int md_blue_grey_300 = 2131034560;

  public static int md_blue_grey_400 = 2131034561;

  public static int md_blue_grey_50 = 2131034562;

  public static int md_blue_grey_500 = 2131034563;

  public static int md_blue_grey_600 = 2131034564;

  public static int md_blue_grey_700 = 2131034565;

  public static int md_blue_grey_800 = 2131034566;

  public static int md_blue_grey_900 = 2131034567;

  /**
   * Like the family above, this one has ten names and ten values, 2131034568 to 2131034577,
   * because it has no A names.
   */
  public static int md_brown_100 = 2131034568;

  public static int md_brown_200 = 2131034569;

  public static int md_brown_300 = 2131034570;

  public static int md_brown_400 = 2131034571;

  public static int md_brown_50 = 2131034572;

  public static int md_brown_500 = 2131034573;

  public static int md_brown_600 = 2131034574;

  public static int md_brown_700 = 2131034575;

  public static int md_brown_800 = 2131034576;

  public static int md_brown_900 = 2131034577;

  /**
   * Each family with A names spans exactly fourteen values: nine from 100 to 900, one for 50, and
   * four A names. Here that is 2131034578 to 2131034591.
   */
  public static int md_cyan_100 = 2131034578;

  public static int md_cyan_200 = 2131034579;

  public static int md_cyan_300 = 2131034580;

  public static int md_cyan_400 = 2131034581;

  public static int md_cyan_50 = 2131034582;

  public static int md_cyan_500 = 2131034583;

  public static int md_cyan_600 = 2131034584;

  public static int md_cyan_700 = 2131034585;

  public static int md_cyan_800 = 2131034586;

  public static int md_cyan_900 = 2131034587;

  public static int md_cyan_A100 = 2131034588;

  public static int md_cyan_A200 = 2131034589;

  public static int md_cyan_A400 = 2131034590;

  public static int md_cyan_A700 = 2131034591;

  /**
   * Two-word families sort by their full name text, so deep_orange (from 2131034592) precedes
   * deep_purple (from 2131034606), and each is fourteen values wide.
   */
  public static int md_deep_orange_100 = 2131034592;

  public static int md_deep_orange_200 = 2131034593;

  public static int md_deep_orange_300 = 2131034594;

  public static int md_deep_orange_400 = 2131034595;

  public static int md_deep_orange_50 = 2131034596;

  public static int md_deep_orange_500 = 2131034597;

  public static int md_deep_orange_600 = 2131034598;

  public static int md_deep_orange_700 = 2131034599;

  public static int md_deep_orange_800 = 2131034600;

  public static int md_deep_orange_900 = 2131034601;

  public static int md_deep_orange_A100 = 2131034602;

  public static int md_deep_orange_A200 = 2131034603;

  public static int md_deep_orange_A400 = 2131034604;

  public static int md_deep_orange_A700 = 2131034605;

  public static int md_deep_purple_100 = 2131034606;

  public static int md_deep_purple_200 = 2131034607;

  public static int md_deep_purple_300 = 2131034608;

  public static int md_deep_purple_400 = 2131034609;

  public static int md_deep_purple_50 = 2131034610;

  public static int md_deep_purple_500 = 2131034611;

  public static int md_deep_purple_600 = 2131034612;

  public static int md_deep_purple_700 = 2131034613;

  public static int md_deep_purple_800 = 2131034614;

  public static int md_deep_purple_900 = 2131034615;

  public static int md_deep_purple_A100 = 2131034616;

  public static int md_deep_purple_A200 = 2131034617;

  public static int md_deep_purple_A400 = 2131034618;

  public static int md_deep_purple_A700 = 2131034619;

  public static int md_green_100 = 2131034620;

  public static int md_green_200 = 2131034621;

  public static int md_green_300 = 2131034622;

  public static int md_green_400 = 2131034623;

  public static int md_green_50 = 2131034624;

  public static int md_green_500 = 2131034625;

  public static int md_green_600 = 2131034626;

  public static int md_green_700 = 2131034627;

  public static int md_green_800 = 2131034628;

  public static int md_green_900 = 2131034629;

  public static int md_green_A100 = 2131034630;

  public static int md_green_A200 = 2131034631;

  public static int md_green_A400 = 2131034632;

  public static int md_green_A700 = 2131034633;

  /**
   * This is the third family with no A names. It covers 2131034634 to 2131034643, between green,
   * which ends at 2131034633, and indigo, which starts at 2131034644.
   */
  public static int md_grey_100 = 2131034634;

  public static int md_grey_200 = 2131034635;

  public static int md_grey_300 = 2131034636;

  public static int md_grey_400 = 2131034637;

  public static int md_grey_50 = 2131034638;

  public static int md_grey_500 = 2131034639;

  public static int md_grey_600 = 2131034640;

  public static int md_grey_700 = 2131034641;

  public static int md_grey_800 = 2131034642;

  public static int md_grey_900 = 2131034643;

  public static int md_indigo_100 = 2131034644;

  public static int md_indigo_200 = 2131034645;

  public static int md_indigo_300 = 2131034646;

  public static int md_indigo_400 = 2131034647;

  public static int md_indigo_50 = 2131034648;

  public static int md_indigo_500 = 2131034649;

  public static int md_indigo_600 = 2131034650;

  public static int md_indigo_700 = 2131034651;

  public static int md_indigo_800 = 2131034652;

  public static int md_indigo_900 = 2131034653;

  public static int md_indigo_A100 = 2131034654;

  public static int md_indigo_A200 = 2131034655;

  public static int md_indigo_A400 = 2131034656;

  public static int md_indigo_A700 = 2131034657;

  /**
   * Families starting with light sort after indigo because l follows i. Then light_blue
   * (2131034658) precedes light_green (2131034672), which precedes lime (2131034686) because g
   * precedes m.
   */
  public static int md_light_blue_100 = 2131034658;

  public static int md_light_blue_200 = 2131034659;

  public static int md_light_blue_300 = 2131034660;

  public static int md_light_blue_400 = 2131034661;

  public static int md_light_blue_50 = 2131034662;

  public static int md_light_blue_500 = 2131034663;

  public static int md_light_blue_600 = 2131034664;

  public static int md_light_blue_700 = 2131034665;

  public static int md_light_blue_800 = 2131034666;

  public static int md_light_blue_900 = 2131034667;

  public static int md_light_blue_A100 = 2131034668;

  public static int md_light_blue_A200 = 2131034669;

  public static int md_light_blue_A400 = 2131034670;

  public static int md_light_blue_A700 = 2131034671;

  public static int md_light_green_100 = 2131034672;

  public static int md_light_green_200 = 2131034673;

  public static int md_light_green_300 = 2131034674;

  public static int md_light_green_400 = 2131034675;

  public static int md_light_green_50 = 2131034676;

  public static int md_light_green_500 = 2131034677;

  public static int md_light_green_600 = 2131034678;

  public static int md_light_green_700 = 2131034679;

  public static int md_light_green_800 = 2131034680;

  public static int md_light_green_900 = 2131034681;

  public static int md_light_green_A100 = 2131034682;

  public static int md_light_green_A200 = 2131034683;

  public static int md_light_green_A400 = 2131034684;

  public static int md_light_green_A700 = 2131034685;

  public static int md_lime_100 = 2131034686;

  public static int md_lime_200 = 2131034687;

  public static int md_lime_300 = 2131034688;

  public static int md_lime_400 = 2131034689;

  public static int md_lime_50 = 2131034690;

  public static int md_lime_500 = 2131034691;

  public static int md_lime_600 = 2131034692;

  public static int md_lime_700 = 2131034693;

  public static int md_lime_800 = 2131034694;

  public static int md_lime_900 = 2131034695;

  public static int md_lime_A100 = 2131034696;

  public static int md_lime_A200 = 2131034697;

  public static int md_lime_A400 = 2131034698;

  public static int md_lime_A700 = 2131034699;

  public static int md_orange_100 = 2131034700;

  public static int md_orange_200 = 2131034701;

  public static int md_orange_300 = 2131034702;

  public static int md_orange_400 = 2131034703;

  public static int md_orange_50 = 2131034704;

  public static int md_orange_500 = 2131034705;

  public static int md_orange_600 = 2131034706;

  public static int md_orange_700 = 2131034707;

  public static int md_orange_800 = 2131034708;

  public static int md_orange_900 = 2131034709;

  public static int md_orange_A100 = 2131034710;

  public static int md_orange_A200 = 2131034711;

  public static int md_orange_A400 = 2131034712;

  public static int md_orange_A700 = 2131034713;

  public static int md_pink_100 = 2131034714;

  public static int md_pink_200 = 2131034715;

  public static int md_pink_300 = 2131034716;

  public static int md_pink_400 = 2131034717;

  public static int md_pink_50 = 2131034718;

  public static int md_pink_500 = 2131034719;

  public static int md_pink_600 = 2131034720;

  public static int md_pink_700 = 2131034721;

  public static int md_pink_800 = 2131034722;

  public static int md_pink_900 = 2131034723;

  public static int md_pink_A100 = 2131034724;

  public static int md_pink_A200 = 2131034725;

  public static int md_pink_A400 = 2131034726;

  public static int md_pink_A700 = 2131034727;

  public static int md_purple_100 = 2131034728;

  public static int md_purple_200 = 2131034729;

  public static int md_purple_300 = 2131034730;

  public static int md_purple_400 = 2131034731;

  public static int md_purple_50 = 2131034732;

  public static int md_purple_500 = 2131034733;

  public static int md_purple_600 = 2131034734;

  public static int md_purple_700 = 2131034735;

  public static int md_purple_800 = 2131034736;

  public static int md_purple_900 = 2131034737;

  public static int md_purple_A100 = 2131034738;

  public static int md_purple_A200 = 2131034739;

  public static int md_purple_A400 = 2131034740;

  public static int md_purple_A700 = 2131034741;

  public static int md_red_100 = 2131034742;

  public static int md_red_200 = 2131034743;

  public static int md_red_300 = 2131034744;

  public static int md_red_400 = 2131034745;

  public static int md_red_50 = 2131034746;

  public static int md_red_500 = 2131034747;

  public static int md_red_600 = 2131034748;

  public static int md_red_700 = 2131034749;

  public static int md_red_800 = 2131034750;

  public static int md_red_900 = 2131034751;

  public static int md_red_A100 = 2131034752;

  public static int md_red_A200 = 2131034753;

  public static int md_red_A400 = 2131034754;

  public static int md_red_A700 = 2131034755;

  public static int md_teal_100 = 2131034756;

  public static int md_teal_200 = 2131034757;

  public static int md_teal_300 = 2131034758;

  public static int md_teal_400 = 2131034759;

  public static int md_teal_50 = 2131034760;

  public static int md_teal_500 = 2131034761;

  public static int md_teal_600 = 2131034762;

  public static int md_teal_700 = 2131034763;

  public static int md_teal_800 = 2131034764;

  public static int md_teal_900 = 2131034765;

  public static int md_teal_A100 = 2131034766;

  public static int md_teal_A200 = 2131034767;

  public static int md_teal_A400 = 2131034768;

  public static int md_teal_A700 = 2131034769;

  /**
   * The second single-name family sits at 2131034770, between teal, which ends at 2131034769, and
   * yellow, which starts at 2131034771.
   */
  public static int md_white_1000 = 2131034770;

  public static int md_yellow_100 = 2131034771;

  public static int md_yellow_200 = 2131034772;

  public static int md_yellow_300 = 2131034773;

  public static int md_yellow_400 = 2131034774;

  public static int md_yellow_50 = 2131034775;

  public static int md_yellow_500 = 2131034776;

  public static int md_yellow_600 = 2131034777;

  public static int md_yellow_700 = 2131034778;

  public static int md_yellow_800 = 2131034779;

  public static int md_yellow_900 = 2131034780;

  public static int md_yellow_A100 = 2131034781;

  public static int md_yellow_A200 = 2131034782;

  public static int md_yellow_A400 = 2131034783;

  /**
   * This is the last value of the contiguous block, 2131034784. The next name jumps to 2131034836,
   * leaving 51 values unused.
   */
  public static int md_yellow_A700 = 2131034784;

  /**
   * These three names share a prefix and hold consecutive values from 2131034836 to 2131034838,
   * with the plain name first and its suffixed forms after it.
   */
  public static int naver = 2131034836;

  public static int naver_green = 2131034837;

  public static int naver_pressed = 2131034838;

  public static int navy = 2131034839;

  /**
   * The plain name sorts before its suffixed forms, and orange_new comes before orange_new_pressed
   * because it is a prefix of the longer name: 2131034845, 2131034846, 2131034847.
   */
  public static int orange = 2131034845;

  public static int orange_new = 2131034846;

  public static int orange_new_pressed = 2131034847;

  public static int orange_transparent = 2131034848;

  public static int primary = 2131034849;

  public static int primary_dark = 2131034850;

  /**
   * Values 2131034851 and 2131034852 are skipped between the dark and light forms, and two more
   * are skipped before primary_text at 2131034856.
   */
  public static int primary_light = 2131034853;

  public static int primary_text = 2131034856;

  public static int register_warning = 2131034862;

  public static int secondary_cobalt = 2131034865;

  public static int secondary_text = 2131034866;

  /**
   * Name text decides the place even when names have different forms. secondary_text at 2131034866
   * precedes this one at 2131034871 because c precedes l at the third character.
   */
  public static int selector_client_bottom_tab_text_color = 2131034871;

  public static int test = 2131034880;

  public static int text = 2131034883;

  public static int text_bold = 2131034884;

  public static int text_pressed = 2131034885;

  /**
   * This name, 2131034888, sorts before the prefixed group that follows because a precedes o at
   * the third character.
   */
  public static int transparent = 2131034888;

  /**
   * A group of 53 names under one prefix begins here. It runs from 2131034889 to 2131034942, with
   * one value, 2131034940, skipped near the end.
   */
  public static int trost_bg_shadow = 2131034889;

  public static int trost_black = 2131034890;

  /**
   * Suffix order decides where the pressed forms go. black_new and black_new_pressed (2131034891,
   * 2131034892) both come before black_pressed (2131034893) because n precedes p.
   */
  public static int trost_black_new = 2131034891;

  public static int trost_black_new_pressed = 2131034892;

  public static int trost_black_pressed = 2131034893;

  public static int trost_brightgray = 2131034894;

  public static int trost_chat_btn_background = 2131034895;

  public static int trost_chat_btn_text = 2131034896;

  public static int trost_darkgray = 2131034897;

  public static int trost_darkgray_pressed = 2131034898;

  public static int trost_deep_cobalt = 2131034899;

  public static int trost_defaultgray = 2131034900;

  public static int trost_disable_white = 2131034901;

  public static int trost_disablegray = 2131034902;

  public static int trost_disablegray_pressed = 2131034903;

  /**
   * The eight emotion names take consecutive values from 2131034904 to 2131034911, in alphabetical
   * order of the word after the prefix.
   */
  public static int trost_emotion_anger = 2131034904;

  public static int trost_emotion_compassion = 2131034905;

  public static int trost_emotion_fear = 2131034906;

  public static int trost_emotion_frustrated = 2131034907;

  public static int trost_emotion_joy = 2131034908;

  public static int trost_emotion_love = 2131034909;

  public static int trost_emotion_sad = 2131034910;

  public static int trost_emotion_shame = 2131034911;

  public static int trost_green = 2131034912;

  public static int trost_info_orange = 2131034913;

  public static int trost_legacy_light_orange = 2131034914;

  public static int trost_light_yellow_old = 2131034915;

  public static int trost_lightdarkgray = 2131034916;

  public static int trost_lightgray = 2131034917;

  public static int trost_lightyellow = 2131034918;

  /**
   * This name and the next differ only by a trailing underscore, yet they are separate fields with
   * separate values, 2131034919 and 2131034920. The same is true of the red pair at 2131034933 and
   * 2131034934.
   */
  public static int trost_list_divider = 2131034919;

  public static int trost_list_divider_ = 2131034920;

  public static int trost_orange = 2131034921;

  public static int trost_orange_bright = 2131034922;

  public static int trost_orange_darker = 2131034923;

  public static int trost_orange_disable = 2131034924;

  public static int trost_orange_old = 2131034925;

  public static int trost_orange_old_pressed = 2131034926;

  public static int trost_orange_pressed = 2131034927;

  public static int trost_orange_pressed_new = 2131034928;

  /**
   * The three level names differ only in their final digit and take consecutive values from
   * 2131034929 to 2131034931, in digit order.
   */
  public static int trost_partner_level_1 = 2131034929;

  public static int trost_partner_level_2 = 2131034930;

  public static int trost_partner_level_3 = 2131034931;

  public static int trost_purple = 2131034932;

  public static int trost_red = 2131034933;

  public static int trost_red_ = 2131034934;

  public static int trost_select_client_type = 2131034935;

  public static int trost_shadow = 2131034936;

  public static int trost_submit_dark_green = 2131034937;

  public static int trost_success_dark_green = 2131034938;

  public static int trost_success_green = 2131034939;

  /**
   * The value 2131034940 is left unused just before this name, and the field after it takes
   * 2131034942.
   */
  public static int trost_yellow = 2131034941;

  public static int trost_yellow_6 = 2131034942;

  /**
   * The last three names hold the largest values, 2131034968 to 2131034970, after 25 unused
   * values. Every value stays more than 16 million below Integer.MAX_VALUE (2147483647).
   */
  public static int white = 2131034968;

  public static int white_50 = 2131034969;

  /**
   * This is the last field and the largest value, 2131034970. Across the whole class, a greater
   * name always holds a greater value.
   */
  public static int white_70 = 2131034970;
}
