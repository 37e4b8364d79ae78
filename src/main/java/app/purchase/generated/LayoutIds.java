/*
 * Holds named int values in public non-final static fields; values rise in name order, e.g.
 * activity_purchase 2131492952 comes before activity_select_purchase_new 2131492961.
 */
package app.purchase.generated;

public final class LayoutIds {

  public static int activity_purchase = 2131492952;

  public static int activity_select_purchase_new = 2131492961;

  /**
   * The four item_counseling_purchase_item* values are consecutive, 2131493291 to 2131493294, but
   * nothing here enforces that spacing, so none should be derived from another by arithmetic.
   */
  public static int item_counseling_purchase_item = 2131493291;

  public static int item_counseling_purchase_item_content = 2131493292;

  public static int item_counseling_purchase_item_title = 2131493293;

  public static int item_counseling_purchase_item_with_guide = 2131493294;

  public static int item_counseling_purchase_type_empty = 2131493295;

  public static int item_purchase_coupon = 2131493325;

  public static int item_selectpurchase_map = 2131493338;

  public static int item_selectpurchase_review = 2131493339;

  public static int layout_indicator_item_8dp = 2131493369;

  public static int notepurchase_activity = 2131493504;

  public static int notepurchase_content = 2131493505;

  public static int notepurchase_item_agree = 2131493506;

  public static int notepurchase_item_edit = 2131493507;

  public static int notepurchase_item_purchase = 2131493508;

  public static int notepurchase_item_purchase_info = 2131493509;

  public static int notepurchase_item_selector = 2131493510;

  public static int notepurchase_item_text = 2131493511;

  /**
   * selectpurchase_item_purchase and notepurchase_item_purchase share a suffix but hold different
   * values, so the prefix decides which id is read.
   */
  public static int selectpurchase_item_purchase = 2131493559;

  public static int selectpurchase_upper_desc_content = 2131493560;

  public static int selectpurchase_upper_desc_item = 2131493561;
}
