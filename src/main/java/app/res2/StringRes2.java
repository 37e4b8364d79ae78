/*
 * Maps string names to int resource ids that all start with 0x7f11 and rise in declaration order.
 */
package app.res2;

@SuppressWarnings("all")
public final class StringRes2 {
  /**
   * Each field is static and not final, so an assignment changes the id for every reader.
   */
  public static int app_name = 0x7f110044;

  public static int common_error_try_later = 0x7f110145;

  public static int common_intent_data_missing_message = 0x7f110155;

  public static int common_temporary_error_message = 0x7f110159;

  public static int info_layout_failure_load = 0x7f1101ba;

  public static int info_network_check_internet_and_retry = 0x7f1101bc;

  public static int info_network_no_connection = 0x7f1101bd;

  public static int info_network_unstable_communication = 0x7f1101be;

  /**
   * Install prompts exist for band, facebook, instagram and kakao, but only facebook has fail and
   * success strings.
   */
  public static int share_fail_facebook = 0x7f11023b;

  public static int share_install_band = 0x7f11023c;

  public static int share_install_facebook = 0x7f11023d;

  public static int share_install_instagram = 0x7f11023e;

  public static int share_install_kakao = 0x7f11023f;

  public static int share_success_facebook = 0x7f110240;
}
