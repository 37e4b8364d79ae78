/*
 * Holds a fixed set of named int values in a final class with no methods: one public static field
 * per name, read by field name, so that LayoutResourceIds.activity_splash yields 2131492967. The
 * fields are declared in strictly ascending order of value, and no two share a value. Some numbers
 * inside the covered range are skipped. The fields are static but not final, so each is read from
 * the class at run time rather than copied into callers when they compile. Any code can reassign a
 * field, and every later reader then sees the new value. The fields are set when the class is
 * first used, so callers need no setup call or order of calls.
 */
package com.peldator.trost2;

//
//  LayoutResourceIds
//
//  레이아웃 리소스 상수 선언
//
public final class LayoutResourceIds {
    /**
     * This is the first and smallest value in the class. Every later field is larger, up to
     * 2131493603 at the end. All of them fit in an int, because the largest is below
     * Integer.MAX_VALUE, 2147483647.
     */
    public static int activity_add_routine_alarm = 2131492892;
    /**
     * These fields are not final, so they are not constant variables in the Java sense. None of
     * them can serve as a case label in a switch statement, and an annotation argument that must
     * be constant cannot use them either. Comparing them needs if/else chains or equality checks
     * against the field.
     */
    public static int activity_add_routine_situation = 2131492893;
    public static int activity_chat_bot = 2131492894;
    /**
     * The value jumps from 2131492894 on the line above to 2131492896 here, so 2131492895 is
     * skipped and belongs to no field in this class. A gap between neighbours means only that the
     * number is not named here.
     */
    public static int activity_cheer_up_popup = 2131492896;
    public static int activity_client_main = 2131492897;
    public static int activity_client_trost_review = 2131492899;
    public static int activity_client_web_keyword_filter = 2131492900;
    public static int activity_client_web_partner_level = 2131492901;
    public static int activity_client_web_search_filter = 2131492902;
    public static int activity_contents_channel = 2131492903;
    public static int activity_corp_main = 2131492904;
    public static int activity_coupon = 2131492905;
    /**
     * The value steps by three from activity_coupon, 2131492905, to 2131492908. Two numbers, 906
     * and 907 in the last digits, are skipped.
     */
    public static int activity_detail_emotion_record = 2131492908;
    public static int activity_email_sign_up = 2131492909;
    public static int activity_emergency = 2131492910;
    public static int activity_emotion_partner_connect = 2131492911;
    public static int activity_emotion_records = 2131492912;
    public static int activity_emotion_records_qna_detail = 2131492913;
    public static int activity_emotion_scanner_list = 2131492914;
    public static int activity_emotion_scanner_progress = 2131492915;
    public static int activity_emotion_scanner_result = 2131492916;
    public static int activity_face_time = 2131492918;
    public static int activity_finish_routine = 2131492919;
    public static int activity_hold = 2131492920;
    public static int activity_hold_setting = 2131492921;
    public static int activity_image_viewer = 2131492923;
    public static int activity_information = 2131492924;
    public static int activity_intro_chat_bot = 2131492925;
    public static int activity_intro_info = 2131492926;
    public static int activity_intro_login = 2131492927;
    public static int activity_intro_permission = 2131492928;
    public static int activity_login = 2131492930;
    public static int activity_main_partner = 2131492931;
    public static int activity_market_review_finish = 2131492932;
    public static int activity_mission = 2131492934;
    public static int activity_my_energy = 2131492936;
    public static int activity_myinfo = 2131492937;
    /**
     * The step here is from 2131492937 to 2131492940, so 938 and 939 in the last digits are
     * skipped. Any field added by hand with one of those numbers must still sit between its two
     * neighbours to keep the ascending order.
     */
    public static int activity_nt_facetime = 2131492940;
    public static int activity_ntvoice_time = 2131492941;
    public static int activity_partner_setting = 2131492943;
    public static int activity_phone_auth = 2131492944;
    public static int activity_pre_counseling_report = 2131492946;
    public static int activity_pre_counseling_report_history = 2131492947;
    public static int activity_pre_counseling_report_result = 2131492948;
    public static int activity_profile_partner = 2131492949;
    public static int activity_profile_partner_realtime = 2131492950;
    public static int activity_profile_review_webview = 2131492951;
    public static int activity_record_write_answer = 2131492953;
    public static int activity_region_code_dialog = 2131492954;
    public static int activity_review = 2131492955;
    public static int activity_routine_player = 2131492956;
    public static int activity_secession = 2131492958;
    public static int activity_select_emotion = 2131492959;
    public static int activity_select_feeling = 2131492960;
    public static int activity_sign_up = 2131492962;
    public static int activity_snapshot = 2131492963;
    public static int activity_snapshot_diary = 2131492964;
    public static int activity_snapshot_intro = 2131492965;
    public static int activity_splash = 2131492967;
    public static int activity_story = 2131492968;
    public static int activity_support = 2131492969;
    public static int activity_update = 2131492972;
    public static int activity_user_start_guide = 2131492973;
    public static int activity_warning = 2131492974;
    public static int activity_write_worried_story = 2131492976;
    /**
     * From here the names no longer share the activity_ prefix, but the values keep rising by one
     * at a time, 2131492976 to 2131492977. Declaration order follows value, not prefix.
     */
    public static int agreement_in_signup_activity = 2131492977;
    public static int apple_login_activity = 2131492978;
    public static int banner_image_view = 2131492980;
    public static int category_item_inner_radio = 2131492989;
    /**
     * The largest gap in the class sits here. The value jumps from 2131492989 on
     * category_item_inner_radio to 2131493116, a difference of 127. None of the skipped numbers
     * has a field in this class.
     */
    public static int chat_content_layout = 2131493116;
    public static int chat_repurchase_btn = 2131493122;
    public static int chatbot_menu_fragment = 2131493124;
    public static int chatbot_menu_item = 2131493125;
    public static int chatbot_menu_title = 2131493126;
    public static int chatbot_partner_content_item = 2131493127;
    public static int chatbot_partner_profile_item = 2131493128;
    public static int client_main_fragment = 2131493131;
    public static int corporation_activity = 2131493139;
    public static int corporation_item = 2131493140;
    public static int corporation_more = 2131493141;
    public static int counseling_check_activity = 2131493142;
    public static int counseling_check_item_text = 2131493148;
    public static int counseling_check_result_activity = 2131493149;
    public static int counseling_summary_activity = 2131493151;
    public static int coupon_empty = 2131493152;
    public static int credit_card_item = 2131493153;
    public static int credit_card_setting_activity = 2131493154;
    public static int credit_card_setting_no_cards = 2131493155;
    /**
     * Another gap opens here: credit_card_setting_no_cards holds 2131493155 and this field holds
     * 2131493173, so 17 numbers are skipped.
     */
    public static int dialog_bottom_date_picker = 2131493173;
    public static int dialog_calendar = 2131493174;
    public static int dialog_callable = 2131493176;
    public static int dialog_certify_email = 2131493177;
    public static int dialog_counseling_letter = 2131493179;
    public static int dialog_emotion_finish = 2131493181;
    public static int dialog_emotion_scanner_description = 2131493182;
    public static int dialog_emotion_scanner_question = 2131493183;
    public static int dialog_image_popup = 2131493184;
    public static int dialog_lock = 2131493186;
    public static int dialog_nickname_preview = 2131493187;
    public static int dialog_review = 2131493189;
    public static int dialog_searchpartner = 2131493190;
    public static int dialog_selectemotion_keywords = 2131493191;
    public static int dialog_selectemotion_strength = 2131493192;
    public static int dialog_snapshot_custom = 2131493194;
    public static int dialog_terms = 2131493195;
    public static int dialog_user_information_image = 2131493196;
    public static int dialog_write_worried_tip = 2131493197;
    public static int email_auth_activity = 2131493200;
    public static int event_dialog_fragment = 2131493202;
    public static int footer_partner_list = 2131493203;
    public static int fragment_client_list = 2131493207;
    public static int fragment_client_main = 2131493208;
    public static int fragment_client_user_info = 2131493209;
    public static int fragment_corporation = 2131493210;
    public static int fragment_coupon_bottomsheet = 2131493212;
    public static int fragment_emotion_record_qna = 2131493213;
    public static int fragment_emotion_record_statistic = 2131493214;
    public static int fragment_emotion_records = 2131493215;
    public static int fragment_emotion_scanner_result = 2131493216;
    public static int fragment_guide_counseling = 2131493218;
    public static int fragment_guide_coupon = 2131493219;
    public static int fragment_image_intro = 2131493220;
    public static int fragment_intro_bottomsheet_select = 2131493221;
    /**
     * These two fields hold consecutive values, 2131493222 and 2131493223. Their neighbours on
     * both sides are consecutive as well, from 2131493218 up to 2131493226.
     */
    public static int fragment_main_banner_1 = 2131493222;
    public static int fragment_main_client = 2131493223;
    public static int fragment_main_event_bottomsheet = 2131493224;
    public static int fragment_market_review_finish_bottomsheet = 2131493225;
    public static int fragment_marketing_agreement = 2131493226;
    public static int fragment_on_boarding_picker_bottomsheet = 2131493232;
    public static int fragment_partner_manage = 2131493233;
    public static int fragment_routine_cheer = 2131493235;
    public static int fragment_routine_notification = 2131493236;
    public static int fragment_searchpartner = 2131493237;
    public static int fragment_searchpartner_client = 2131493238;
    public static int fragment_setting = 2131493239;
    public static int fragment_slide_image = 2131493240;
    public static int fragment_webview = 2131493245;
    public static int fragment_webview_bridge_bottomsheet = 2131493246;
    public static int fragment_worried_story_content = 2131493247;
    public static int header_partner_list_done = 2131493248;
    public static int header_partner_list_ing = 2131493249;
    public static int image_view = 2131493251;
    public static int instant_counseling_activity = 2131493254;
    public static int item_auth_partner = 2131493256;
    public static int item_btn_white_new_orange_round = 2131493257;
    /**
     * A run of 32 fields with strictly consecutive values begins here. It goes from 2131493259 on
     * this line to 2131493290 on item_counseling_list, so each field in the run is one more than
     * the field above it. A field inserted inside the run cannot keep ascending order with a new
     * number, because no free number lies between its neighbours.
     */
    public static int item_category = 2131493259;
    public static int item_category_0 = 2131493260;
    public static int item_category_0_nothing = 2131493261;
    public static int item_category_edit_list = 2131493262;
    public static int item_category_edit_list_inner = 2131493263;
    public static int item_category_edit_list_with_text = 2131493264;
    public static int item_category_edit_point = 2131493265;
    public static int item_category_edit_txt = 2131493266;
    public static int item_category_question = 2131493267;
    public static int item_chat_content = 2131493268;
    public static int item_chatbot_emoji = 2131493269;
    public static int item_chatbot_message_client = 2131493270;
    public static int item_chatbot_message_flowlayout = 2131493271;
    public static int item_chatbot_message_flowlayout_clicked = 2131493272;
    public static int item_chatbot_message_partner = 2131493273;
    public static int item_chatbot_message_selector = 2131493274;
    public static int item_chatbot_message_selector_old = 2131493275;
    public static int item_chatbot_system_ontyping = 2131493276;
    public static int item_chatroom_media = 2131493277;
    public static int item_chatroom_message_client = 2131493278;
    public static int item_chatroom_message_partner = 2131493279;
    public static int item_chatroom_message_system = 2131493280;
    public static int item_chatroom_message_system_button = 2131493281;
    public static int item_chatroom_message_system_buttons = 2131493282;
    public static int item_chatroom_system = 2131493283;
    public static int item_chatroom_system_large_button = 2131493284;
    public static int item_chatroom_system_loading = 2131493285;
    public static int item_chatroom_system_onpreview = 2131493286;
    public static int item_chatroom_system_ontyping = 2131493287;
    public static int item_chatroom_system_time = 2131493288;
    public static int item_counseling = 2131493289;
    public static int item_counseling_list = 2131493290;
    /**
     * After the consecutive run ends at 2131493290, the value jumps to 2131493296 here, skipping
     * five numbers.
     */
    public static int item_coupon = 2131493296;
    public static int item_coupon_bottomsheet = 2131493297;
    public static int item_dialog_user_information_image = 2131493298;
    public static int item_emoji = 2131493299;
    public static int item_emotion_info = 2131493300;
    public static int item_emotion_partner_connection = 2131493301;
    public static int item_emotion_qna_system_time = 2131493302;
    public static int item_emotion_record = 2131493303;
    public static int item_emotion_record_qna = 2131493304;
    public static int item_emotion_record_question = 2131493305;
    public static int item_emotion_record_stat_chart = 2131493306;
    public static int item_emotion_record_stat_medal = 2131493307;
    public static int item_emotion_scanner_record = 2131493308;
    public static int item_emotion_scanner_result_question = 2131493309;
    public static int item_energy = 2131493310;
    public static int item_last_counseling_list = 2131493312;
    public static int item_msg_with_image = 2131493313;
    public static int item_on_boarding_double_button = 2131493314;
    public static int item_on_boarding_drop_down = 2131493315;
    public static int item_on_boarding_flow_layout = 2131493316;
    public static int item_on_boarding_single_button = 2131493317;
    public static int item_on_boarding_sub_title = 2131493318;
    /**
     * This field and item_on_boarding_flow_layout, three lines above, are two separate fields with
     * separate values, 2131493319 and 2131493316. Reading one never returns the value of the
     * other, so callers must use whichever name matches the number they need.
     */
    public static int item_on_bording_flowlayout = 2131493319;
    public static int item_purchase_registered_card = 2131493326;
    public static int item_purchase_target_counseling = 2131493327;
    public static int item_representative_emotion_in_circular = 2131493328;
    public static int item_reserve_list = 2131493329;
    public static int item_review = 2131493330;
    public static int item_review_counseling_in_profile = 2131493331;
    public static int item_review_dialog = 2131493332;
    public static int item_scatter_emotion_marker = 2131493333;
    public static int item_select_feeling = 2131493335;
    public static int item_selectable_menu_contents_channel = 2131493336;
    public static int item_selectable_message_contents_channel = 2131493337;
    public static int item_triangle = 2131493340;
    public static int item_triangle_intro_2 = 2131493341;
    public static int item_triangle_item_1 = 2131493342;
    public static int keyword_searchpartner = 2131493343;
    public static int keyword_searchpartner_white = 2131493344;
    public static int keyword_select_emotion = 2131493345;
    public static int keyword_select_emotion_feeling = 2131493346;
    public static int keyword_select_emotion_feeling_customed = 2131493347;
    public static int keyword_select_emotion_feeling_type_myself = 2131493348;
    public static int keyword_select_emotion_white = 2131493349;
    public static int layout_category_guide = 2131493350;
    public static int layout_category_info = 2131493351;
    public static int layout_category_pagination = 2131493352;
    public static int layout_chatbot_message_flowlayout_selector = 2131493353;
    public static int layout_chatbot_message_selector = 2131493354;
    public static int layout_client_main_tab = 2131493357;
    /**
     * The value rises from 2131493357 to 2131493366 here, skipping eight numbers between
     * layout_client_main_tab and layout_empty.
     */
    public static int layout_empty = 2131493366;
    public static int layout_indicator_item = 2131493367;
    public static int layout_indicator_item_10dp = 2131493368;
    public static int layout_indicator_item_gray = 2131493370;
    public static int layout_likepartner_item = 2131493371;
    public static int layout_page_dialog_searchpartner = 2131493375;
    public static int layout_partner_profile_style = 2131493376;
    public static int layout_partner_profile_target = 2131493377;
    public static int layout_partner_profile_time_info = 2131493378;
    public static int layout_purchased_item = 2131493379;
    public static int layout_user_counseling_info = 2131493384;
    public static int main_client_header = 2131493385;
    public static int mall_banner_inner_item = 2131493386;
    public static int mall_banner_item = 2131493387;
    public static int mall_event_item = 2131493388;
    public static int mall_grid_container = 2131493389;
    public static int mall_grid_item = 2131493390;
    public static int mall_header = 2131493391;
    public static int mall_list_container = 2131493392;
    public static int mall_list_inner_item = 2131493393;
    public static int mall_list_item = 2131493394;
    public static int mall_more_item = 2131493395;
    public static int mall_title_item = 2131493396;
    public static int mall_web_activity = 2131493397;
    public static int mall_web_loading = 2131493398;
    /**
     * The value jumps from 2131493398 on mall_web_loading to 2131493423, skipping 24 numbers
     * before this field.
     */
    public static int mental_talk_activity = 2131493423;
    public static int mental_talk_question_more_item = 2131493424;
    /**
     * A block of 24 fields with one shared prefix starts here. It holds the consecutive values
     * 2131493434 through 2131493457. It is declared before the mypage_ fields because those hold
     * larger values, which shows that order follows value rather than alphabetical name.
     */
    public static int syvevo_board_activity = 2131493434;
    public static int syvevo_comment_item = 2131493435;
    public static int syvevo_detail_activity = 2131493436;
    public static int syvevo_fragment = 2131493437;
    public static int syvevo_grid_item = 2131493438;
    public static int syvevo_header = 2131493439;
    public static int syvevo_join_activity = 2131493440;
    public static int syvevo_list_item = 2131493441;
    public static int syvevo_more_item = 2131493442;
    public static int syvevo_poll_item = 2131493443;
    public static int syvevo_post_activity = 2131493444;
    public static int syvevo_post_container_comment_bottom = 2131493445;
    public static int syvevo_post_item = 2131493446;
    public static int syvevo_question_activity = 2131493447;
    public static int syvevo_question_item = 2131493448;
    public static int syvevo_question_join_empty = 2131493449;
    public static int syvevo_question_join_fragment = 2131493450;
    public static int syvevo_question_like_empty = 2131493451;
    public static int syvevo_question_like_fragment = 2131493452;
    public static int syvevo_question_more = 2131493453;
    public static int syvevo_question_popup = 2131493454;
    public static int syvevo_rank_item = 2131493455;
    public static int syvevo_report_dialog = 2131493456;
    public static int syvevo_title_item = 2131493457;
    /**
     * The value jumps from 2131493457 to 2131493494, a gap of 37. The nine mypage_ fields that
     * follow then run consecutively up to 2131493502.
     */
    public static int mypage_counseling_fragment = 2131493494;
    public static int mypage_item_cards = 2131493495;
    public static int mypage_item_corp = 2131493496;
    public static int mypage_item_coupon = 2131493497;
    public static int mypage_item_likepartner = 2131493498;
    public static int mypage_item_prereport = 2131493499;
    public static int mypage_item_sct = 2131493500;
    public static int mypage_mall_fragment = 2131493501;
    public static int mypage_syvevo_fragment = 2131493502;
    public static int notification_player = 2131493516;
    public static int number_text_view = 2131493528;
    public static int player_temp = 2131493530;
    /**
     * Five fields from here to register_nickname_activity hold the consecutive values 2131493536
     * through 2131493540.
     */
    public static int recommend_activity = 2131493536;
    public static int region_code_listview_1 = 2131493537;
    public static int region_code_listview_2 = 2131493538;
    public static int register_credit_card_activity = 2131493539;
    public static int register_nickname_activity = 2131493540;
    public static int review_description = 2131493543;
    public static int routine_player_viewholder = 2131493544;
    public static int select_dialog_item = 2131493554;
    public static int select_emotion_viewholder = 2131493558;
    public static int setting_activity = 2131493562;
    public static int snackbar_custom = 2131493563;
    /**
     * The name stands as written and is distinct from snackbar_custom above. The two fields hold
     * neighbouring values, 2131493563 and 2131493564, and reading one never yields the other's
     * value.
     */
    public static int snakbar_review = 2131493564;
    public static int support_web_activity = 2131493566;
    public static int therapy_specialist_activity = 2131493581;
    public static int therapy_specialist_header = 2131493582;
    public static int therapy_specialist_payment_activity = 2131493583;
    public static int therapy_specialist_payment_header = 2131493584;
    public static int user_information_activity = 2131493592;
    public static int userlikepartner_activity = 2131493593;
    public static int view_energy_toast = 2131493594;
    public static int view_energy_toast_expanded = 2131493595;
    public static int view_intro_bottomsheet_select = 2131493596;
    /**
     * The last run in the class starts here. Five fields hold 2131493599 through 2131493603, after
     * three numbers (596 to 598 in the last digits) are skipped.
     */
    public static int voice_content = 2131493599;
    public static int voice_item_client_calling = 2131493600;
    public static int voice_item_client_ready = 2131493601;
    public static int voice_item_partner_calling = 2131493602;
    /**
     * This is the largest value in the class. A new field with a larger number can be appended
     * after this line and keep the strictly ascending order that every earlier field follows.
     */
    public static int voice_item_partner_ready = 2131493603;

}
