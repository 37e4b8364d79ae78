/*
 * Mirrors thirty-five view ids from R.id under identical names. They cover header bars and back,
 * close, confirm and save buttons, several containers, a progress bar with its text, edit fields,
 * checkbox and radio groups, five numbered radio buttons, an item picker, and title, subtitle,
 * legend and selection text views.
 */
package app.form;

public final class ViewIds {
    /**
     * Each field is static and non-final, so it holds the R.id value read at class initialization
     * and can be reassigned afterward.
     */
    public static int bar_edit = R.id.bar_edit;
    public static int barrier_controls = R.id.barrier_controls;
    public static int btn_back = R.id.btn_back;
    public static int btn_close = R.id.btn_close;
    public static int btn_confirm = R.id.btn_confirm;
    public static int btn_save = R.id.btn_save;
    public static int container = R.id.container;
    public static int container_content = R.id.container_content;
    public static int container_frame = R.id.container_frame;
    public static int container_progress = R.id.container_progress;
    public static int edit_answer = R.id.edit_answer;
    public static int edit_phone = R.id.edit_phone;
    public static int group_checkbox = R.id.group_checkbox;
    public static int group_radio = R.id.group_radio;
    public static int header_bar = R.id.header_bar;
    public static int iv_logo = R.id.iv_logo;
    public static int layout_header = R.id.layout_header;
    public static int line_lower = R.id.line_lower;
    public static int line_upper = R.id.line_upper;
    public static int picker_items = R.id.picker_items;
    public static int progressBar = R.id.progressBar;
    /**
     * radio_1 through radio_5 are five separate ids with no array or grouping here, so code that
     * walks them must name each one.
     */
    public static int radio_1 = R.id.radio_1;
    public static int radio_2 = R.id.radio_2;
    public static int radio_3 = R.id.radio_3;
    public static int radio_4 = R.id.radio_4;
    public static int radio_5 = R.id.radio_5;
    public static int signup_txt_title = R.id.signup_txt_title;
    public static int sv_container = R.id.sv_container;
    public static int tv_max_legend = R.id.tv_max_legend;
    public static int tv_min_legend = R.id.tv_min_legend;
    public static int tv_progress = R.id.tv_progress;
    public static int tv_selected = R.id.tv_selected;
    public static int tv_sub_2_title = R.id.tv_sub_2_title;
    public static int tv_sub_title = R.id.tv_sub_title;
    public static int tv_title = R.id.tv_title;
}
