/*
 * Holds a table of named int identifiers for string entries: one public static int field per
 * entry, no methods, and no code here that reads or changes them. Callers read a field by name and
 * use its number. Values rise strictly from the first field to the last, from 2131820544 to
 * 2131821528. That is a span of 985 possible numbers, filled by 413 fields, so many numbers in
 * between have no field. The fields are not final, so Java does not treat them as compile-time
 * constants. Each read gets the current value at run time, and no field can serve as a switch case
 * label or an annotation element.
 */
package com.peldator.trost2;

/**
 * Marking the class final blocks subclassing. No constructor is declared, so the compiler supplies
 * a public no-argument one, but an instance carries no state of its own and every use goes through
 * the static fields.
 */
public final class StringResourceIds {
    /**
     * The file opens with eleven upper-case names, ADJUST_APP_KEY through KAKAO_SCHEME_KEY, on the
     * consecutive values 2131820544 to 2131820554. Every later value is larger than the one above
     * it, so no two fields share a number and comparing two ids is enough to tell entries apart.
     */
    public static int ADJUST_APP_KEY = 2131820544;
    public static int ADJUST_ENV = 2131820545;
    public static int FACEBOOK_APP_ID = 2131820546;
    public static int FACEBOOK_CLIENT_TOKEN = 2131820547;
    public static int FACEBOOK_LOGIN_SCHEME = 2131820548;
    public static int FACEBOOK_PROVIDER = 2131820549;
    public static int GOOGLE_GEO_API_KEY = 2131820550;
    public static int KAKAO_API_KEY = 2131820551;
    public static int KAKAO_CONNECT_LIVE_SERVICE_ID = 2131820552;
    public static int KAKAO_CONNECT_LIVE_SERVICE_SECRET = 2131820553;
    public static int KAKAO_SCHEME_KEY = 2131820554;
    /**
     * The __picker_ fields continue the count with no break, thirteen values from 2131820555 to
     * 2131820567. The leading double underscore is part of each Java identifier and has to be
     * written in full wherever these fields are referenced.
     */
    public static int __picker_all_image = 2131820555;
    public static int __picker_cancel = 2131820556;
    public static int __picker_confirm_to_delete = 2131820557;
    public static int __picker_delete = 2131820558;
    public static int __picker_deleted_a_photo = 2131820559;
    public static int __picker_done = 2131820560;
    public static int __picker_done_with_count = 2131820561;
    public static int __picker_image_count = 2131820562;
    public static int __picker_image_index = 2131820563;
    public static int __picker_over_max_count_tips = 2131820564;
    public static int __picker_title = 2131820565;
    public static int __picker_undo = 2131820566;
    public static int __picker_yes = 2131820567;
    /**
     * The count jumps here from 2131820567 to 2131820595, so 27 numbers (2131820568 to 2131820594)
     * belong to no field of this class. A field's place in the list therefore does not give its
     * value, and a value cannot be worked out by counting lines from the top.
     */
    public static int agreement_1 = 2131820595;
    public static int agreement_2 = 2131820596;
    public static int agreement_3 = 2131820597;
    public static int agreement_in_signup_process_14_description = 2131820598;
    public static int agreement_in_signup_process_14_link = 2131820599;
    public static int agreement_in_signup_process_14_name = 2131820600;
    public static int agreement_in_signup_process_all_name = 2131820601;
    public static int agreement_in_signup_process_marketing_name = 2131820602;
    public static int agreement_in_signup_process_personal_data_name = 2131820603;
    public static int agreement_in_signup_process_privacy_name = 2131820604;
    public static int agreement_in_signup_process_service_name = 2131820605;
    public static int agreement_in_signup_process_title = 2131820606;
    /**
     * Small skips follow. app_name at 2131820612 comes five numbers after 2131820606,
     * appsflyer_dev_key skips one number and button_cordpartner skips two, so neighbouring fields
     * need not differ by one.
     */
    public static int app_name = 2131820612;
    public static int appsflyer_dev_key = 2131820614;
    public static int button_cordpartner = 2131820617;
    /**
     * The largest jump in the file sits here: from 2131820617 straight to 2131820820, with 202
     * numbers in between held by no field. A search of these fields for any number in that range
     * finds no match.
     */
    public static int chat_room_image_selected_camera = 2131820820;
    public static int chat_room_image_selected_picture = 2131820821;
    public static int chat_room_image_selected_video = 2131820822;
    public static int chat_room_progress_notification_content_text = 2131820823;
    public static int chat_room_progress_notification_content_title = 2131820824;
    public static int chatbot_intro_1_content = 2131820825;
    public static int chatbot_intro_1_title = 2131820826;
    public static int chatbot_intro_2_content = 2131820827;
    public static int chatbot_intro_2_title = 2131820828;
    public static int chatbot_intro_3_content = 2131820829;
    public static int chatbot_intro_3_title = 2131820830;
    public static int chatbot_menu_stop_converation = 2131820831;
    /**
     * Two numbers, 2131820832 and 2131820833, are passed over before the client_main_ tab fields.
     * Those five fields then take 2131820834 to 2131820838 in a row.
     */
    public static int client_main_community_tab = 2131820834;
    public static int client_main_counseling_tab = 2131820835;
    public static int client_main_home_tab = 2131820836;
    public static int client_main_mentalcare_tab = 2131820837;
    public static int client_main_my_tab = 2131820838;
    public static int com_crashlytics_android_build_id = 2131820839;
    /**
     * common_error_message comes 29 numbers after com_crashlytics_android_build_id (2131820839 to
     * 2131820868). default_web_client_id then jumps a further 24 to 2131820892.
     */
    public static int common_error_message = 2131820868;
    public static int default_web_client_id = 2131820892;
    public static int dialog_agree_marketing_push = 2131820893;
    public static int dialog_has_no_counseling = 2131820896;
    /**
     * The err_ fields form one unbroken block of twenty, 2131820900 through 2131820919, so each is
     * its predecessor plus one. For example, err_signup_edittext_email_empty is 2131820906 + 2 =
     * 2131820908.
     */
    public static int err_email_auth_edittext_email = 2131820900;
    public static int err_review_min_length = 2131820901;
    public static int err_session_check_agree = 2131820902;
    public static int err_session_no_password = 2131820903;
    public static int err_session_under_5_char_reason = 2131820904;
    public static int err_session_wrong_password = 2131820905;
    public static int err_signup_edittext_email = 2131820906;
    public static int err_signup_edittext_email_already = 2131820907;
    public static int err_signup_edittext_email_empty = 2131820908;
    public static int err_signup_edittext_nickname_already = 2131820909;
    public static int err_signup_edittext_nickname_contains_filterword = 2131820910;
    public static int err_signup_edittext_nickname_min = 2131820911;
    public static int err_signup_edittext_nickname_special = 2131820912;
    public static int err_signup_edittext_password_empty = 2131820913;
    public static int err_signup_edittext_password_length = 2131820914;
    public static int err_signup_edittext_password_re = 2131820915;
    public static int err_signup_edittext_password_re_nothing = 2131820916;
    public static int err_signup_edittext_password_special = 2131820917;
    public static int err_signup_email_overlapping = 2131820918;
    public static int err_signup_nickname_overlapping = 2131820919;
    /**
     * After err_signup_nickname_overlapping the count jumps by 41, from 2131820919 to 2131820960,
     * leaving 40 numbers with no field. It is the fourth-largest gap in the file.
     */
    public static int firebase_database_url = 2131820960;
    public static int gcm_defaultSenderId = 2131820961;
    /**
     * google_api_key is two above gcm_defaultSenderId (2131820961 and 2131820963) because
     * 2131820962 has no field. The google_ fields after it are consecutive up to 2131820966.
     */
    public static int google_api_key = 2131820963;
    public static int google_app_id = 2131820964;
    public static int google_crash_reporting_api_key = 2131820965;
    public static int google_storage_bucket = 2131820966;
    /**
     * The seven hint_ fields take 2131820968 to 2131820974, right after the single skipped number
     * 2131820967.
     */
    public static int hint_first_text = 2131820968;
    public static int hint_id = 2131820969;
    public static int hint_password = 2131820970;
    public static int hint_review_first_quest_disappointed = 2131820971;
    public static int hint_review_first_quest_satisfied = 2131820972;
    public static int hint_review_trost = 2131820973;
    public static int hint_write_worried_story = 2131820974;
    /**
     * The image_picker_ fields start after 2131820975 is skipped. They are separate entries from
     * the __picker_ fields near the top and share no value with them, since every id here is
     * unique.
     */
    public static int image_picker_limit_access_permission_description = 2131820976;
    public static int image_picker_limit_access_permission_manage = 2131820977;
    public static int image_picker_max_image_count_message = 2131820978;
    public static int image_picker_selected_photo_number = 2131820979;
    public static int image_picker_title = 2131820980;
    public static int info_counselor_already_connected = 2131820981;
    /**
     * After 2131820982 and 2131820983 are passed over, sixteen info_ fields and intro_start_button
     * run from 2131820984 to 2131820999 with no gap.
     */
    public static int info_error_fail_to_fetch_fcm_token = 2131820984;
    public static int info_error_fail_to_fetch_rooted_device = 2131820985;
    public static int info_layout_failure_load = 2131820986;
    public static int info_login_find_password = 2131820987;
    public static int info_network_check_internet_and_retry = 2131820988;
    public static int info_network_no_connection = 2131820989;
    public static int info_network_unstable_communication = 2131820990;
    public static int info_signup_edittext_email = 2131820991;
    public static int info_signup_edittext_nickname = 2131820992;
    public static int info_signup_edittext_nickname_sns = 2131820993;
    public static int info_signup_edittext_password = 2131820994;
    public static int info_signup_terms_all_agree = 2131820995;
    public static int info_signup_terms_over14 = 2131820996;
    public static int info_singup_1388 = 2131820997;
    public static int info_txt_not_receive_message = 2131820998;
    public static int intro_start_button = 2131820999;
    /**
     * letter_ fields begin three numbers after intro_start_button, skipping 2131821000 to
     * 2131821002. In the present values, letter_info_n equals 2131821003 + n, so letter_info_2 is
     * 2131821005.
     */
    public static int letter_content_hint = 2131821003;
    public static int letter_info_1 = 2131821004;
    public static int letter_info_2 = 2131821005;
    public static int letter_info_3 = 2131821006;
    public static int marketing_agreement = 2131821007;
    /**
     * Three jumps come in a row. mental_talk_talk_title is 22 past marketing_agreement (2131821007
     * to 2131821029), and mission_daily_title is 9 past that (2131821038).
     */
    public static int mental_talk_talk_title = 2131821029;
    public static int mission_daily_title = 2131821038;
    public static int mission_daily_todo = 2131821039;
    /**
     * notification_community_channel_category is 54 past mission_daily_todo (2131821039 to
     * 2131821093), leaving the second-largest gap in the file: 53 numbers with no field.
     */
    public static int notification_community_channel_category = 2131821093;
    public static int notification_community_channel_description = 2131821094;
    /**
     * Whatever the name suggests, orientation, play_rtc_token, project_id and token are int
     * identifiers like every other field here and never hold the text itself.
     */
    public static int orientation = 2131821097;
    public static int play_rtc_token = 2131821103;
    public static int project_id = 2131821104;
    public static int qna_no_answered_questions = 2131821105;
    public static int qna_no_not_answered_questions = 2131821106;
    public static int register_nickname_title = 2131821107;
    public static int request_email = 2131821108;
    /**
     * session_description passes over 2131821109 and 2131821110. setting_trost_dev_mode_scheme at
     * 2131821114 is then followed by a skip of six numbers before signup_agreement_appbar_title at
     * 2131821121.
     */
    public static int session_description = 2131821111;
    public static int setting_menu_community_notification_description = 2131821112;
    public static int setting_menu_community_notification_title = 2131821113;
    public static int setting_trost_dev_mode_scheme = 2131821114;
    public static int signup_agreement_appbar_title = 2131821121;
    /**
     * The text_ fields start after 14 skipped numbers (2131821122 to 2131821135) and run to
     * 2131821147. text_purchase_method_paypal_info_1 to _5 take five consecutive values,
     * 2131821141 to 2131821145.
     */
    public static int text_empty_worry = 2131821136;
    public static int text_info_push_counseling_client = 2131821137;
    public static int text_info_push_counseling_partner = 2131821138;
    public static int text_info_push_marketing = 2131821139;
    public static int text_info_push_marketing_email = 2131821140;
    public static int text_purchase_method_paypal_info_1 = 2131821141;
    public static int text_purchase_method_paypal_info_2 = 2131821142;
    public static int text_purchase_method_paypal_info_3 = 2131821143;
    public static int text_purchase_method_paypal_info_4 = 2131821144;
    public static int text_purchase_method_paypal_info_5 = 2131821145;
    public static int text_purchase_method_vbank_info_1 = 2131821146;
    public static int text_purchase_remove_card = 2131821147;
    /**
     * One number, 2131821148, is skipped before text_session_agree. From there to token at
     * 2131821170, twenty-two fields are consecutive across the text_, title_ and toast_ names.
     */
    public static int text_session_agree = 2131821149;
    public static int text_session_info = 2131821150;
    public static int text_session_list = 2131821151;
    public static int text_session_placeholder = 2131821152;
    public static int text_session_title = 2131821153;
    public static int text_session_warning = 2131821154;
    public static int text_set_name_enter_path = 2131821155;
    public static int title_activity_emotion_partner_connect = 2131821156;
    public static int title_activity_intro_permission = 2131821157;
    public static int title_activity_partner_web_main = 2131821158;
    public static int title_activity_partner_web_sub = 2131821159;
    public static int title_activity_user_start_guide = 2131821160;
    public static int title_emotion_record_main = 2131821161;
    public static int title_my_emotion_record = 2131821162;
    /**
     * The seven toast_ fields take 2131821163 to 2131821169. Fields ending _y and _n sit next to
     * each other only where the name order places them, not in fixed pairs.
     */
    public static int toast_marketing_email_push_last_question = 2131821163;
    public static int toast_marketing_email_push_n = 2131821164;
    public static int toast_marketing_email_push_y = 2131821165;
    public static int toast_marketing_push_n = 2131821166;
    public static int toast_marketing_push_n_in_setting = 2131821167;
    public static int toast_marketing_push_y = 2131821168;
    public static int toast_marketing_push_y_in_setting = 2131821169;
    public static int token = 2131821170;
    /**
     * trost_personal_info and trost_service_info each come after a single skipped number,
     * 2131821171 and 2131821173 respectively.
     */
    public static int trost_personal_info = 2131821172;
    public static int trost_service_info = 2131821174;
    /**
     * txt_btn_email_sign_in jumps 14 past trost_service_info (2131821174 to 2131821188), leaving
     * 13 numbers with no field.
     */
    public static int txt_btn_email_sign_in = 2131821188;
    public static int txt_btn_email_sign_up = 2131821189;
    public static int txt_category_0_no_write_info = 2131821190;
    public static int txt_category_0_submitted_info = 2131821191;
    /**
     * Between txt_category_0_submitted_info (2131821191) and
     * txt_category_default_dialog_answer_negative (2131821240) lie 48 numbers with no field here.
     * Only the gaps before chat_room_image_selected_camera and
     * notification_community_channel_category are larger.
     */
    public static int txt_category_default_dialog_answer_negative = 2131821240;
    public static int txt_category_default_dialog_answer_positive = 2131821241;
    public static int txt_category_guide_4_btn_nexttime = 2131821245;
    public static int txt_category_guide_4_btn_start = 2131821246;
    public static int txt_category_guide_4_content = 2131821247;
    public static int txt_category_info = 2131821248;
    public static int txt_category_info_close_in_writting = 2131821249;
    public static int txt_category_info_header = 2131821250;
    /**
     * txt_category_preview_subject_ takes 21 consecutive values, 2131821251 to 2131821271. The
     * suffixes mix camelCase forms such as counselingExpe with all-lowercase ones, and each must
     * be written exactly as declared, since Java identifiers are case-sensitive.
     */
    public static int txt_category_preview_subject_advantage = 2131821251;
    public static int txt_category_preview_subject_birth = 2131821252;
    public static int txt_category_preview_subject_counselingExpe = 2131821253;
    public static int txt_category_preview_subject_disadvantage = 2131821254;
    public static int txt_category_preview_subject_education = 2131821255;
    public static int txt_category_preview_subject_expectWay = 2131821256;
    public static int txt_category_preview_subject_expectWhat = 2131821257;
    public static int txt_category_preview_subject_family = 2131821258;
    public static int txt_category_preview_subject_gender = 2131821259;
    public static int txt_category_preview_subject_hospitalExpe = 2131821260;
    public static int txt_category_preview_subject_inmate = 2131821261;
    public static int txt_category_preview_subject_job = 2131821262;
    public static int txt_category_preview_subject_lifeEnvironment = 2131821263;
    public static int txt_category_preview_subject_marriage = 2131821264;
    public static int txt_category_preview_subject_military = 2131821265;
    public static int txt_category_preview_subject_moreQuestion = 2131821266;
    public static int txt_category_preview_subject_parents = 2131821267;
    public static int txt_category_preview_subject_religion = 2131821268;
    public static int txt_category_preview_subject_stress = 2131821269;
    public static int txt_category_preview_subject_trauma = 2131821270;
    public static int txt_category_preview_subject_trostReason = 2131821271;
    /**
     * The three txt_category_status_ values, 2131821291 to 2131821293, come after 19 skipped
     * numbers. Five more are skipped before txt_chatbot_input_text_done at 2131821299.
     */
    public static int txt_category_status_none = 2131821291;
    public static int txt_category_status_submit = 2131821292;
    public static int txt_category_status_writing = 2131821293;
    public static int txt_chatbot_input_text_done = 2131821299;
    public static int txt_chatbot_stop_current_dialog_title = 2131821300;
    public static int txt_chatroom_message_copy = 2131821301;
    public static int txt_chatroom_partner_select_disable_dialog_message = 2131821302;
    public static int txt_chatroom_partner_select_disable_dialog_title = 2131821303;
    public static int txt_client_already_corp_auth = 2131821304;
    public static int txt_client_corporation_use_coupon = 2131821305;
    public static int txt_dialog_searchpartner_page1_subtitle = 2131821306;
    public static int txt_dialog_searchpartner_page1_title = 2131821307;
    public static int txt_dialog_searchpartner_page2_button = 2131821308;
    public static int txt_dialog_searchpartner_page2_subtitle = 2131821309;
    public static int txt_dialog_searchpartner_page2_title = 2131821310;
    public static int txt_email_marketing_info = 2131821311;
    /**
     * txt_emotion_scanner_ is the longest name group: 44 fields from 2131821312 to 2131821355 with
     * no gap. Each of the eight emotion description stems has a _content entry one value higher,
     * for example anger at 2131821314 and anger_content at 2131821315.
     */
    public static int txt_emotion_scanner_already_scanning = 2131821312;
    public static int txt_emotion_scanner_btn_start = 2131821313;
    public static int txt_emotion_scanner_description_anger = 2131821314;
    public static int txt_emotion_scanner_description_anger_content = 2131821315;
    public static int txt_emotion_scanner_description_fear = 2131821316;
    public static int txt_emotion_scanner_description_fear_content = 2131821317;
    public static int txt_emotion_scanner_description_frustration = 2131821318;
    public static int txt_emotion_scanner_description_frustration_content = 2131821319;
    public static int txt_emotion_scanner_description_info_1 = 2131821320;
    public static int txt_emotion_scanner_description_info_2 = 2131821321;
    public static int txt_emotion_scanner_description_info_3 = 2131821322;
    public static int txt_emotion_scanner_description_joy = 2131821323;
    public static int txt_emotion_scanner_description_joy_content = 2131821324;
    public static int txt_emotion_scanner_description_love = 2131821325;
    public static int txt_emotion_scanner_description_love_content = 2131821326;
    public static int txt_emotion_scanner_description_sad = 2131821327;
    public static int txt_emotion_scanner_description_sad_content = 2131821328;
    public static int txt_emotion_scanner_description_shame = 2131821329;
    public static int txt_emotion_scanner_description_shame_content = 2131821330;
    public static int txt_emotion_scanner_description_sympathy = 2131821331;
    public static int txt_emotion_scanner_description_sympathy_content = 2131821332;
    public static int txt_emotion_scanner_description_title = 2131821333;
    public static int txt_emotion_scanner_example_info_1 = 2131821334;
    public static int txt_emotion_scanner_example_info_2 = 2131821335;
    public static int txt_emotion_scanner_example_info_3 = 2131821336;
    public static int txt_emotion_scanner_example_title = 2131821337;
    public static int txt_emotion_scanner_failure_btn_findpartner = 2131821338;
    public static int txt_emotion_scanner_failure_btn_rescan = 2131821339;
    public static int txt_emotion_scanner_failure_content = 2131821340;
    public static int txt_emotion_scanner_failure_description = 2131821341;
    public static int txt_emotion_scanner_failure_title = 2131821342;
    public static int txt_emotion_scanner_firsttime_info_content = 2131821343;
    public static int txt_emotion_scanner_firsttime_info_title = 2131821344;
    public static int txt_emotion_scanner_info_dialog_content_1 = 2131821345;
    public static int txt_emotion_scanner_info_dialog_content_2 = 2131821346;
    public static int txt_emotion_scanner_info_dialog_content_3 = 2131821347;
    public static int txt_emotion_scanner_info_dialog_title = 2131821348;
    public static int txt_emotion_scanner_info_dialog_title_1 = 2131821349;
    public static int txt_emotion_scanner_info_dialog_title_2 = 2131821350;
    public static int txt_emotion_scanner_info_dialog_title_3 = 2131821351;
    public static int txt_emotion_scanner_no_content = 2131821352;
    public static int txt_emotion_scanner_no_title = 2131821353;
    public static int txt_emotion_scanner_result_review_failed_radio = 2131821354;
    public static int txt_emotion_scanner_result_review_successed = 2131821355;
    /**
     * The count keeps rising by one across name groups here. txt_event_review_rating_ through
     * txt_hold_title_setting run from 2131821356 to 2131821377 without a skip, so moving to a
     * different prefix does not by itself mean a gap.
     */
    public static int txt_event_review_rating_message = 2131821356;
    public static int txt_event_review_rating_negative = 2131821357;
    public static int txt_event_review_rating_positive = 2131821358;
    public static int txt_event_review_rating_title = 2131821359;
    public static int txt_free_event_dialog_info = 2131821360;
    public static int txt_free_event_dialog_negative_btn = 2131821361;
    public static int txt_free_event_dialog_positive_btn = 2131821362;
    public static int txt_free_event_own_dialog_message = 2131821363;
    public static int txt_free_event_own_dialog_negative_btn = 2131821364;
    public static int txt_free_event_own_dialog_positive_btn = 2131821365;
    public static int txt_free_event_own_dialog_title = 2131821366;
    public static int txt_go_to_emotion_record = 2131821367;
    public static int txt_hold_status_basic = 2131821368;
    public static int txt_hold_status_basic_confirm = 2131821369;
    public static int txt_hold_status_fingerprint_basic = 2131821370;
    public static int txt_hold_status_fingerprint_help = 2131821371;
    public static int txt_hold_status_fingerprint_overtry = 2131821372;
    public static int txt_hold_status_fingerprint_wrong = 2131821373;
    public static int txt_hold_status_new_password = 2131821374;
    public static int txt_hold_status_wrong_password = 2131821375;
    public static int txt_hold_title_locking = 2131821376;
    public static int txt_hold_title_setting = 2131821377;
    public static int txt_info_not_satisfied_after_submit = 2131821378;
    public static int txt_info_not_satisfied_after_submit_positive = 2131821379;
    /**
     * txt_info_review_after_submit_negative at 2131821381 follows one skipped number, 2131821380.
     * The txt_info_scan_result_ entries after it stay consecutive up to the txt_organize_mind_
     * pair.
     */
    public static int txt_info_review_after_submit_negative = 2131821381;
    public static int txt_info_scan_result_failed = 2131821382;
    public static int txt_info_scan_result_scanning = 2131821383;
    public static int txt_info_scan_result_successed = 2131821384;
    public static int txt_info_scan_result_temp_saved = 2131821385;
    public static int txt_info_trost_selectpurchase = 2131821386;
    public static int txt_organize_mind_repurhcase_header_btn = 2131821387;
    public static int txt_organize_mind_repurhcase_header_info = 2131821388;
    /**
     * Nine numbers, 2131821389 to 2131821397, are skipped before txt_picture_permission_info. From
     * here the ids run unbroken for 62 fields, up to the last txt_scatter_pivot_ entry at
     * 2131821459.
     */
    public static int txt_picture_permission_info = 2131821398;
    public static int txt_picture_permission_info_camera = 2131821399;
    public static int txt_picture_permission_info_read_storage = 2131821400;
    public static int txt_picture_permission_info_write_storage = 2131821401;
    public static int txt_prereport_guide_btn_cancel = 2131821402;
    public static int txt_prereport_guide_btn_start = 2131821403;
    public static int txt_prereport_guide_content_1 = 2131821404;
    public static int txt_prereport_guide_content_2 = 2131821405;
    public static int txt_prereport_guide_title = 2131821406;
    public static int txt_request_permission_with_setting = 2131821407;
    public static int txt_review_adavantage_points_1 = 2131821408;
    public static int txt_review_adavantage_points_2 = 2131821409;
    public static int txt_review_adavantage_points_3 = 2131821410;
    public static int txt_review_adavantage_points_4 = 2131821411;
    public static int txt_review_adavantage_points_5 = 2131821412;
    public static int txt_review_adavantage_points_title = 2131821413;
    public static int txt_review_adavantage_points_title_sub = 2131821414;
    public static int txt_review_change_keywords = 2131821415;
    public static int txt_review_info = 2131821416;
    public static int txt_review_info_1 = 2131821417;
    public static int txt_review_info_1_1 = 2131821418;
    public static int txt_review_info_2 = 2131821419;
    public static int txt_review_notice_1 = 2131821420;
    public static int txt_review_notice_1_1 = 2131821421;
    public static int txt_review_notice_1_2 = 2131821422;
    public static int txt_review_notice_2 = 2131821423;
    public static int txt_review_notice_title = 2131821424;
    public static int txt_review_partner_title = 2131821425;
    public static int txt_review_recommend_partner = 2131821426;
    public static int txt_review_submit_toast = 2131821427;
    /**
     * txt_scatter_pivot_ covers eight stems: anger, fear, frustration, joy, love, sad, shame and
     * sympathy. Each has negative_x, negative_y, positive_x and positive_y in that order, giving 8
     * × 4 = 32 fields. In the present values an entry equals 2131821428 + 4 × stem index + suffix
     * index. For joy (index 3) with positive_x (index 2), that gives 2131821428 + 12 + 2 =
     * 2131821442.
     */
    public static int txt_scatter_pivot_anger_negative_x = 2131821428;
    public static int txt_scatter_pivot_anger_negative_y = 2131821429;
    public static int txt_scatter_pivot_anger_positive_x = 2131821430;
    public static int txt_scatter_pivot_anger_positive_y = 2131821431;
    public static int txt_scatter_pivot_fear_negative_x = 2131821432;
    public static int txt_scatter_pivot_fear_negative_y = 2131821433;
    public static int txt_scatter_pivot_fear_positive_x = 2131821434;
    public static int txt_scatter_pivot_fear_positive_y = 2131821435;
    public static int txt_scatter_pivot_frustration_negative_x = 2131821436;
    public static int txt_scatter_pivot_frustration_negative_y = 2131821437;
    public static int txt_scatter_pivot_frustration_positive_x = 2131821438;
    public static int txt_scatter_pivot_frustration_positive_y = 2131821439;
    public static int txt_scatter_pivot_joy_negative_x = 2131821440;
    public static int txt_scatter_pivot_joy_negative_y = 2131821441;
    public static int txt_scatter_pivot_joy_positive_x = 2131821442;
    public static int txt_scatter_pivot_joy_positive_y = 2131821443;
    public static int txt_scatter_pivot_love_negative_x = 2131821444;
    public static int txt_scatter_pivot_love_negative_y = 2131821445;
    public static int txt_scatter_pivot_love_positive_x = 2131821446;
    public static int txt_scatter_pivot_love_positive_y = 2131821447;
    public static int txt_scatter_pivot_sad_negative_x = 2131821448;
    public static int txt_scatter_pivot_sad_negative_y = 2131821449;
    public static int txt_scatter_pivot_sad_positive_x = 2131821450;
    public static int txt_scatter_pivot_sad_positive_y = 2131821451;
    public static int txt_scatter_pivot_shame_negative_x = 2131821452;
    public static int txt_scatter_pivot_shame_negative_y = 2131821453;
    public static int txt_scatter_pivot_shame_positive_x = 2131821454;
    public static int txt_scatter_pivot_shame_positive_y = 2131821455;
    public static int txt_scatter_pivot_sympathy_negative_x = 2131821456;
    public static int txt_scatter_pivot_sympathy_negative_y = 2131821457;
    public static int txt_scatter_pivot_sympathy_positive_x = 2131821458;
    public static int txt_scatter_pivot_sympathy_positive_y = 2131821459;
    /**
     * txt_session_title_reason follows a skip of seven numbers (2131821460 to 2131821466). The
     * txt_setting_ fields after it run consecutively to 2131821489.
     */
    public static int txt_session_title_reason = 2131821467;
    public static int txt_setting_hold_header = 2131821468;
    public static int txt_setting_hold_info_forgot_password_content = 2131821469;
    public static int txt_setting_hold_info_forgot_password_title = 2131821470;
    public static int txt_setting_hold_menu_change_password = 2131821471;
    public static int txt_setting_hold_menu_use_fingerpirnt = 2131821472;
    public static int txt_setting_hold_menu_use_password = 2131821473;
    public static int txt_setting_info_use_pc = 2131821474;
    public static int txt_setting_menu_counseling_push = 2131821475;
    public static int txt_setting_menu_dev_mode = 2131821476;
    public static int txt_setting_menu_info_app_version = 2131821477;
    public static int txt_setting_menu_info_cache_clear = 2131821478;
    public static int txt_setting_menu_info_change_password = 2131821479;
    public static int txt_setting_menu_info_delete_account = 2131821480;
    public static int txt_setting_menu_info_log_out = 2131821481;
    public static int txt_setting_menu_lock_fingerprint_setting = 2131821482;
    public static int txt_setting_menu_lock_setting = 2131821483;
    public static int txt_setting_menu_marketing_email_push = 2131821484;
    public static int txt_setting_menu_marketing_push = 2131821485;
    public static int txt_setting_menu_syvevo_push = 2131821486;
    public static int txt_setting_menu_subject_setting_alarm = 2131821487;
    public static int txt_setting_menu_subject_setting_common = 2131821488;
    public static int txt_setting_menu_subject_setting_lock = 2131821489;
    /**
     * The txt_tab_ fields start after one skipped number, 2131821490. The run continues without a
     * break through type_message_only_for_partner at 2131821513.
     */
    public static int txt_tab_appmain = 2131821491;
    public static int txt_tab_appmain_trost = 2131821492;
    public static int txt_tab_counseling = 2131821493;
    public static int txt_tab_findcounselor = 2131821494;
    public static int txt_tab_more = 2131821495;
    public static int txt_tab_mypage = 2131821496;
    public static int txt_unofficial_info = 2131821497;
    public static int txt_webview_notice = 2131821498;
    /**
     * The txt_write_worried_ entries, 2131821499 to 2131821511, are consecutive. tips_info_1 and
     * tips_info_2 each have _content and _content_2 entries at +1 and +2, for example 2131821505,
     * 2131821506 and 2131821507.
     */
    public static int txt_write_worried_story_info = 2131821499;
    public static int txt_write_worried_story_save = 2131821500;
    public static int txt_write_worried_story_save_auto = 2131821501;
    public static int txt_write_worried_story_save_fail = 2131821502;
    public static int txt_write_worried_story_submit_error_not_enough_length = 2131821503;
    public static int txt_write_worried_tips_info_0 = 2131821504;
    public static int txt_write_worried_tips_info_1 = 2131821505;
    public static int txt_write_worried_tips_info_1_content = 2131821506;
    public static int txt_write_worried_tips_info_1_content_2 = 2131821507;
    public static int txt_write_worried_tips_info_2 = 2131821508;
    public static int txt_write_worried_tips_info_2_content = 2131821509;
    public static int txt_write_worried_tips_info_2_content_2 = 2131821510;
    public static int txt_write_worried_tips_title = 2131821511;
    public static int type_message_only_for_client = 2131821512;
    public static int type_message_only_for_partner = 2131821513;
    /**
     * The last group, word_, begins ten numbers above 2131821513 and ends the file at 2131821528,
     * the highest id here. The strict rise from top to bottom holds only if any field appended
     * below is given a value above that number.
     */
    public static int word_email_auth_no_receive_mail = 2131821523;
    public static int word_login_btn_signup = 2131821524;
    public static int word_signup_term_event = 2131821525;
    public static int word_signup_term_health = 2131821526;
    public static int word_signup_term_privacy = 2131821527;
    public static int word_signup_term_service = 2131821528;
}
