/*
 * Mirrors twelve layout resource ids from R.layout under the same names, so callers can refer to
 * them through this class.
 */
package app.form;

public final class LayoutIds {
    /**
     * Fields are static but not final, so each copies its R.layout value once at class
     * initialization and can later be reassigned.
     */
    public static int category_info_fragment = R.layout.category_info_fragment;
    public static int category_item_inner_edit = R.layout.category_item_inner_edit;
    public static int category_item_inner_selector = R.layout.category_item_inner_selector;
    public static int category_item_point = R.layout.category_item_point;
    public static int category_item_select = R.layout.category_item_select;
    public static int category_item_select_multiple = R.layout.category_item_select_multiple;
    public static int category_item_selector = R.layout.category_item_selector;
    public static int category_item_text = R.layout.category_item_text;
    public static int category_mobile_fragment = R.layout.category_mobile_fragment;
    public static int category_new_activity = R.layout.category_new_activity;
    public static int category_test_fragment = R.layout.category_test_fragment;
    public static int select_category_item_dialog = R.layout.select_category_item_dialog;
}
