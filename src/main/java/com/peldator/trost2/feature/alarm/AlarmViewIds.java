/*
 * Holds int ids named for views such as btn_back, header_bar, rv_alarm and tv_title. The fields
 * are static but not final, so any code can reassign them.
 */
package com.peldator.trost2.feature.alarm;

public final class AlarmViewIds {
  public static int badge = 2131296397;

  public static int btn_back = 2131296496;

  public static int container_empty = 2131297360;

  public static int header = 2131297667;

  public static int header_bar = 2131297668;

  public static int iv_empty_alert = 2131297875;

  public static int rv_alarm = 2131298458;

  public static int tv_comment = 2131298938;

  public static int tv_content = 2131298940;

  public static int tv_date = 2131298956;

  public static int tv_icon = 2131298982;

  public static int tv_title = 2131299048;
}
