/*
 * Maps each string name to a fixed int identifier through public static int fields, with no
 * methods or instance state. Callers pass a field such as StringIds.image_picker_title rather than
 * its number. The values rise strictly down the list in the same order as the names sort.
 */
package app.res;

/**
 * Because the fields are not final, they are not compile-time constants. A switch cannot use them
 * as case labels, and any assignment to a field changes the value for every later reader.
 */
public final class StringIds {
    public static int agreement_text_1 = 2131820607;
    public static int agreement_text_2 = 2131820608;
    public static int already_finished_counseling_room = 2131820609;
    /**
     * The cancel, moidfy and request_modify button names hold the consecutive values 2131820618 to
     * 2131820620. They are still read by name, since the previous value, 2131820609, leaves a gap.
     */
    public static int button_reserve_cancel = 2131820618;
    public static int button_reserve_moidfy = 2131820619;
    public static int button_reserve_request_modify = 2131820620;
    public static int chat_room_image_selected_camera = 2131820820;
    public static int chat_room_image_selected_picture = 2131820821;
    public static int chat_room_image_selected_video = 2131820822;
    public static int chat_room_progress_notification_content_text = 2131820823;
    public static int chat_room_progress_notification_content_title = 2131820824;
    public static int dialog_counseling_push_message_client = 2131820894;
    public static int dialog_counseling_push_message_partner = 2131820895;
    public static int dialog_txt_counseling_start_type_noshow = 2131820897;
    public static int dialog_txt_counseling_start_type_noshow_started = 2131820898;
    public static int image_picker_limit_access_permission_description = 2131820976;
    public static int image_picker_limit_access_permission_manage = 2131820977;
    public static int image_picker_max_image_count_message = 2131820978;
    public static int image_picker_selected_photo_number = 2131820979;
    public static int image_picker_title = 2131820980;
    public static int text_revere_counseling_info = 2131821148;
    public static int txt_category_submit_done = 2131821294;
    public static int txt_category_submit_not_purchased_info = 2131821295;
    /**
     * The four txt_category_submit_not_purchased_info names fall in the consecutive run 2131821295
     * to 2131821297, with ans_negative before ans_positive only because "n" sorts before "p".
     */
    public static int txt_category_submit_not_purchased_info_ans_negative = 2131821296;
    public static int txt_category_submit_not_purchased_info_ans_positive = 2131821297;
    public static int txt_category_submit_try = 2131821298;
    public static int txt_info_prevent_backbutton_in_counseling = 2131821380;
    public static int txt_partner_counseling_cancel_info = 2131821389;
    public static int txt_partner_counseling_finish_info = 2131821390;
    public static int txt_partner_counseling_start_info = 2131821391;
    public static int txt_partner_lastcounseling_no_user_data = 2131821392;
    public static int txt_partner_note_save_dialog = 2131821393;
    public static int txt_partner_note_save_dialog_negative = 2131821394;
    public static int txt_partner_note_save_dialog_positive = 2131821395;
    public static int txt_partner_note_save_ok = 2131821396;
    public static int txt_partner_note_save_retry = 2131821397;
    public static int txt_picture_permission_info = 2131821398;
    /**
     * The four txt_picture_permission_info names take the consecutive values 2131821398 to
     * 2131821401, ordered by suffix text: camera, then read_storage, then write_storage.
     */
    public static int txt_picture_permission_info_camera = 2131821399;
    public static int txt_picture_permission_info_read_storage = 2131821400;
    public static int txt_picture_permission_info_write_storage = 2131821401;
    public static int txt_status_product_type_empty = 2131821490;
}
