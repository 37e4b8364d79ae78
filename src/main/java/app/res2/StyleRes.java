/*
 * Maps theme and style names to int resource ids that all start with 0x7f12. Fields are sorted by
 * name in character-code order, not by id, so the ids do not rise down the list.
 */
package app.res2;

@SuppressWarnings("all")
public final class StyleRes {
  /**
   * Because '_' sorts after capital letters, AppBaseThemeDialog (0x7f120019) comes before
   * AppBaseTheme_AppBarOverlay (0x7f120009).
   */
  public static int AppBaseTheme = 0x7f120008;

  public static int AppBaseThemeDialog = 0x7f120019;

  public static int AppBaseThemeIntro = 0x7f12001a;

  public static int AppBaseTheme_AppBarOverlay = 0x7f120009;

  public static int AppBaseTheme_PopupOverlay = 0x7f12000a;

  public static int AppBaseTheme_Trost = 0x7f12000b;

  public static int AppBaseTheme_Trost_Badge = 0x7f12000c;

  public static int AppBaseTheme_Trost_Badge_Counseling = 0x7f12000d;

  public static int AppBaseTheme_Trost_Category = 0x7f12000f;

  public static int AppBaseTheme_Trost_Category_CheckBox = 0x7f120010;

  public static int AppBaseTheme_Trost_Category_RadioButton = 0x7f120011;

  /**
   * The base chat style and its Dark and Light variants are three separate ids, 0x7f120012 to
   * 0x7f120014, and each must be chosen by its own field.
   */
  public static int AppBaseTheme_Trost_Chat = 0x7f120012;

  public static int AppBaseTheme_Trost_Chat_Dark = 0x7f120013;

  public static int AppBaseTheme_Trost_Chat_Light = 0x7f120014;

  public static int AppBaseTheme_Trost_CustomStatusBar = 0x7f120015;

  public static int AppBaseTheme_Trost_Mypage_Label = 0x7f120018;

  public static int AppBottomSheetBlackRound24dpStyle = 0x7f12001b;

  public static int AppBottomSheetDialogTheme = 0x7f12001c;

  public static int AppModalStyle = 0x7f12001d;

  public static int AppModalStyle2 = 0x7f12001e;

  public static int CounselingTabLayout = 0x7f120109;

  public static int CounselingTabText = 0x7f12010a;

  public static int EmotionRecordTabLayoutTextStyle = 0x7f12010c;

  public static int GrayNavigationBackgroundAppTheme = 0x7f12011d;

  public static int MyPageTabLayoutTextStyle = 0x7f120136;

  public static int OrangeSwitch = 0x7f120137;

  public static int ReviewDialogTheme = 0x7f120147;

  public static int SplashTheme = 0x7f12016e;

  public static int TabLayoutTextStyle = 0x7f12016f;

  public static int TestTheme = 0x7f120179;

  public static int Theme_App_BlackRadio = 0x7f1201d5;

  public static int Theme_App_CommonEdit = 0x7f1201d6;

  public static int Theme_App_EmotionTextEdit = 0x7f1201d7;

  public static int Theme_App_NewReviewEdit = 0x7f1201d8;

  public static int Theme_App_OrangeProgress = 0x7f1201d9;

  public static int Theme_App_ReviewEdit = 0x7f1201da;

  public static int Theme_App_TrostPicker = 0x7f1201db;

  public static int Theme_TrostMaterial_Main = 0x7f12022b;

  /**
   * Widget_TrostMaterial_Badge (0x7f120334) is listed before Widget_Trost_BottomPicker
   * (0x7f12032b) because 'M' sorts before '_'.
   */
  public static int Widget_TrostMaterial_Badge = 0x7f120334;

  public static int Widget_TrostMaterial_MainBottomNavigation = 0x7f120335;

  public static int Widget_Trost_BottomPicker = 0x7f12032b;

  public static int Widget_Trost_Default_OrangeButton = 0x7f12032e;

  public static int Widget_Trost_Energy = 0x7f12032f;

  /**
   * The change button and its Disable and Enable forms have consecutive ids, 0x7f120330 to
   * 0x7f120332. An enabled-state switch must pick between these fields.
   */
  public static int Widget_Trost_Reservation_ChangeButton = 0x7f120330;

  public static int Widget_Trost_Reservation_ChangeButton_Disable = 0x7f120331;

  public static int Widget_Trost_Reservation_ChangeButton_Enable = 0x7f120332;

  /**
   * Names starting with a lowercase letter sort after every capitalised name, so they end the
   * list.
   */
  public static int tab_energy = 0x7f120340;

  public static int transparent_activity = 0x7f120343;

  public static int transparent_bottom_sheet = 0x7f120344;

  public static int transparent_bottom_sheet_theme = 0x7f120345;
}
