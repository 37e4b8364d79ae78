/*
 * Holds seven view ids as static fields that are not final, so any code can reassign them while
 * running.
 */
package com.peldator.trost2.feature.counseling.eap;

public final class DalneFenViewIds {
  public static int btn_check = 2131296516;

  public static int container_check_list = 2131297339;

  public static int header = 2131297667;

  public static int header_bar = 2131297668;

  public static int sv_content = 2131298637;

  public static int tv_content = 2131298940;

  public static int tv_description = 2131298965;
}
