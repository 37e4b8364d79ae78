/*
 * Lists drawable resource ids as static int fields that are not final, so they are not constant
 * expressions and their values are read at runtime rather than inlined where used; every value
 * shares the upper half 0x7f07 and no two are equal.
 */
package app.res;

public final class DrawableIds {

    public static int background_chat_date = 0x7f07009c;
    public static int background_white_round_5dp = 0x7f070111;
    public static int bg_chat = 0x7f07011e;
    /**
     * bg_chat_0 to bg_chat_6 are not consecutive ids: 0x7f07011f, then 0x7f070121, 0x7f070123 and
     * on in steps of two, with no bg_chat_1 here, so adding an index to bg_chat_0 does not reach
     * another variant.
     */
    public static int bg_chat_0 = 0x7f07011f;
    public static int bg_chat_2 = 0x7f070121;
    public static int bg_chat_3 = 0x7f070123;
    public static int bg_chat_4 = 0x7f070125;
    public static int bg_chat_5 = 0x7f070127;
    public static int bg_chat_6 = 0x7f070129;
    public static int btn_camera = 0x7f070196;
    public static int btn_heart_24 = 0x7f0701ae;
    public static int btn_heart_32 = 0x7f0701af;
    public static int btn_heart_off_32 = 0x7f0701b0;
    public static int btn_send_actived = 0x7f0701c0;
    public static int chat_inner_facetime_sel = 0x7f0702ba;
    public static int chat_inner_offline_sel = 0x7f0702bb;
    public static int chat_inner_text_sel = 0x7f0702bc;
    public static int chat_inner_voice_sel = 0x7f0702bd;
    public static int checkbox_chat_round = 0x7f0702c4;
    public static int fg_select_background_thumbnail = 0x7f070348;
    public static int ic_chat_inner_facetime_on = 0x7f070379;
    public static int ic_chat_inner_offline_on = 0x7f07037b;
    public static int ic_navi_calendar = 0x7f0703f8;
    public static int ic_navi_menu = 0x7f0703fe;
    public static int ic_offline = 0x7f07040a;
    public static int ic_review_check_off_line = 0x7f07042c;
    public static int ic_review_check_on_line = 0x7f07042d;
    public static int ic_text_2 = 0x7f070459;
    public static int ic_voice_2 = 0x7f070470;
    public static int icon_button_bottom = 0x7f070484;
    public static int icon_create_note = 0x7f0704dd;
    public static int icon_play = 0x7f07053d;
    public static int icon_rating_off = 0x7f070545;
    public static int icon_rating_on = 0x7f070546;
    public static int icon_review_bottomsheet_save = 0x7f07054a;
    public static int image_coupon = 0x7f07057a;
    public static int img_btn_download = 0x7f07058b;
    public static int img_caution = 0x7f070595;
    public static int img_ham_close = 0x7f0705af;
    /**
     * radio_chat_bg_0 to radio_chat_bg_6 do run consecutively, 0x7f0706db to 0x7f0706e1, and they
     * pair with bg_chat_N only by suffix, not by value.
     */
    public static int radio_chat_bg_0 = 0x7f0706db;
    public static int radio_chat_bg_1 = 0x7f0706dc;
    public static int radio_chat_bg_2 = 0x7f0706dd;
    public static int radio_chat_bg_3 = 0x7f0706de;
    public static int radio_chat_bg_4 = 0x7f0706df;
    public static int radio_chat_bg_5 = 0x7f0706e0;
    public static int radio_chat_bg_6 = 0x7f0706e1;
    /**
     * review_radio_off and review_radio_on are adjacent ids (0x7f0706e4, 0x7f0706e5), as are
     * icon_rating_off and icon_rating_on (0x7f070545, 0x7f070546).
     */
    public static int review_radio_off = 0x7f0706e4;
    public static int review_radio_on = 0x7f0706e5;
    public static int selector_counseling_check_multipick_item = 0x7f0706f5;
    public static int tutorial_chat_menu = 0x7f07073d;
    public static int tutorial_menu = 0x7f07073e;
    public static int tutorial_sentance = 0x7f07073f;

}
