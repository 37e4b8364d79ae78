/*
 * Maps names to fixed int values in public static fields that are not final, so any code may
 * reassign them and readers always see the current value.
 */
package app.purchase.generated;

public final class DrawableIds {

  public static int ic_card_20 = 2131166067;

  public static int ic_cost_20 = 2131166101;

  public static int ic_coupon = 2131166108;

  public static int ic_item_clock = 2131166141;

  public static int ic_process_offline_2 = 2131166230;

  public static int ic_process_online_1 = 2131166231;

  public static int ic_process_online_2 = 2131166232;

  public static int ic_process_online_3 = 2131166233;

  public static int ic_purchase_cost = 2131166235;

  public static int ic_recommend_check = 2131166246;

  public static int ic_thumbs_up = 2131166305;

  public static int icon_badge_product_best = 2131166330;
}
