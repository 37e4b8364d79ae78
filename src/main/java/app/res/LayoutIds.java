/*
 * Maps each layout name to a fixed int identifier through public static int fields, with no
 * methods or instance state. Callers name a field, such as LayoutIds.activity_note, in place of
 * writing its number. The values rise strictly down the list, which is sorted by the names'
 * character codes.
 */
package app.res;

/**
 * The fields are static but not final, so they are not compile-time constants. They cannot be
 * switch case labels, each read returns the current value, and an assignment from any code changes
 * what every later reader in the process sees.
 */
public final class LayoutIds {
    public static int activity_chatroom = 2131492895;
    public static int activity_client_reserve_counseling = 2131492898;
    public static int activity_image_picker = 2131492922;
    public static int activity_last_counseling = 2131492929;
    public static int activity_modify_reserve_request = 2131492935;
    public static int activity_new_review = 2131492938;
    public static int activity_note = 2131492939;
    public static int activity_picker_image_viewer = 2131492945;
    public static int calendar_counseling_item = 2131492983;
    /**
     * Values are not dense. Here they jump from 2131492983 to 2131493115, a gap of 132, so no
     * identifier can be derived from another by adding an offset.
     */
    public static int change_reservation_fragment = 2131493115;
    public static int chat_imageviewer_activity = 2131493117;
    public static int chat_imageviewer_cover_expired = 2131493118;
    public static int chat_imageviewer_cover_video = 2131493119;
    public static int chat_imageviewer_footer = 2131493120;
    public static int chat_imageviewer_header = 2131493121;
    public static int chat_select_calendar_bottom_dialog = 2131493123;
    public static int chatroom_right_services = 2131493129;
    public static int chatroom_right_services_button = 2131493130;
    /**
     * multipick is 2131493144, but the next value shown is 2131493146, skipping 2131493145. Even
     * neighbouring counseling_check_item names differ by more than one.
     */
    public static int counseling_check_item_multipick = 2131493144;
    public static int counseling_check_item_radio_dynamic = 2131493146;
    public static int counseling_check_item_radio_item_dynamic = 2131493147;
    public static int counseling_select_bottom_dialog = 2131493150;
    public static int dialog_calendar_reserve = 2131493175;
    public static int dialog_counseling_push = 2131493180;
    public static int dialog_number_picker = 2131493188;
    public static int dialog_selector = 2131493193;
    public static int eap_check_partner_activity = 2131493199;
    public static int emergency_report_activity = 2131493201;
    public static int fragment_agreement = 2131493204;
    public static int fragment_chatroom_review_bottomsheet = 2131493205;
    public static int fragment_new_review_finish = 2131493227;
    public static int fragment_new_review_first = 2131493228;
    public static int fragment_new_review_first_rating = 2131493229;
    public static int fragment_new_review_first_write = 2131493230;
    public static int fragment_new_review_second = 2131493231;
    public static int fragment_review_back_bottomsheet = 2131493234;
    public static int item_albums = 2131493255;
    public static int item_calendar = 2131493258;
    public static int item_image_viewer = 2131493311;
    public static int item_picker_image = 2131493320;
    public static int layout_chatroom_intro_dialog = 2131493355;
    public static int layout_chatroom_item = 2131493356;
    public static int layout_media_viewer = 2131493372;
    public static int layout_notice_dont_leak = 2131493374;
    public static int reservation_list_activity = 2131493541;
    public static int reservation_list_item = 2131493542;
    public static int select_counseling_time_fragment = 2131493550;
    public static int select_counseling_time_header = 2131493551;
    public static int select_counseling_time_item = 2131493552;
    public static int select_counseling_time_selector_item = 2131493553;
}
