/*
 * Maps each view name to a fixed int identifier through public static int fields, with no methods
 * or instance state. Callers name a field, such as ViewIds.btn_close, instead of writing its
 * number. The values rise strictly down the list, which is sorted by character code, so capital
 * letters and digits sort before the underscore and numeric suffixes compare as text, not as
 * numbers.
 */
package app.res;

/**
 * The fields are static but not final, so they are not compile-time constants. They cannot serve
 * as switch case labels, every read returns the current value, and an assignment from any code
 * changes the value seen by every later reader.
 */
public final class ViewIds {
    public static int agreement_btn_agree = 2131296364;
    public static int background = 2131296394;
    public static int barrier_header = 2131296427;
    public static int bs_menus = 2131296477;
    /**
     * btnSelect (2131296490) and btn_select (2131296622) are distinct values. btnSelect sorts
     * before btn_agree because "S" has a lower character code than "_", so the two spellings are
     * not interchangeable.
     */
    public static int btnSelect = 2131296490;
    /**
     * btn_agree is 2131296491 while agreement_btn_agree is 2131296364, so a comparison against one
     * never equals the other.
     */
    public static int btn_agree = 2131296491;
    public static int btn_back = 2131296496;
    public static int btn_calendar = 2131296499;
    public static int btn_cancel = 2131296500;
    public static int btn_change = 2131296509;
    public static int btn_channel_io = 2131296513;
    public static int btn_check = 2131296516;
    public static int btn_close = 2131296521;
    public static int btn_confirm = 2131296523;
    public static int btn_counseling_options = 2131296528;
    public static int btn_item = 2131296555;
    /**
     * btn_never, btn_next and btn_next_month hold the consecutive values 2131296572 to 2131296574,
     * but btn_prev_month is 2131296591. The previous and next month pair are 17 apart, so each
     * must be named directly.
     */
    public static int btn_never = 2131296572;
    public static int btn_next = 2131296573;
    public static int btn_next_month = 2131296574;
    public static int btn_partner_status = 2131296579;
    public static int btn_pre = 2131296590;
    public static int btn_prev_month = 2131296591;
    public static int btn_satisfaction_survey = 2131296614;
    public static int btn_select = 2131296622;
    public static int btn_submit = 2131296653;
    public static int calendar = 2131296679;
    /**
     * calendar, calendar_btn_cancel and calendar_btn_next are consecutive, at 2131296679 to
     * 2131296681.
     */
    public static int calendar_btn_cancel = 2131296680;
    public static int calendar_btn_next = 2131296681;
    public static int cb_selected = 2131296709;
    /**
     * The values jump from cb_selected at 2131296709 to 2131297211 here, a gap of 502. No field
     * can be reached from another by offset arithmetic.
     */
    public static int chat_btn_camera = 2131297211;
    public static int chat_btn_cancel = 2131297212;
    public static int chat_btn_down = 2131297213;
    public static int chat_btn_finish = 2131297214;
    public static int chat_btn_info_client_purchase = 2131297215;
    public static int chat_btn_info_client_reserve = 2131297216;
    public static int chat_btn_info_partner_add = 2131297217;
    public static int chat_btn_info_partner_cancel = 2131297218;
    public static int chat_btn_info_partner_modify = 2131297219;
    public static int chat_btn_reserve_cancel = 2131297220;
    public static int chat_btn_reserve_schdule = 2131297221;
    public static int chat_btn_reserve_submit = 2131297222;
    /**
     * chat_btn_start is 2131297223 and chat_dday_timer is 2131297225. 2131297224 is skipped, so
     * the chat_ names are not a single unbroken run.
     */
    public static int chat_btn_start = 2131297223;
    public static int chat_dday_timer = 2131297225;
    public static int chat_draw_layout = 2131297226;
    public static int chat_edit = 2131297227;
    public static int chat_info_finishdate = 2131297228;
    public static int chat_layout_bottom = 2131297229;
    public static int chat_layout_menu = 2131297230;
    public static int chat_layout_top = 2131297231;
    public static int chat_layout_top_date = 2131297232;
    public static int chat_list_layout = 2131297233;
    public static int chat_lv_list = 2131297234;
    public static int chat_main_layout = 2131297239;
    public static int chat_menu_layout = 2131297240;
    public static int chat_text_date_top_blank = 2131297241;
    public static int chat_timer = 2131297242;
    public static int chat_txt_bottom = 2131297244;
    public static int chat_txt_date_top = 2131297245;
    public static int chat_txt_info_client_name = 2131297246;
    public static int chat_txt_info_partner_name = 2131297247;
    public static int chat_txt_reserve_count = 2131297248;
    public static int chat_txt_reserve_date = 2131297249;
    public static int chat_txt_reserve_time = 2131297250;
    public static int chat_txt_reserve_type = 2131297251;
    public static int chat_txt_title = 2131297252;
    public static int chatting_btn_send = 2131297253;
    /**
     * checkbox_1 to checkbox_5 are consecutive, at 2131297255 to 2131297259, so checkbox_1 + i
     * names checkbox_(i+1) only for i from 0 to 4. checkbox_lock_back_button follows at
     * 2131297262, not 2131297260.
     */
    public static int checkbox_1 = 2131297255;
    public static int checkbox_2 = 2131297256;
    public static int checkbox_3 = 2131297257;
    public static int checkbox_4 = 2131297258;
    public static int checkbox_5 = 2131297259;
    public static int checkbox_lock_back_button = 2131297262;
    public static int checkbox_realtime_messasing = 2131297265;
    public static int container = 2131297324;
    /**
     * containerHeader (2131297326) precedes container_albums because "H" sorts before "_".
     */
    public static int containerHeader = 2131297326;
    public static int container_albums = 2131297329;
    public static int container_backgrounds = 2131297330;
    public static int container_btn = 2131297333;
    public static int container_card = 2131297337;
    public static int container_check_list = 2131297339;
    public static int container_client_name = 2131297340;
    public static int container_counseling_options = 2131297347;
    public static int container_dayweek = 2131297351;
    public static int container_emergency = 2131297355;
    public static int container_history = 2131297371;
    public static int container_illustration_background = 2131297372;
    public static int container_image = 2131297373;
    public static int container_partner_name = 2131297392;
    public static int container_radio = 2131297404;
    public static int container_reservation_controls = 2131297409;
    public static int container_reservations = 2131297410;
    public static int container_service = 2131297414;
    public static int container_side_reservation_schedule = 2131297415;
    public static int container_switch_lock_back_button = 2131297418;
    public static int container_switch_realtime_message = 2131297419;
    public static int container_top_menu = 2131297423;
    public static int counseling_cancel_btn = 2131297442;
    public static int cover_media_expired = 2131297457;
    public static int day = 2131297465;
    /**
     * edit_text, edit_text_2 and edit_text_3 are consecutive, at 2131297536 to 2131297538. The
     * first of the three has no numeric suffix.
     */
    public static int edit_text = 2131297536;
    public static int edit_text_2 = 2131297537;
    public static int edit_text_3 = 2131297538;
    public static int flAnswers = 2131297607;
    /**
     * The weekday buttons are spread through the list by name, not by day. mon_btn is 2131298179,
     * tue_btn 2131298904, wed_btn 2131299333, thur_btn 2131298858, fri_btn 2131297625, sat_btn
     * 2131298474 and sun_btn 2131298634. Mapping a day to its button needs an explicit table,
     * because value order does not follow weekday order.
     */
    public static int fri_btn = 2131297625;
    public static int groupPhotoAccessLimitGuide = 2131297644;
    public static int groupRadio = 2131297645;
    public static int groupReviewExtraQuestion = 2131297646;
    public static int header = 2131297667;
    public static int header_bar = 2131297668;
    public static int header_leak_info = 2131297671;
    public static int icon_mini_player_stop = 2131297712;
    public static int icon_radio = 2131297715;
    /**
     * Numeric suffixes sort as text, so imageView8 (2131297744) and imageView9 (2131297745) come
     * after imageView57 (2131297740) and carry larger values.
     */
    public static int imageView10 = 2131297724;
    public static int imageView11 = 2131297725;
    public static int imageView12 = 2131297726;
    public static int imageView57 = 2131297740;
    public static int imageView8 = 2131297744;
    public static int imageView9 = 2131297745;
    public static int image_banner = 2131297751;
    public static int image_media_viewer = 2131297767;
    public static int img_icon = 2131297800;
    public static int img_media_viewer_download = 2131297809;
    public static int img_media_viewer_video = 2131297810;
    public static int img_partner = 2131297812;
    public static int item_image = 2131297847;
    public static int iv_arrow = 2131297862;
    public static int iv_chat_bg = 2131297868;
    public static int iv_expired_icon = 2131297880;
    public static int iv_image = 2131297886;
    public static int iv_options_arrow = 2131297896;
    public static int iv_representative = 2131297904;
    public static int iv_tutorial_sentence = 2131297911;
    /**
     * last_btn_calendar through last_calendar form a run of seven consecutive values, 2131297921
     * to 2131297927. last_layout_blank_calendar then jumps to 2131297934.
     */
    public static int last_btn_calendar = 2131297921;
    public static int last_btn_day = 2131297922;
    public static int last_btn_menu = 2131297923;
    public static int last_btn_next = 2131297924;
    public static int last_btn_pre = 2131297925;
    public static int last_btn_toggle = 2131297926;
    public static int last_calendar = 2131297927;
    public static int last_layout_blank_calendar = 2131297934;
    public static int last_layout_bottom_calendar = 2131297935;
    public static int last_layout_bottom_note = 2131297936;
    public static int last_layout_calendar = 2131297937;
    public static int last_layout_info = 2131297938;
    /**
     * From last_layout_blank_calendar at 2131297934 through layout at 2131297949, every value is
     * consecutive, so the nine last_txt_ fields are adjacent in alphabetical order: age, date,
     * day, name, note, payment_date, payment_item, sex, title.
     */
    public static int last_txt_age = 2131297939;
    public static int last_txt_date = 2131297940;
    public static int last_txt_day = 2131297941;
    public static int last_txt_name = 2131297942;
    public static int last_txt_note = 2131297943;
    public static int last_txt_payment_date = 2131297944;
    public static int last_txt_payment_item = 2131297945;
    public static int last_txt_sex = 2131297946;
    public static int last_txt_title = 2131297947;
    public static int last_web = 2131297948;
    public static int layout = 2131297949;
    public static int layout_content = 2131297964;
    public static int layout_edittext_2 = 2131297974;
    public static int layout_header = 2131297983;
    /**
     * The four layout_info_*_partner values are 2131297985, 2131297987, 2131297988 and 2131297989.
     * face and offline are 2 apart, so unlike layout_items_face to layout_items_voice (2131297992
     * to 2131297995), this group is not one unbroken run.
     */
    public static int layout_info_face_partner = 2131297985;
    public static int layout_info_offline_partner = 2131297987;
    public static int layout_info_texttime_partner = 2131297988;
    public static int layout_info_voicetime_partner = 2131297989;
    public static int layout_item = 2131297991;
    public static int layout_items_face = 2131297992;
    public static int layout_items_offline = 2131297993;
    public static int layout_items_text = 2131297994;
    public static int layout_items_voice = 2131297995;
    public static int layout_main = 2131298000;
    public static int layout_mini_player = 2131298003;
    /**
     * The history, note and problem triples keep the same suffix order in each family. They are
     * layout_modify_ at 2131298005 to 2131298008 (with main between history and note),
     * note_btn_modify_ at 2131298232 to 2131298234, and txt_modify_ at 2131299119 to 2131299121.
     */
    public static int layout_modify_history = 2131298005;
    public static int layout_modify_main = 2131298006;
    public static int layout_modify_note = 2131298007;
    public static int layout_modify_problem = 2131298008;
    public static int layout_radio = 2131298030;
    public static int layout_rating = 2131298031;
    public static int layout_reserve_list = 2131298034;
    public static int layout_reserve_picker_chatroom = 2131298035;
    public static int layout_write = 2131298053;
    public static int line = 2131298059;
    public static int line_1 = 2131298062;
    public static int line_2 = 2131298063;
    public static int lottie = 2131298090;
    public static int lottie_mini_player = 2131298094;
    public static int media_viewer_footer = 2131298155;
    public static int media_viewer_header = 2131298156;
    public static int media_viewpager = 2131298157;
    public static int menu_space = 2131298162;
    public static int mini_player = 2131298174;
    public static int mon_btn = 2131298179;
    public static int non_real = 2131298227;
    /**
     * note_btn_cancel through note_txt_title are ten consecutive values, 2131298231 to 2131298240.
     */
    public static int note_btn_cancel = 2131298231;
    public static int note_btn_modify_history = 2131298232;
    public static int note_btn_modify_note = 2131298233;
    public static int note_btn_modify_problem = 2131298234;
    public static int note_btn_save = 2131298235;
    public static int note_top = 2131298236;
    public static int note_txt_history = 2131298237;
    public static int note_txt_note = 2131298238;
    public static int note_txt_problem = 2131298239;
    public static int note_txt_title = 2131298240;
    public static int numberPicker = 2131298248;
    public static int payment_item = 2131298294;
    public static int radio = 2131298350;
    /**
     * radio_1 to radio_3 follow radio directly, at 2131298351 to 2131298353. radio_face
     * (2131298372), radio_offline (2131298379), radio_text (2131298386) and radio_voice
     * (2131298387) are not adjacent to each other.
     */
    public static int radio_1 = 2131298351;
    public static int radio_2 = 2131298352;
    public static int radio_3 = 2131298353;
    public static int radio_face = 2131298372;
    public static int radio_group = 2131298373;
    public static int radio_group_type = 2131298376;
    public static int radio_offline = 2131298379;
    public static int radio_text = 2131298386;
    public static int radio_voice = 2131298387;
    public static int rating_bar = 2131298390;
    /**
     * rating_star_1 to rating_star_5 are consecutive, directly after rating_bar at 2131298390. For
     * example, rating_star_3 equals 2131298391 + 2 = 2131298393.
     */
    public static int rating_star_1 = 2131298391;
    public static int rating_star_2 = 2131298392;
    public static int rating_star_3 = 2131298393;
    public static int rating_star_4 = 2131298394;
    public static int rating_star_5 = 2131298395;
    public static int real = 2131298397;
    /**
     * The time-slot buttons sort as text, so the values run 0to6 (2131298407), 12to18, 18to24,
     * then 6to12 (2131298410). Value order is not time-of-day order.
     */
    public static int reserve_0to6_btn = 2131298407;
    public static int reserve_12to18_btn = 2131298408;
    public static int reserve_18to24_btn = 2131298409;
    public static int reserve_6to12_btn = 2131298410;
    public static int reserve_btn_cancel = 2131298411;
    public static int reserve_btn_modify = 2131298412;
    public static int reserve_btn_modify_date = 2131298413;
    public static int reserve_btn_modify_layout = 2131298414;
    public static int reserve_btn_modify_type = 2131298415;
    public static int reserve_btn_submit = 2131298416;
    /**
     * Every reserve_ field from 2131298407 to 2131298433 is consecutive. A submit-date button and
     * the submit-date text with the same index differ by 13. For example,
     * reserve_txt_submit_date_1 is 2131298417 + 13 = 2131298430.
     */
    public static int reserve_btn_submit_date_1 = 2131298417;
    public static int reserve_btn_submit_date_2 = 2131298418;
    public static int reserve_btn_submit_date_3 = 2131298419;
    public static int reserve_btn_submit_layout = 2131298420;
    public static int reserve_img_type = 2131298421;
    public static int reserve_layout_main = 2131298422;
    public static int reserve_layout_modify = 2131298423;
    public static int reserve_layout_submit = 2131298424;
    public static int reserve_txt_date = 2131298425;
    public static int reserve_txt_modify_date = 2131298426;
    public static int reserve_txt_modify_type = 2131298427;
    public static int reserve_txt_name = 2131298428;
    public static int reserve_txt_partner = 2131298429;
    public static int reserve_txt_submit_date_1 = 2131298430;
    public static int reserve_txt_submit_date_2 = 2131298431;
    public static int reserve_txt_submit_date_3 = 2131298432;
    public static int reserve_txt_title = 2131298433;
    public static int rv_images = 2131298465;
    public static int sat_btn = 2131298474;
    /**
     * scrollView22 (2131298488) precedes scrollView7 (2131298489) because the suffixes compare as
     * text. scrollview comes after both because lowercase "v" sorts after "V".
     */
    public static int scrollView22 = 2131298488;
    public static int scrollView7 = 2131298489;
    public static int scrollview = 2131298493;
    public static int sun_btn = 2131298634;
    public static int sv_content = 2131298637;
    /**
     * The textView suffixes say nothing about values. textView169 is 2131298692 while textView18
     * is 2131298694, and the gaps between neighbours vary from 1 to 11.
     */
    public static int textView10 = 2131298677;
    public static int textView12 = 2131298683;
    public static int textView167 = 2131298691;
    public static int textView169 = 2131298692;
    public static int textView18 = 2131298694;
    public static int textView30 = 2131298707;
    public static int textView31 = 2131298708;
    public static int textView32 = 2131298709;
    public static int textView34 = 2131298711;
    public static int textView35 = 2131298713;
    public static int textView366 = 2131298724;
    public static int textView367 = 2131298725;
    public static int textView375 = 2131298727;
    public static int textView38 = 2131298728;
    public static int textView41 = 2131298732;
    public static int textView43 = 2131298744;
    public static int textView46 = 2131298747;
    public static int textView47 = 2131298748;
    public static int textView49 = 2131298749;
    public static int textView71 = 2131298751;
    public static int textView74 = 2131298752;
    public static int textView75 = 2131298753;
    public static int textView80 = 2131298754;
    public static int text_content = 2131298772;
    public static int text_content_title = 2131298773;
    /**
     * text_edit_length is 2131298776, and text_edit_title through text_edit_title_3 follow
     * consecutively at 2131298777 to 2131298779.
     */
    public static int text_edit_length = 2131298776;
    public static int text_edit_title = 2131298777;
    public static int text_edit_title_2 = 2131298778;
    public static int text_edit_title_3 = 2131298779;
    public static int text_guide_bottom = 2131298785;
    public static int text_guide_content = 2131298786;
    public static int text_guide_title = 2131298789;
    public static int text_guide_title_bottom = 2131298790;
    public static int text_partner_name = 2131298812;
    /**
     * text_radio_1 to text_radio_3 are 2131298815 to 2131298817, and text_radio_title follows at
     * 2131298818 because "t" sorts after the digits.
     */
    public static int text_radio_1 = 2131298815;
    public static int text_radio_2 = 2131298816;
    public static int text_radio_3 = 2131298817;
    public static int text_radio_title = 2131298818;
    public static int text_ratings = 2131298819;
    public static int text_subtitle = 2131298831;
    public static int text_subtitle_edittext_2 = 2131298832;
    public static int text_subtitle_radio = 2131298833;
    public static int text_title = 2131298837;
    /**
     * Each guide entry sits between its numbered title, so the titles are not evenly spaced.
     * text_title_check_3 is 2131298840 + 4 = 2131298844, not 2131298840 + 2.
     */
    public static int text_title_check_1 = 2131298840;
    public static int text_title_check_1_guide = 2131298841;
    public static int text_title_check_2 = 2131298842;
    public static int text_title_check_2_guide = 2131298843;
    public static int text_title_check_3 = 2131298844;
    public static int text_title_check_4 = 2131298845;
    public static int thur_btn = 2131298858;
    public static int tue_btn = 2131298904;
    /**
     * The camelCase tv names (tvButton through tvTitle) sort before the tv_ names because capital
     * letters precede "_". tvDate (2131298912), tv_date (2131298956) and txt_date (2131299080) are
     * three distinct values.
     */
    public static int tvButton = 2131298907;
    public static int tvContent = 2131298909;
    public static int tvDate = 2131298912;
    public static int tvDescription = 2131298913;
    public static int tvPhotoAccessLimitGuide = 2131298924;
    public static int tvSetPhotoAccessLimit = 2131298928;
    public static int tvTitle = 2131298931;
    public static int tv_counseling_ready = 2131298945;
    public static int tv_current = 2131298954;
    public static int tv_date = 2131298956;
    public static int tv_expired_title = 2131298973;
    public static int tv_item = 2131298988;
    public static int tv_name = 2131299014;
    public static int tv_payment_info_text = 2131299019;
    public static int tv_submit_status = 2131299041;
    public static int tv_title = 2131299048;
    public static int txt_date = 2131299080;
    public static int txt_date_whole = 2131299081;
    public static int txt_description = 2131299082;
    public static int txt_item_count = 2131299104;
    public static int txt_item_time = 2131299106;
    /**
     * txt_media_header_name, txt_media_header_position and txt_media_header_time are consecutive,
     * at 2131299111 to 2131299113, with txt_message directly after at 2131299114.
     */
    public static int txt_media_header_name = 2131299111;
    public static int txt_media_header_position = 2131299112;
    public static int txt_media_header_time = 2131299113;
    public static int txt_message = 2131299114;
    public static int txt_modify_history = 2131299119;
    public static int txt_modify_note = 2131299120;
    public static int txt_modify_problem = 2131299121;
    public static int txt_reservation_info = 2131299172;
    public static int txt_reserved_date = 2131299173;
    public static int txt_reserved_info = 2131299174;
    public static int video_media_viewer = 2131299272;
    /**
     * view_blank_1 to view_blank_4 are consecutive, at 2131299280 to 2131299283. view_edit and
     * view_edit_2 follow after a gap, at 2131299287 and 2131299288.
     */
    public static int view_blank_1 = 2131299280;
    public static int view_blank_2 = 2131299281;
    public static int view_blank_3 = 2131299282;
    public static int view_blank_4 = 2131299283;
    public static int view_edit = 2131299287;
    public static int view_edit_2 = 2131299288;
    public static int view_selected = 2131299300;
    /**
     * viewpager (2131299308) and vp_image (2131299322) are separate from media_viewpager
     * (2131298157). A lookup by one of these never matches another.
     */
    public static int viewpager = 2131299308;
    public static int vp_image = 2131299322;
    /**
     * wed_btn is the largest value in the list, since "w" is the highest leading character among
     * the names.
     */
    public static int wed_btn = 2131299333;
}
