/*
 * Turns an Android layout resource id and its inflated root view into the ViewDataBinding subclass
 * written for that layout, for 121 layouts, and answers the reverse lookups a DataBinderMapper
 * must serve. A request first goes from resource id to a local code from 1 to 121 through
 * layoutCodes. The code then picks one of three private helpers in blocks of 50, and the helper
 * checks the root view's tag string before it constructs the binding. getLayoutId maps tag strings
 * back to resource ids, and convertBrIdToString maps binding-variable ids to names, each through
 * its own static table. All tables are filled in static initializers, and nothing in the class
 * writes to them afterwards.
 */
package com.peldator.trost2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding2.ActivityLoginBindingImpl;
import app.databinding2.ActivityMainPartnerBindingImpl;
import app.databinding2.ActivityMyinfoBindingImpl;
import app.databinding2.ActivityNtFacetimeBindingImpl;
import app.databinding2.ActivityProfileReviewWebviewBindingImpl;
import app.databinding2.ActivitySettingBindingImpl;
import app.databinding2.AddRoutineSituationBindingImpl;
import app.databinding2.AlarmDialogBinding;
import app.databinding2.AlarmSettingBinding;
import app.databinding2.AuthOptionsBinding;
import app.databinding2.BannerBindingImpl;
import app.databinding2.CategoryItemInnerRadioBindingImpl;
import app.databinding2.ChartCardBinding;
import app.databinding2.CheerUpPopupBindingImpl;
import app.databinding2.ClientMainFragmentBindingImpl;
import app.databinding2.CommentInputBinding;
import app.databinding2.ConfirmDialogBindingImpl;
import app.databinding2.ConfirmWebViewBindingImpl;
import app.databinding2.ContentCardBindingImpl;
import app.databinding2.ContentSchemeBinding;
import app.databinding2.CorpAuthBindingImpl;
import app.databinding2.CorpInfoBinding;
import app.databinding2.CorporationItemBindingImpl;
import app.databinding2.CounselingCallBinding;
import app.databinding2.CounselingCheckBinding;
import app.databinding2.CounselingDetailBinding;
import app.databinding2.CouponActivityBinding2;
import app.databinding2.CouponBadgeBindingImpl;
import app.databinding2.CouponEmptyBindingImpl;
import app.databinding2.CreditCardSettingBinding;
import app.databinding2.DeleteAccountBinding;
import app.databinding2.EditDialogBindingImpl;
import app.databinding2.EmailAuthBindingImpl;
import app.databinding2.EmergencyContactsBindingImpl;
import app.databinding2.EmptyParticipationBinding;
import app.databinding2.EmptyStateBindingImpl;
import app.databinding2.EnergyGuideBindingImpl;
import app.databinding2.EnergyToastBindingImpl;
import app.databinding2.EnergyToastBinding2;
import app.databinding2.FlowSubmitBinding;
import app.databinding2.FrameLayoutBinding;
import app.databinding2.FrameLayoutBinding2;
import app.databinding2.GridItemBinding;
import app.databinding2.HeaderWebViewBindingImpl;
import app.databinding2.HoldBindingImpl;
import app.databinding2.HoldSettingBinding;
import app.databinding2.HomeBinding;
import app.databinding2.ImageTextFinishBinding;
import app.databinding2.InstallmentItemBinding;
import app.databinding2.ItemImageBindingImpl;
import app.databinding2.KeywordItemBindingImpl;
import app.databinding2.LinearRootBindingImpl;
import app.databinding2.LottieInfoBindingImpl;
import app.databinding2.MainActivityBinding;
import app.databinding2.MainBindingImpl;
import app.databinding2.MainBindingImpl2;
import app.databinding2.ManagementMenuBinding;
import app.databinding2.MallBannerListBinding;
import app.databinding2.MallHeaderBindingImpl;
import app.databinding2.MallListInnerItemBindingImpl;
import app.databinding2.MallImageBannerItemBinding;
import app.databinding2.MallMainBannerInnerItemBinding;
import app.databinding2.MallMoreBannerBinding;
import app.databinding2.MallScrollableBannerBindingImpl;
import app.databinding2.MallTitleBinding;
import app.databinding2.MallWebActivityBindingImpl;
import app.databinding2.MallWebLoadingBindingImpl;
import app.databinding2.MarketReviewFinishBottomsheetBindingImpl;
import app.databinding2.MentalItemBindingImpl;
import app.databinding2.MentalQuestionListBindingImpl;
import app.databinding2.MentalRewardBinding;
import app.databinding2.SyveVoActivityBindingImpl;
import app.databinding2.SyveVoDetailActivityBindingImpl;
import app.databinding2.SyveVoItemBindingImpl;
import app.databinding2.SyveVoQuestionMoreItemBindingImpl;
import app.databinding2.SortButtonsBinding;
import app.databinding2.SyveVoReportDialogBindingImpl;
import app.databinding2.SyveVoSwipeBinding;
import app.databinding2.SyveVoTitleItemBindingImpl;
import app.databinding2.SyvevoPostActivityBindingImpl;
import app.databinding2.MoreItemBindingImpl;
import app.databinding2.MyQuestionBinding;
import app.databinding2.MypageCounselingFragmentBindingImpl;
import app.databinding2.NicknameEditBindingImpl;
import app.databinding2.NotificationSettingsBindingImpl;
import app.databinding2.PickerBottomSheetBindingImpl;
import app.databinding2.PhoneVerificationBindingImpl;
import app.databinding2.PhotoEditorBinding;
import app.databinding2.PlayerBottomSheetBindingImpl;
import app.databinding2.PollItemBinding;
import app.databinding2.PostItemBinding;
import app.databinding2.PostItemBindingImpl;
import app.databinding2.ProductItemBinding;
import app.databinding2.ProfileBinding;
import app.databinding2.ProfileCheerBindingImpl;
import app.databinding2.ProfileListBindingImpl;
import app.databinding2.QuestionListBindingImpl;
import app.databinding2.RadioButtonBindingImpl;
import app.databinding2.RecommendActivityBindingImpl;
import app.databinding2.RecyclerBinding;
import app.databinding2.RecyclerTitleBinding;
import app.databinding2.RegisteredCardItemBindingImpl;
import app.databinding2.ResultDialogBindingImpl;
import app.databinding2.ReviewActivityBindingImpl;
import app.databinding2.MivaRexBinding2;
import app.databinding2.SettingsBinding;
import app.databinding2.SettingsBinding2;
import app.databinding2.SignUpFormBinding;
import app.databinding2.MelvaTraBindingImpl;
import app.databinding2.TermsAgreementBindingImpl;
import app.databinding2.TextItemBinding;
import app.databinding2.TitleAnswerBinding;
import app.databinding2.ViewPagerActivityBindingImpl;
import app.databinding2.WarningCancelBinding;
import app.databinding2.WebViewActivityBindingImpl;
import app.databinding2.WebViewBindingImpl;
import app.databinding2.WebViewHeaderBindingImpl;
import app.databinding2.WebViewHeaderBindingImpl2;
import app.databinding2.WebViewHeaderBindingImpl3;
import app.databinding2.WorriedStoryBinding;
import app.databinding2.WorriedStoryBinding2;

/**
 * Four things must stay in step for a layout to bind: its LAYOUT_ code, its layoutCodes entry, its
 * tag entry in InnerLayoutIdLookup, and a case in the helper whose range covers the code. The tag
 * literal in that case must be spelled exactly as in the lookup table. Without the layoutCodes
 * entry, the layout gets null from getDataBinder with no error. Without the helper case, it falls
 * to that helper's return null. With a differing tag literal, every bind of that layout throws
 * IllegalArgumentException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats 0 as "not one of this mapper's layouts" through its > 0 test. A
   * layout given code 0 could not be told apart from an unknown one and would never bind. The
   * codes are compile-time constants because the helpers use them as switch case labels, so each
   * value must also be unique.
   */
  private static final int LAYOUT_ACTIVITYADDROUTINEALARM = 1;

  private static final int LAYOUT_ACTIVITYADDROUTINESITUATION = 2;

  private static final int LAYOUT_ACTIVITYCHEERUPPOPUP = 3;

  private static final int LAYOUT_ACTIVITYCLIENTMAIN = 4;

  private static final int LAYOUT_ACTIVITYCORPMAIN = 5;

  private static final int LAYOUT_ACTIVITYCOUPON = 6;

  private static final int LAYOUT_ACTIVITYEMAILSIGNUP = 7;

  private static final int LAYOUT_ACTIVITYEMERGENCY = 8;

  private static final int LAYOUT_ACTIVITYFINISHROUTINE = 9;

  private static final int LAYOUT_ACTIVITYHOLD = 10;

  private static final int LAYOUT_ACTIVITYHOLDSETTING = 11;

  private static final int LAYOUT_ACTIVITYINTROLOGIN = 12;

  private static final int LAYOUT_ACTIVITYLOGIN = 13;

  private static final int LAYOUT_ACTIVITYMAINPARTNER = 14;

  private static final int LAYOUT_ACTIVITYMARKETREVIEWFINISH = 15;

  private static final int LAYOUT_ACTIVITYMYENERGY = 16;

  private static final int LAYOUT_ACTIVITYMYINFO = 17;

  private static final int LAYOUT_ACTIVITYNTFACETIME = 18;

  private static final int LAYOUT_ACTIVITYNTVOICETIME = 19;

  private static final int LAYOUT_ACTIVITYPARTNERSETTING = 20;

  private static final int LAYOUT_ACTIVITYPHONEAUTH = 21;

  private static final int LAYOUT_ACTIVITYPROFILEREVIEWWEBVIEW = 22;

  private static final int LAYOUT_ACTIVITYREVIEW = 23;

  private static final int LAYOUT_ACTIVITYROUTINEPLAYER = 24;

  private static final int LAYOUT_ACTIVITYSECESSION = 25;

  private static final int LAYOUT_ACTIVITYSNAPSHOT = 26;

  private static final int LAYOUT_ACTIVITYSNAPSHOTDIARY = 27;

  private static final int LAYOUT_ACTIVITYSNAPSHOTINTRO = 28;

  private static final int LAYOUT_ACTIVITYSTORY = 29;

  private static final int LAYOUT_ACTIVITYWARNING = 30;

  private static final int LAYOUT_ACTIVITYWRITEWORRIEDSTORY = 31;

  private static final int LAYOUT_AGREEMENTINSIGNUPACTIVITY = 32;

  private static final int LAYOUT_CATEGORYITEMINNERRADIO = 33;

  private static final int LAYOUT_CLIENTMAINFRAGMENT = 34;

  private static final int LAYOUT_CORPORATIONACTIVITY = 35;

  private static final int LAYOUT_CORPORATIONITEM = 36;

  private static final int LAYOUT_CORPORATIONMORE = 37;

  private static final int LAYOUT_COUNSELINGCHECKACTIVITY = 38;

  private static final int LAYOUT_COUNSELINGCHECKITEMTEXT = 39;

  private static final int LAYOUT_COUNSELINGCHECKRESULTACTIVITY = 40;

  private static final int LAYOUT_COUNSELINGSUMMARYACTIVITY = 41;

  private static final int LAYOUT_COUPONEMPTY = 42;

  private static final int LAYOUT_CREDITCARDITEM = 43;

  private static final int LAYOUT_CREDITCARDSETTINGACTIVITY = 44;

  private static final int LAYOUT_CREDITCARDSETTINGNOCARDS = 45;

  private static final int LAYOUT_DIALOGEMOTIONFINISH = 46;

  private static final int LAYOUT_DIALOGNICKNAMEPREVIEW = 47;

  private static final int LAYOUT_DIALOGSNAPSHOTCUSTOM = 48;

  private static final int LAYOUT_DIALOGUSERINFORMATIONIMAGE = 49;

  private static final int LAYOUT_EMAILAUTHACTIVITY = 50;

  private static final int LAYOUT_EVENTDIALOGFRAGMENT = 51;

  private static final int LAYOUT_FRAGMENTCLIENTMAIN = 52;

  private static final int LAYOUT_FRAGMENTCORPORATION = 53;

  private static final int LAYOUT_FRAGMENTCOUPONBOTTOMSHEET = 54;

  private static final int LAYOUT_FRAGMENTINTROBOTTOMSHEETSELECT = 55;

  private static final int LAYOUT_FRAGMENTMAINEVENTBOTTOMSHEET = 56;

  private static final int LAYOUT_FRAGMENTMARKETREVIEWFINISHBOTTOMSHEET = 57;

  private static final int LAYOUT_FRAGMENTMARKETINGAGREEMENT = 58;

  private static final int LAYOUT_FRAGMENTONBOARDINGPICKERBOTTOMSHEET = 59;

  private static final int LAYOUT_FRAGMENTROUTINECHEER = 60;

  private static final int LAYOUT_FRAGMENTROUTINENOTIFICATION = 61;

  private static final int LAYOUT_FRAGMENTSEARCHPARTNER = 62;

  private static final int LAYOUT_FRAGMENTSETTING = 63;

  private static final int LAYOUT_FRAGMENTWEBVIEWBRIDGEBOTTOMSHEET = 64;

  private static final int LAYOUT_FRAGMENTWORRIEDSTORYCONTENT = 65;

  private static final int LAYOUT_INSTANTCOUNSELINGACTIVITY = 66;

  private static final int LAYOUT_ITEMPURCHASEREGISTEREDCARD = 67;

  private static final int LAYOUT_MALLBANNERINNERITEM = 68;

  private static final int LAYOUT_MALLBANNERITEM = 69;

  private static final int LAYOUT_MALLEVENTITEM = 70;

  private static final int LAYOUT_MALLGRIDCONTAINER = 71;

  private static final int LAYOUT_MALLGRIDITEM = 72;

  private static final int LAYOUT_MALLHEADER = 73;

  private static final int LAYOUT_MALLLISTCONTAINER = 74;

  private static final int LAYOUT_MALLLISTINNERITEM = 75;

  private static final int LAYOUT_MALLLISTITEM = 76;

  private static final int LAYOUT_MALLMOREITEM = 77;

  private static final int LAYOUT_MALLTITLEITEM = 78;

  private static final int LAYOUT_MALLWEBACTIVITY = 79;

  private static final int LAYOUT_MALLWEBLOADING = 80;

  /**
   * This constant and the next are the only two codes whose layout names begin with mental_talk_.
   * Codes 83 to 106 and code 110 also carry MENTALTALK in their constant names, but they pair with
   * syvevo_ layouts.
   */
  private static final int LAYOUT_MENTALTALKACTIVITY = 81;

  private static final int LAYOUT_MENTALTALKQUESTIONMOREITEM = 82;

  private static final int LAYOUT_MENTALTALKBOARDACTIVITY = 83;

  private static final int LAYOUT_MENTALTALKCOMMENTITEM = 84;

  private static final int LAYOUT_MENTALTALKDETAILACTIVITY = 85;

  private static final int LAYOUT_MENTALTALKFRAGMENT = 86;

  private static final int LAYOUT_MENTALTALKGRIDITEM = 87;

  private static final int LAYOUT_MENTALTALKHEADER = 88;

  private static final int LAYOUT_MENTALTALKJOINACTIVITY = 89;

  private static final int LAYOUT_MENTALTALKLISTITEM = 90;

  private static final int LAYOUT_MENTALTALKMOREITEM = 91;

  private static final int LAYOUT_MENTALTALKPOLLITEM = 92;

  private static final int LAYOUT_MENTALTALKPOSTACTIVITY = 93;

  private static final int LAYOUT_MENTALTALKPOSTCONTAINERCOMMENTBOTTOM = 94;

  private static final int LAYOUT_MENTALTALKPOSTITEM = 95;

  private static final int LAYOUT_MENTALTALKQUESTIONACTIVITY = 96;

  private static final int LAYOUT_MENTALTALKQUESTIONITEM = 97;

  private static final int LAYOUT_MENTALTALKQUESTIONJOINEMPTY = 98;

  private static final int LAYOUT_MENTALTALKQUESTIONJOINFRAGMENT = 99;

  private static final int LAYOUT_MENTALTALKQUESTIONLIKEEMPTY = 100;

  private static final int LAYOUT_MENTALTALKQUESTIONLIKEFRAGMENT = 101;

  private static final int LAYOUT_MENTALTALKQUESTIONMORE = 102;

  private static final int LAYOUT_MENTALTALKQUESTIONPOPUP = 103;

  private static final int LAYOUT_MENTALTALKRANKITEM = 104;

  private static final int LAYOUT_MENTALTALKREPORTDIALOG = 105;

  private static final int LAYOUT_MENTALTALKTITLEITEM = 106;

  private static final int LAYOUT_MYPAGECOUNSELINGFRAGMENT = 107;

  private static final int LAYOUT_MYPAGEITEMCOUPON = 108;

  private static final int LAYOUT_MYPAGEMALLFRAGMENT = 109;

  private static final int LAYOUT_MYPAGEMENTALTALKFRAGMENT = 110;

  private static final int LAYOUT_PLAYERTEMP = 111;

  private static final int LAYOUT_RECOMMENDACTIVITY = 112;

  private static final int LAYOUT_REGISTERNICKNAMEACTIVITY = 113;

  private static final int LAYOUT_SELECTDIALOGITEM = 114;

  private static final int LAYOUT_SETTINGACTIVITY = 115;

  private static final int LAYOUT_SNACKBARCUSTOM = 116;

  private static final int LAYOUT_SUPPORTWEBACTIVITY = 117;

  private static final int LAYOUT_USERINFORMATIONACTIVITY = 118;

  private static final int LAYOUT_USERLIKEPARTNERACTIVITY = 119;

  private static final int LAYOUT_VIEWENERGYTOAST = 120;

  /**
   * 121 is the highest code and equals the number of layouts, which is also the starting size
   * given to layoutCodes and to the tag table. Those sizes are only initial capacities, so adding
   * a layout does not require changing them.
   */
  private static final int LAYOUT_VIEWENERGYTOASTEXPANDED = 121;

  /**
   * Keys are resource ids from LayoutResourceIds, and values are the local codes above. Both
   * public getDataBinder overloads read this table on every call. The static block below fills it
   * when the class is first initialized, so it is complete before any instance can exist.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(121);

  static {
    // Each put pairs one resource id with one local code. If two resource ids were given the same
    // code, both would reach the same case, and its tag check would reject one of them. If the
    // same resource id were put twice, SparseIntArray would keep only the last value.
    layoutCodes.put(LayoutResourceIds.activity_add_routine_alarm, LAYOUT_ACTIVITYADDROUTINEALARM);
    layoutCodes.put(LayoutResourceIds.activity_add_routine_situation, LAYOUT_ACTIVITYADDROUTINESITUATION);
    layoutCodes.put(LayoutResourceIds.activity_cheer_up_popup, LAYOUT_ACTIVITYCHEERUPPOPUP);
    layoutCodes.put(LayoutResourceIds.activity_client_main, LAYOUT_ACTIVITYCLIENTMAIN);
    layoutCodes.put(LayoutResourceIds.activity_corp_main, LAYOUT_ACTIVITYCORPMAIN);
    layoutCodes.put(LayoutResourceIds.activity_coupon, LAYOUT_ACTIVITYCOUPON);
    layoutCodes.put(LayoutResourceIds.activity_email_sign_up, LAYOUT_ACTIVITYEMAILSIGNUP);
    layoutCodes.put(LayoutResourceIds.activity_emergency, LAYOUT_ACTIVITYEMERGENCY);
    layoutCodes.put(LayoutResourceIds.activity_finish_routine, LAYOUT_ACTIVITYFINISHROUTINE);
    layoutCodes.put(LayoutResourceIds.activity_hold, LAYOUT_ACTIVITYHOLD);
    layoutCodes.put(LayoutResourceIds.activity_hold_setting, LAYOUT_ACTIVITYHOLDSETTING);
    layoutCodes.put(LayoutResourceIds.activity_intro_login, LAYOUT_ACTIVITYINTROLOGIN);
    layoutCodes.put(LayoutResourceIds.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutCodes.put(LayoutResourceIds.activity_main_partner, LAYOUT_ACTIVITYMAINPARTNER);
    layoutCodes.put(LayoutResourceIds.activity_market_review_finish, LAYOUT_ACTIVITYMARKETREVIEWFINISH);
    layoutCodes.put(LayoutResourceIds.activity_my_energy, LAYOUT_ACTIVITYMYENERGY);
    layoutCodes.put(LayoutResourceIds.activity_myinfo, LAYOUT_ACTIVITYMYINFO);
    layoutCodes.put(LayoutResourceIds.activity_nt_facetime, LAYOUT_ACTIVITYNTFACETIME);
    layoutCodes.put(LayoutResourceIds.activity_ntvoice_time, LAYOUT_ACTIVITYNTVOICETIME);
    layoutCodes.put(LayoutResourceIds.activity_partner_setting, LAYOUT_ACTIVITYPARTNERSETTING);
    layoutCodes.put(LayoutResourceIds.activity_phone_auth, LAYOUT_ACTIVITYPHONEAUTH);
    layoutCodes.put(LayoutResourceIds.activity_profile_review_webview, LAYOUT_ACTIVITYPROFILEREVIEWWEBVIEW);
    layoutCodes.put(LayoutResourceIds.activity_review, LAYOUT_ACTIVITYREVIEW);
    layoutCodes.put(LayoutResourceIds.activity_routine_player, LAYOUT_ACTIVITYROUTINEPLAYER);
    layoutCodes.put(LayoutResourceIds.activity_secession, LAYOUT_ACTIVITYSECESSION);
    layoutCodes.put(LayoutResourceIds.activity_snapshot, LAYOUT_ACTIVITYSNAPSHOT);
    layoutCodes.put(LayoutResourceIds.activity_snapshot_diary, LAYOUT_ACTIVITYSNAPSHOTDIARY);
    layoutCodes.put(LayoutResourceIds.activity_snapshot_intro, LAYOUT_ACTIVITYSNAPSHOTINTRO);
    layoutCodes.put(LayoutResourceIds.activity_story, LAYOUT_ACTIVITYSTORY);
    layoutCodes.put(LayoutResourceIds.activity_warning, LAYOUT_ACTIVITYWARNING);
    layoutCodes.put(LayoutResourceIds.activity_write_worried_story, LAYOUT_ACTIVITYWRITEWORRIEDSTORY);
    layoutCodes.put(LayoutResourceIds.agreement_in_signup_activity, LAYOUT_AGREEMENTINSIGNUPACTIVITY);
    layoutCodes.put(LayoutResourceIds.category_item_inner_radio, LAYOUT_CATEGORYITEMINNERRADIO);
    layoutCodes.put(LayoutResourceIds.client_main_fragment, LAYOUT_CLIENTMAINFRAGMENT);
    layoutCodes.put(LayoutResourceIds.corporation_activity, LAYOUT_CORPORATIONACTIVITY);
    layoutCodes.put(LayoutResourceIds.corporation_item, LAYOUT_CORPORATIONITEM);
    layoutCodes.put(LayoutResourceIds.corporation_more, LAYOUT_CORPORATIONMORE);
    layoutCodes.put(LayoutResourceIds.counseling_check_activity, LAYOUT_COUNSELINGCHECKACTIVITY);
    layoutCodes.put(LayoutResourceIds.counseling_check_item_text, LAYOUT_COUNSELINGCHECKITEMTEXT);
    layoutCodes.put(LayoutResourceIds.counseling_check_result_activity, LAYOUT_COUNSELINGCHECKRESULTACTIVITY);
    layoutCodes.put(LayoutResourceIds.counseling_summary_activity, LAYOUT_COUNSELINGSUMMARYACTIVITY);
    layoutCodes.put(LayoutResourceIds.coupon_empty, LAYOUT_COUPONEMPTY);
    layoutCodes.put(LayoutResourceIds.credit_card_item, LAYOUT_CREDITCARDITEM);
    layoutCodes.put(LayoutResourceIds.credit_card_setting_activity, LAYOUT_CREDITCARDSETTINGACTIVITY);
    layoutCodes.put(LayoutResourceIds.credit_card_setting_no_cards, LAYOUT_CREDITCARDSETTINGNOCARDS);
    layoutCodes.put(LayoutResourceIds.dialog_emotion_finish, LAYOUT_DIALOGEMOTIONFINISH);
    layoutCodes.put(LayoutResourceIds.dialog_nickname_preview, LAYOUT_DIALOGNICKNAMEPREVIEW);
    layoutCodes.put(LayoutResourceIds.dialog_snapshot_custom, LAYOUT_DIALOGSNAPSHOTCUSTOM);
    layoutCodes.put(LayoutResourceIds.dialog_user_information_image, LAYOUT_DIALOGUSERINFORMATIONIMAGE);
    layoutCodes.put(LayoutResourceIds.email_auth_activity, LAYOUT_EMAILAUTHACTIVITY);
    layoutCodes.put(LayoutResourceIds.event_dialog_fragment, LAYOUT_EVENTDIALOGFRAGMENT);
    layoutCodes.put(LayoutResourceIds.fragment_client_main, LAYOUT_FRAGMENTCLIENTMAIN);
    layoutCodes.put(LayoutResourceIds.fragment_corporation, LAYOUT_FRAGMENTCORPORATION);
    layoutCodes.put(LayoutResourceIds.fragment_coupon_bottomsheet, LAYOUT_FRAGMENTCOUPONBOTTOMSHEET);
    layoutCodes.put(LayoutResourceIds.fragment_intro_bottomsheet_select, LAYOUT_FRAGMENTINTROBOTTOMSHEETSELECT);
    layoutCodes.put(LayoutResourceIds.fragment_main_event_bottomsheet, LAYOUT_FRAGMENTMAINEVENTBOTTOMSHEET);
    layoutCodes.put(LayoutResourceIds.fragment_market_review_finish_bottomsheet, LAYOUT_FRAGMENTMARKETREVIEWFINISHBOTTOMSHEET);
    layoutCodes.put(LayoutResourceIds.fragment_marketing_agreement, LAYOUT_FRAGMENTMARKETINGAGREEMENT);
    layoutCodes.put(LayoutResourceIds.fragment_on_boarding_picker_bottomsheet, LAYOUT_FRAGMENTONBOARDINGPICKERBOTTOMSHEET);
    layoutCodes.put(LayoutResourceIds.fragment_routine_cheer, LAYOUT_FRAGMENTROUTINECHEER);
    layoutCodes.put(LayoutResourceIds.fragment_routine_notification, LAYOUT_FRAGMENTROUTINENOTIFICATION);
    layoutCodes.put(LayoutResourceIds.fragment_searchpartner, LAYOUT_FRAGMENTSEARCHPARTNER);
    layoutCodes.put(LayoutResourceIds.fragment_setting, LAYOUT_FRAGMENTSETTING);
    layoutCodes.put(LayoutResourceIds.fragment_webview_bridge_bottomsheet, LAYOUT_FRAGMENTWEBVIEWBRIDGEBOTTOMSHEET);
    layoutCodes.put(LayoutResourceIds.fragment_worried_story_content, LAYOUT_FRAGMENTWORRIEDSTORYCONTENT);
    layoutCodes.put(LayoutResourceIds.instant_counseling_activity, LAYOUT_INSTANTCOUNSELINGACTIVITY);
    layoutCodes.put(LayoutResourceIds.item_purchase_registered_card, LAYOUT_ITEMPURCHASEREGISTEREDCARD);
    layoutCodes.put(LayoutResourceIds.mall_banner_inner_item, LAYOUT_MALLBANNERINNERITEM);
    layoutCodes.put(LayoutResourceIds.mall_banner_item, LAYOUT_MALLBANNERITEM);
    layoutCodes.put(LayoutResourceIds.mall_event_item, LAYOUT_MALLEVENTITEM);
    layoutCodes.put(LayoutResourceIds.mall_grid_container, LAYOUT_MALLGRIDCONTAINER);
    layoutCodes.put(LayoutResourceIds.mall_grid_item, LAYOUT_MALLGRIDITEM);
    layoutCodes.put(LayoutResourceIds.mall_header, LAYOUT_MALLHEADER);
    layoutCodes.put(LayoutResourceIds.mall_list_container, LAYOUT_MALLLISTCONTAINER);
    layoutCodes.put(LayoutResourceIds.mall_list_inner_item, LAYOUT_MALLLISTINNERITEM);
    layoutCodes.put(LayoutResourceIds.mall_list_item, LAYOUT_MALLLISTITEM);
    layoutCodes.put(LayoutResourceIds.mall_more_item, LAYOUT_MALLMOREITEM);
    layoutCodes.put(LayoutResourceIds.mall_title_item, LAYOUT_MALLTITLEITEM);
    layoutCodes.put(LayoutResourceIds.mall_web_activity, LAYOUT_MALLWEBACTIVITY);
    layoutCodes.put(LayoutResourceIds.mall_web_loading, LAYOUT_MALLWEBLOADING);
    // The tags use two spellings, "mental_talk_" and "syvevo_", and they name different
    // layouts. The LAYOUT_ constant names drop the underscores and hide the difference, but the
    // tag strings and resource names keep it.
    layoutCodes.put(LayoutResourceIds.mental_talk_activity, LAYOUT_MENTALTALKACTIVITY);
    layoutCodes.put(LayoutResourceIds.mental_talk_question_more_item, LAYOUT_MENTALTALKQUESTIONMOREITEM);
    layoutCodes.put(LayoutResourceIds.syvevo_board_activity, LAYOUT_MENTALTALKBOARDACTIVITY);
    layoutCodes.put(LayoutResourceIds.syvevo_comment_item, LAYOUT_MENTALTALKCOMMENTITEM);
    layoutCodes.put(LayoutResourceIds.syvevo_detail_activity, LAYOUT_MENTALTALKDETAILACTIVITY);
    layoutCodes.put(LayoutResourceIds.syvevo_fragment, LAYOUT_MENTALTALKFRAGMENT);
    layoutCodes.put(LayoutResourceIds.syvevo_grid_item, LAYOUT_MENTALTALKGRIDITEM);
    layoutCodes.put(LayoutResourceIds.syvevo_header, LAYOUT_MENTALTALKHEADER);
    layoutCodes.put(LayoutResourceIds.syvevo_join_activity, LAYOUT_MENTALTALKJOINACTIVITY);
    layoutCodes.put(LayoutResourceIds.syvevo_list_item, LAYOUT_MENTALTALKLISTITEM);
    layoutCodes.put(LayoutResourceIds.syvevo_more_item, LAYOUT_MENTALTALKMOREITEM);
    layoutCodes.put(LayoutResourceIds.syvevo_poll_item, LAYOUT_MENTALTALKPOLLITEM);
    layoutCodes.put(LayoutResourceIds.syvevo_post_activity, LAYOUT_MENTALTALKPOSTACTIVITY);
    layoutCodes.put(LayoutResourceIds.syvevo_post_container_comment_bottom, LAYOUT_MENTALTALKPOSTCONTAINERCOMMENTBOTTOM);
    layoutCodes.put(LayoutResourceIds.syvevo_post_item, LAYOUT_MENTALTALKPOSTITEM);
    layoutCodes.put(LayoutResourceIds.syvevo_question_activity, LAYOUT_MENTALTALKQUESTIONACTIVITY);
    layoutCodes.put(LayoutResourceIds.syvevo_question_item, LAYOUT_MENTALTALKQUESTIONITEM);
    layoutCodes.put(LayoutResourceIds.syvevo_question_join_empty, LAYOUT_MENTALTALKQUESTIONJOINEMPTY);
    layoutCodes.put(LayoutResourceIds.syvevo_question_join_fragment, LAYOUT_MENTALTALKQUESTIONJOINFRAGMENT);
    layoutCodes.put(LayoutResourceIds.syvevo_question_like_empty, LAYOUT_MENTALTALKQUESTIONLIKEEMPTY);
    layoutCodes.put(LayoutResourceIds.syvevo_question_like_fragment, LAYOUT_MENTALTALKQUESTIONLIKEFRAGMENT);
    layoutCodes.put(LayoutResourceIds.syvevo_question_more, LAYOUT_MENTALTALKQUESTIONMORE);
    layoutCodes.put(LayoutResourceIds.syvevo_question_popup, LAYOUT_MENTALTALKQUESTIONPOPUP);
    layoutCodes.put(LayoutResourceIds.syvevo_rank_item, LAYOUT_MENTALTALKRANKITEM);
    layoutCodes.put(LayoutResourceIds.syvevo_report_dialog, LAYOUT_MENTALTALKREPORTDIALOG);
    layoutCodes.put(LayoutResourceIds.syvevo_title_item, LAYOUT_MENTALTALKTITLEITEM);
    layoutCodes.put(LayoutResourceIds.mypage_counseling_fragment, LAYOUT_MYPAGECOUNSELINGFRAGMENT);
    layoutCodes.put(LayoutResourceIds.mypage_item_coupon, LAYOUT_MYPAGEITEMCOUPON);
    layoutCodes.put(LayoutResourceIds.mypage_mall_fragment, LAYOUT_MYPAGEMALLFRAGMENT);
    // mypage_syvevo_fragment pairs with LAYOUT_MYPAGEMENTALTALKFRAGMENT. It is the only mypage_
    // entry whose layout name and constant name differ in more than underscores.
    layoutCodes.put(LayoutResourceIds.mypage_syvevo_fragment, LAYOUT_MYPAGEMENTALTALKFRAGMENT);
    layoutCodes.put(LayoutResourceIds.player_temp, LAYOUT_PLAYERTEMP);
    layoutCodes.put(LayoutResourceIds.recommend_activity, LAYOUT_RECOMMENDACTIVITY);
    layoutCodes.put(LayoutResourceIds.register_nickname_activity, LAYOUT_REGISTERNICKNAMEACTIVITY);
    layoutCodes.put(LayoutResourceIds.select_dialog_item, LAYOUT_SELECTDIALOGITEM);
    layoutCodes.put(LayoutResourceIds.setting_activity, LAYOUT_SETTINGACTIVITY);
    layoutCodes.put(LayoutResourceIds.snackbar_custom, LAYOUT_SNACKBARCUSTOM);
    layoutCodes.put(LayoutResourceIds.support_web_activity, LAYOUT_SUPPORTWEBACTIVITY);
    layoutCodes.put(LayoutResourceIds.user_information_activity, LAYOUT_USERINFORMATIONACTIVITY);
    layoutCodes.put(LayoutResourceIds.userlikepartner_activity, LAYOUT_USERLIKEPARTNERACTIVITY);
    layoutCodes.put(LayoutResourceIds.view_energy_toast, LAYOUT_VIEWENERGYTOAST);
    // This is the last of the 121 entries. A layout missing from this block is treated exactly
    // like a layout that belongs to another mapper: getDataBinder returns null for it without
    // reading the view's tag.
    layoutCodes.put(LayoutResourceIds.view_energy_toast_expanded, LAYOUT_VIEWENERGYTOASTEXPANDED);
  }

  /**
   * The binding-variable names sit in a nested class, so the table is built only when
   * convertBrIdToString first reads sKeys. Java initializes a nested class on its first use, not
   * together with DataBinderMapperImpl. The keys run from 0 to 22 with no gaps, and each value is
   * the name string for that id.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 23 matches the number of entries put below. SparseArray grows if more are
     * added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Id 0 maps to "_all", so convertBrIdToString(0) returns a string. Only ids outside 0 to 22
      // give null.
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "badgeVisible");
      sKeys.put(3, "birth");
      sKeys.put(4, "contentUiModel");
      sKeys.put(5, "counselor");
      sKeys.put(6, "couponLabel");
      sKeys.put(7, "email");
      sKeys.put(8, "essential");
      sKeys.put(9, "gridItem");
      sKeys.put(10, "hint");
      sKeys.put(11, "isEmpty");
      sKeys.put(12, "item");
      sKeys.put(13, "itemClickListener");
      sKeys.put(14, "key");
      sKeys.put(15, "listener");
      sKeys.put(16, "name");
      sKeys.put(17, "nickname");
      sKeys.put(18, "partner");
      sKeys.put(19, "position");
      sKeys.put(20, "presenter");
      sKeys.put(21, "purpose");
      sKeys.put(22, "value");
    }
  }

  /**
   * Maps tag strings of the form "layout/<name>_0" to resource ids. It is built lazily, like
   * InnerBrLookup, on the first getLayoutId call that passes a non-null tag. The values are
   * resource ids, not local codes, so a result from getLayoutId can be passed straight back as the
   * layoutId of getDataBinder, which applies layoutCodes itself.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(121);

    static {
      // The key strings here and the literals in the helpers' equals checks are two separate
      // copies of each tag. Renaming a layout means editing both places; otherwise getLayoutId and
      // getDataBinder disagree about that layout.
      sKeys.put("layout/activity_add_routine_alarm_0", LayoutResourceIds.activity_add_routine_alarm);
      sKeys.put("layout/activity_add_routine_situation_0", LayoutResourceIds.activity_add_routine_situation);
      sKeys.put("layout/activity_cheer_up_popup_0", LayoutResourceIds.activity_cheer_up_popup);
      sKeys.put("layout/activity_client_main_0", LayoutResourceIds.activity_client_main);
      sKeys.put("layout/activity_corp_main_0", LayoutResourceIds.activity_corp_main);
      sKeys.put("layout/activity_coupon_0", LayoutResourceIds.activity_coupon);
      sKeys.put("layout/activity_email_sign_up_0", LayoutResourceIds.activity_email_sign_up);
      sKeys.put("layout/activity_emergency_0", LayoutResourceIds.activity_emergency);
      sKeys.put("layout/activity_finish_routine_0", LayoutResourceIds.activity_finish_routine);
      sKeys.put("layout/activity_hold_0", LayoutResourceIds.activity_hold);
      sKeys.put("layout/activity_hold_setting_0", LayoutResourceIds.activity_hold_setting);
      sKeys.put("layout/activity_intro_login_0", LayoutResourceIds.activity_intro_login);
      sKeys.put("layout/activity_login_0", LayoutResourceIds.activity_login);
      sKeys.put("layout/activity_main_partner_0", LayoutResourceIds.activity_main_partner);
      sKeys.put("layout/activity_market_review_finish_0", LayoutResourceIds.activity_market_review_finish);
      sKeys.put("layout/activity_my_energy_0", LayoutResourceIds.activity_my_energy);
      sKeys.put("layout/activity_myinfo_0", LayoutResourceIds.activity_myinfo);
      sKeys.put("layout/activity_nt_facetime_0", LayoutResourceIds.activity_nt_facetime);
      sKeys.put("layout/activity_ntvoice_time_0", LayoutResourceIds.activity_ntvoice_time);
      sKeys.put("layout/activity_partner_setting_0", LayoutResourceIds.activity_partner_setting);
      sKeys.put("layout/activity_phone_auth_0", LayoutResourceIds.activity_phone_auth);
      sKeys.put("layout/activity_profile_review_webview_0", LayoutResourceIds.activity_profile_review_webview);
      sKeys.put("layout/activity_review_0", LayoutResourceIds.activity_review);
      sKeys.put("layout/activity_routine_player_0", LayoutResourceIds.activity_routine_player);
      sKeys.put("layout/activity_secession_0", LayoutResourceIds.activity_secession);
      sKeys.put("layout/activity_snapshot_0", LayoutResourceIds.activity_snapshot);
      sKeys.put("layout/activity_snapshot_diary_0", LayoutResourceIds.activity_snapshot_diary);
      sKeys.put("layout/activity_snapshot_intro_0", LayoutResourceIds.activity_snapshot_intro);
      sKeys.put("layout/activity_story_0", LayoutResourceIds.activity_story);
      sKeys.put("layout/activity_warning_0", LayoutResourceIds.activity_warning);
      sKeys.put("layout/activity_write_worried_story_0", LayoutResourceIds.activity_write_worried_story);
      sKeys.put("layout/agreement_in_signup_activity_0", LayoutResourceIds.agreement_in_signup_activity);
      sKeys.put("layout/category_item_inner_radio_0", LayoutResourceIds.category_item_inner_radio);
      sKeys.put("layout/client_main_fragment_0", LayoutResourceIds.client_main_fragment);
      sKeys.put("layout/corporation_activity_0", LayoutResourceIds.corporation_activity);
      sKeys.put("layout/corporation_item_0", LayoutResourceIds.corporation_item);
      sKeys.put("layout/corporation_more_0", LayoutResourceIds.corporation_more);
      sKeys.put("layout/counseling_check_activity_0", LayoutResourceIds.counseling_check_activity);
      sKeys.put("layout/counseling_check_item_text_0", LayoutResourceIds.counseling_check_item_text);
      sKeys.put("layout/counseling_check_result_activity_0", LayoutResourceIds.counseling_check_result_activity);
      sKeys.put("layout/counseling_summary_activity_0", LayoutResourceIds.counseling_summary_activity);
      sKeys.put("layout/coupon_empty_0", LayoutResourceIds.coupon_empty);
      sKeys.put("layout/credit_card_item_0", LayoutResourceIds.credit_card_item);
      sKeys.put("layout/credit_card_setting_activity_0", LayoutResourceIds.credit_card_setting_activity);
      sKeys.put("layout/credit_card_setting_no_cards_0", LayoutResourceIds.credit_card_setting_no_cards);
      sKeys.put("layout/dialog_emotion_finish_0", LayoutResourceIds.dialog_emotion_finish);
      sKeys.put("layout/dialog_nickname_preview_0", LayoutResourceIds.dialog_nickname_preview);
      sKeys.put("layout/dialog_snapshot_custom_0", LayoutResourceIds.dialog_snapshot_custom);
      sKeys.put("layout/dialog_user_information_image_0", LayoutResourceIds.dialog_user_information_image);
      sKeys.put("layout/email_auth_activity_0", LayoutResourceIds.email_auth_activity);
      sKeys.put("layout/event_dialog_fragment_0", LayoutResourceIds.event_dialog_fragment);
      sKeys.put("layout/fragment_client_main_0", LayoutResourceIds.fragment_client_main);
      sKeys.put("layout/fragment_corporation_0", LayoutResourceIds.fragment_corporation);
      sKeys.put("layout/fragment_coupon_bottomsheet_0", LayoutResourceIds.fragment_coupon_bottomsheet);
      sKeys.put("layout/fragment_intro_bottomsheet_select_0", LayoutResourceIds.fragment_intro_bottomsheet_select);
      sKeys.put("layout/fragment_main_event_bottomsheet_0", LayoutResourceIds.fragment_main_event_bottomsheet);
      sKeys.put("layout/fragment_market_review_finish_bottomsheet_0", LayoutResourceIds.fragment_market_review_finish_bottomsheet);
      sKeys.put("layout/fragment_marketing_agreement_0", LayoutResourceIds.fragment_marketing_agreement);
      sKeys.put("layout/fragment_on_boarding_picker_bottomsheet_0", LayoutResourceIds.fragment_on_boarding_picker_bottomsheet);
      sKeys.put("layout/fragment_routine_cheer_0", LayoutResourceIds.fragment_routine_cheer);
      sKeys.put("layout/fragment_routine_notification_0", LayoutResourceIds.fragment_routine_notification);
      sKeys.put("layout/fragment_searchpartner_0", LayoutResourceIds.fragment_searchpartner);
      sKeys.put("layout/fragment_setting_0", LayoutResourceIds.fragment_setting);
      sKeys.put("layout/fragment_webview_bridge_bottomsheet_0", LayoutResourceIds.fragment_webview_bridge_bottomsheet);
      sKeys.put("layout/fragment_worried_story_content_0", LayoutResourceIds.fragment_worried_story_content);
      sKeys.put("layout/instant_counseling_activity_0", LayoutResourceIds.instant_counseling_activity);
      sKeys.put("layout/item_purchase_registered_card_0", LayoutResourceIds.item_purchase_registered_card);
      sKeys.put("layout/mall_banner_inner_item_0", LayoutResourceIds.mall_banner_inner_item);
      sKeys.put("layout/mall_banner_item_0", LayoutResourceIds.mall_banner_item);
      sKeys.put("layout/mall_event_item_0", LayoutResourceIds.mall_event_item);
      sKeys.put("layout/mall_grid_container_0", LayoutResourceIds.mall_grid_container);
      sKeys.put("layout/mall_grid_item_0", LayoutResourceIds.mall_grid_item);
      sKeys.put("layout/mall_header_0", LayoutResourceIds.mall_header);
      sKeys.put("layout/mall_list_container_0", LayoutResourceIds.mall_list_container);
      sKeys.put("layout/mall_list_inner_item_0", LayoutResourceIds.mall_list_inner_item);
      sKeys.put("layout/mall_list_item_0", LayoutResourceIds.mall_list_item);
      sKeys.put("layout/mall_more_item_0", LayoutResourceIds.mall_more_item);
      sKeys.put("layout/mall_title_item_0", LayoutResourceIds.mall_title_item);
      sKeys.put("layout/mall_web_activity_0", LayoutResourceIds.mall_web_activity);
      sKeys.put("layout/mall_web_loading_0", LayoutResourceIds.mall_web_loading);
      sKeys.put("layout/mental_talk_activity_0", LayoutResourceIds.mental_talk_activity);
      sKeys.put("layout/mental_talk_question_more_item_0", LayoutResourceIds.mental_talk_question_more_item);
      sKeys.put("layout/syvevo_board_activity_0", LayoutResourceIds.syvevo_board_activity);
      sKeys.put("layout/syvevo_comment_item_0", LayoutResourceIds.syvevo_comment_item);
      sKeys.put("layout/syvevo_detail_activity_0", LayoutResourceIds.syvevo_detail_activity);
      sKeys.put("layout/syvevo_fragment_0", LayoutResourceIds.syvevo_fragment);
      sKeys.put("layout/syvevo_grid_item_0", LayoutResourceIds.syvevo_grid_item);
      sKeys.put("layout/syvevo_header_0", LayoutResourceIds.syvevo_header);
      sKeys.put("layout/syvevo_join_activity_0", LayoutResourceIds.syvevo_join_activity);
      sKeys.put("layout/syvevo_list_item_0", LayoutResourceIds.syvevo_list_item);
      sKeys.put("layout/syvevo_more_item_0", LayoutResourceIds.syvevo_more_item);
      sKeys.put("layout/syvevo_poll_item_0", LayoutResourceIds.syvevo_poll_item);
      sKeys.put("layout/syvevo_post_activity_0", LayoutResourceIds.syvevo_post_activity);
      sKeys.put("layout/syvevo_post_container_comment_bottom_0", LayoutResourceIds.syvevo_post_container_comment_bottom);
      sKeys.put("layout/syvevo_post_item_0", LayoutResourceIds.syvevo_post_item);
      sKeys.put("layout/syvevo_question_activity_0", LayoutResourceIds.syvevo_question_activity);
      sKeys.put("layout/syvevo_question_item_0", LayoutResourceIds.syvevo_question_item);
      sKeys.put("layout/syvevo_question_join_empty_0", LayoutResourceIds.syvevo_question_join_empty);
      sKeys.put("layout/syvevo_question_join_fragment_0", LayoutResourceIds.syvevo_question_join_fragment);
      sKeys.put("layout/syvevo_question_like_empty_0", LayoutResourceIds.syvevo_question_like_empty);
      sKeys.put("layout/syvevo_question_like_fragment_0", LayoutResourceIds.syvevo_question_like_fragment);
      sKeys.put("layout/syvevo_question_more_0", LayoutResourceIds.syvevo_question_more);
      sKeys.put("layout/syvevo_question_popup_0", LayoutResourceIds.syvevo_question_popup);
      sKeys.put("layout/syvevo_rank_item_0", LayoutResourceIds.syvevo_rank_item);
      sKeys.put("layout/syvevo_report_dialog_0", LayoutResourceIds.syvevo_report_dialog);
      sKeys.put("layout/syvevo_title_item_0", LayoutResourceIds.syvevo_title_item);
      sKeys.put("layout/mypage_counseling_fragment_0", LayoutResourceIds.mypage_counseling_fragment);
      sKeys.put("layout/mypage_item_coupon_0", LayoutResourceIds.mypage_item_coupon);
      sKeys.put("layout/mypage_mall_fragment_0", LayoutResourceIds.mypage_mall_fragment);
      sKeys.put("layout/mypage_syvevo_fragment_0", LayoutResourceIds.mypage_syvevo_fragment);
      sKeys.put("layout/player_temp_0", LayoutResourceIds.player_temp);
      sKeys.put("layout/recommend_activity_0", LayoutResourceIds.recommend_activity);
      sKeys.put("layout/register_nickname_activity_0", LayoutResourceIds.register_nickname_activity);
      sKeys.put("layout/select_dialog_item_0", LayoutResourceIds.select_dialog_item);
      sKeys.put("layout/setting_activity_0", LayoutResourceIds.setting_activity);
      sKeys.put("layout/snackbar_custom_0", LayoutResourceIds.snackbar_custom);
      sKeys.put("layout/support_web_activity_0", LayoutResourceIds.support_web_activity);
      sKeys.put("layout/user_information_activity_0", LayoutResourceIds.user_information_activity);
      sKeys.put("layout/userlikepartner_activity_0", LayoutResourceIds.userlikepartner_activity);
      sKeys.put("layout/view_energy_toast_0", LayoutResourceIds.view_energy_toast);
      sKeys.put("layout/view_energy_toast_expanded_0", LayoutResourceIds.view_energy_toast_expanded);
    }
  }

  /**
   * Returns twenty other DataBinderMapper instances. The library's baseAdapters mapper comes
   * first, followed by the com.peldator.trost2 module mappers in package-name order. Every call
   * builds a new list with new instances. This mapper returns null for any layout outside its own
   * 121, so a binding for such a layout has to come from another mapper. The ArrayList is sized to
   * 20, the exact number added, and a caller that changes it does not affect this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.core.android.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.core.injector.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.core.navigator.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.data.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.feature.alarm.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.feature.counseling.category.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.feature.counseling.chat.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.feature.counseling.course.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.feature.counseling.eap.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.feature.counseling.my.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.feature.counseling.sct.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.feature.main.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.feature.mental.therapy.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.feature.purchase.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.feature.sample.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.feature.search.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.feature.soundplayer.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.feature.webview.DataBinderMapperImpl());
    result.add(new com.peldator.trost2.shared.feature.DataBinderMapperImpl());
    // The list is new on each call and is not cached, so repeated calls return equal but separate
    // lists.
    return result;
  }

  /**
   * Entry point for a single root view. It converts layoutId through layoutCodes, requires a tag
   * on the view, and hands the local code and the tag to the helper for that block. A null result
   * means the id is not one of this mapper's layouts. A known id with the wrong tag throws instead
   * of returning null. For example, a resource id absent from layoutCodes gives code 0, fails the
   * > 0 test, and the view's tag is never read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Despite its name, this holds the local code from 1 to 121, or 0 when layoutId is not a key
    // of layoutCodes. The helpers receive this code, not the resource id.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of this mapper's. Views from other
      // mappers' layouts therefore never need to carry a tag for this call to return null.
      final Object tag = view.getTag();
      // A missing tag throws RuntimeException with the message "view must have a tag". A wrong tag
      // instead throws the helpers' IllegalArgumentException, whose message begins "The tag for".
      // This is how the two failures can be told apart.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 per helper method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Codes 1 to 50 give index 0, codes 51 to 100 give 1, and codes 101 to 121 give 2. For
      // example, email_auth_activity is 50, so (50 - 1) / 50 = 0. event_dialog_fragment is 51, so
      // 50 / 50 = 1. syvevo_question_like_fragment is 101, so 100 / 50 = 2. Each helper has
      // cases only for its own range. Adding or reordering codes therefore means moving any case
      // whose code crosses a multiple of 50 into the matching helper. Codes up to 150 still give
      // index 2, since (150 - 1) / 50 = 2. Code 151 would give 3, which has no branch, so it falls
      // through to return null.
      switch(methodIndex) {
        case 0: {
          // This calls the private four-argument overload, not this method again. Java selects it
          // by the extra Object parameter, so it is not recursion.
          return getDataBinder(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Codes 51 to 100 go here. getDataBinder2 holds the mall layouts and most of the
          // mental_talk_ and syvevo_ layouts.
          return getDataBinder2(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Codes from 101 go here. getDataBinder3 has cases up to 121.
          return getDataBinder3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when layoutCodes has no entry for layoutId. Each code from 1 to 121 lands in
    // one of the three cases above, and there it either returns a binding or throws.
    return null;
  }

  /**
   * Handles local codes 1 to 50. Its layoutId parameter is a local code from layoutCodes, not a
   * resource id, even though the public overload uses the same name for the resource id. Every
   * case has the same shape: compare the expected tag literal with tag, construct the binding on a
   * match, and otherwise throw IllegalArgumentException naming the layout and the tag received.
   */
  private final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    switch(layoutId) {
      case LAYOUT_ACTIVITYADDROUTINEALARM: {
        // equals is called on the literal, not on tag. A tag that is not a String therefore
        // compares false and leads to the exception below, not to a ClassCastException. tag cannot
        // be null here, because the public overload already rejected null.
        if("layout/activity_add_routine_alarm_0".equals(tag)) {
          // The binding class name need not echo the layout name. activity_add_routine_alarm
          // builds AlarmSettingBinding, while fragment_routine_notification, in getDataBinder2,
          // builds AlarmDialogBinding.
          return new AlarmSettingBinding(component, view);
        }
        // The message concatenates tag, which calls its toString, so the exception shows what the
        // view actually carried. For example, a view inflated from activity_hold but passed with
        // this layout's id gives "The tag for activity_add_routine_alarm is invalid. Received:
        // layout/activity_hold_0".
        throw new IllegalArgumentException("The tag for activity_add_routine_alarm is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYADDROUTINESITUATION: {
        if("layout/activity_add_routine_situation_0".equals(tag)) {
          return new AddRoutineSituationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_routine_situation is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCHEERUPPOPUP: {
        if("layout/activity_cheer_up_popup_0".equals(tag)) {
          // activity_cheer_up_popup builds CheerUpPopupBindingImpl, and fragment_routine_cheer
          // builds a different class, ProfileCheerBindingImpl.
          return new CheerUpPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cheer_up_popup is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCLIENTMAIN: {
        if("layout/activity_client_main_0".equals(tag)) {
          // Four layouts have similar names. activity_client_main builds MainActivityBinding,
          // activity_corp_main builds MainBindingImpl2, client_main_fragment builds
          // MainBindingImpl, and fragment_client_main builds ClientMainFragmentBindingImpl.
          return new MainActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_client_main is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCORPMAIN: {
        if("layout/activity_corp_main_0".equals(tag)) {
          return new MainBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_corp_main is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCOUPON: {
        if("layout/activity_coupon_0".equals(tag)) {
          // activity_coupon builds CouponActivityBinding2. The coupon empty state and coupon badge
          // layouts use CouponEmptyBindingImpl and CouponBadgeBindingImpl.
          return new CouponActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYEMAILSIGNUP: {
        if("layout/activity_email_sign_up_0".equals(tag)) {
          // activity_email_sign_up builds SignUpFormBinding, while email_auth_activity, at code
          // 50, builds EmailAuthBindingImpl.
          return new SignUpFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_sign_up is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYEMERGENCY: {
        if("layout/activity_emergency_0".equals(tag)) {
          return new EmergencyContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_emergency is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYFINISHROUTINE: {
        if("layout/activity_finish_routine_0".equals(tag)) {
          // activity_finish_routine builds ResultDialogBindingImpl, even though its layout name
          // begins with activity_.
          return new ResultDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_finish_routine is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHOLD: {
        if("layout/activity_hold_0".equals(tag)) {
          // activity_hold builds HoldBindingImpl, but activity_hold_setting builds
          // HoldSettingBinding, which has no Impl suffix. Each import must name its class exactly.
          return new HoldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hold is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHOLDSETTING: {
        if("layout/activity_hold_setting_0".equals(tag)) {
          return new HoldSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hold_setting is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINTROLOGIN: {
        if("layout/activity_intro_login_0".equals(tag)) {
          // activity_intro_login builds AuthOptionsBinding, and activity_login builds
          // ActivityLoginBindingImpl.
          return new AuthOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intro_login is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYLOGIN: {
        if("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMAINPARTNER: {
        if("layout/activity_main_partner_0".equals(tag)) {
          return new ActivityMainPartnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_partner is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMARKETREVIEWFINISH: {
        if("layout/activity_market_review_finish_0".equals(tag)) {
          // activity_market_review_finish builds LottieInfoBindingImpl.
          // fragment_market_review_finish_bottomsheet, in getDataBinder2, builds
          // ConfirmDialogBindingImpl instead.
          return new LottieInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_market_review_finish is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMYENERGY: {
        if("layout/activity_my_energy_0".equals(tag)) {
          // activity_my_energy builds EnergyGuideBindingImpl, not one of the EnergyToast classes
          // used by the view_energy_toast layouts.
          return new EnergyGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_energy is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMYINFO: {
        if("layout/activity_myinfo_0".equals(tag)) {
          return new ActivityMyinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_myinfo is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYNTFACETIME: {
        if("layout/activity_nt_facetime_0".equals(tag)) {
          return new ActivityNtFacetimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nt_facetime is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYNTVOICETIME: {
        if("layout/activity_ntvoice_time_0".equals(tag)) {
          // activity_ntvoice_time builds CounselingCallBinding, while activity_nt_facetime, just
          // above, builds ActivityNtFacetimeBindingImpl.
          return new CounselingCallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ntvoice_time is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPARTNERSETTING: {
        if("layout/activity_partner_setting_0".equals(tag)) {
          // activity_partner_setting builds ActivitySettingBindingImpl. fragment_setting and
          // setting_activity build SettingsBinding and SettingsBinding2.
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_partner_setting is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPHONEAUTH: {
        if("layout/activity_phone_auth_0".equals(tag)) {
          return new PhoneVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_auth is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPROFILEREVIEWWEBVIEW: {
        if("layout/activity_profile_review_webview_0".equals(tag)) {
          return new ActivityProfileReviewWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_review_webview is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYREVIEW: {
        if("layout/activity_review_0".equals(tag)) {
          return new ReviewActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_review is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYROUTINEPLAYER: {
        if("layout/activity_routine_player_0".equals(tag)) {
          // activity_routine_player builds MivaRexBinding2.
          return new MivaRexBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_routine_player is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSECESSION: {
        if("layout/activity_secession_0".equals(tag)) {
          // activity_secession builds DeleteAccountBinding.
          return new DeleteAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_secession is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSNAPSHOT: {
        if("layout/activity_snapshot_0".equals(tag)) {
          // Each snapshot layout has its own class. activity_snapshot builds PhotoEditorBinding,
          // activity_snapshot_diary builds EditDialogBindingImpl, activity_snapshot_intro builds
          // MelvaTraBindingImpl, and dialog_snapshot_custom builds RecyclerBinding.
          return new PhotoEditorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_snapshot is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSNAPSHOTDIARY: {
        if("layout/activity_snapshot_diary_0".equals(tag)) {
          return new EditDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_snapshot_diary is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSNAPSHOTINTRO: {
        if("layout/activity_snapshot_intro_0".equals(tag)) {
          return new MelvaTraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_snapshot_intro is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSTORY: {
        if("layout/activity_story_0".equals(tag)) {
          // activity_story builds WebViewBindingImpl, while support_web_activity, in
          // getDataBinder3, builds WebViewActivityBindingImpl.
          return new WebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_story is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWARNING: {
        if("layout/activity_warning_0".equals(tag)) {
          return new WarningCancelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_warning is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWRITEWORRIEDSTORY: {
        if("layout/activity_write_worried_story_0".equals(tag)) {
          // activity_write_worried_story builds WorriedStoryBinding, and
          // fragment_worried_story_content builds WorriedStoryBinding2.
          return new WorriedStoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_write_worried_story is invalid. Received: " + tag);
      }
      case LAYOUT_AGREEMENTINSIGNUPACTIVITY: {
        if("layout/agreement_in_signup_activity_0".equals(tag)) {
          // agreement_in_signup_activity builds TermsAgreementBindingImpl, while
          // fragment_marketing_agreement builds NotificationSettingsBindingImpl.
          return new TermsAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for agreement_in_signup_activity is invalid. Received: " + tag);
      }
      case LAYOUT_CATEGORYITEMINNERRADIO: {
        if("layout/category_item_inner_radio_0".equals(tag)) {
          return new CategoryItemInnerRadioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_item_inner_radio is invalid. Received: " + tag);
      }
      case LAYOUT_CLIENTMAINFRAGMENT: {
        if("layout/client_main_fragment_0".equals(tag)) {
          return new MainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for client_main_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_CORPORATIONACTIVITY: {
        if("layout/corporation_activity_0".equals(tag)) {
          // corporation_activity builds CorpAuthBindingImpl, corporation_item builds
          // CorporationItemBindingImpl, and fragment_corporation builds CorpInfoBinding.
          return new CorpAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for corporation_activity is invalid. Received: " + tag);
      }
      case LAYOUT_CORPORATIONITEM: {
        if("layout/corporation_item_0".equals(tag)) {
          return new CorporationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for corporation_item is invalid. Received: " + tag);
      }
      case LAYOUT_CORPORATIONMORE: {
        if("layout/corporation_more_0".equals(tag)) {
          // corporation_more uses FrameLayoutBinding2, not the FrameLayoutBinding bound to
          // syvevo_question_more.
          return new FrameLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for corporation_more is invalid. Received: " + tag);
      }
      case LAYOUT_COUNSELINGCHECKACTIVITY: {
        if("layout/counseling_check_activity_0".equals(tag)) {
          return new CounselingCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for counseling_check_activity is invalid. Received: " + tag);
      }
      case LAYOUT_COUNSELINGCHECKITEMTEXT: {
        if("layout/counseling_check_item_text_0".equals(tag)) {
          // counseling_check_item_text builds TitleAnswerBinding, not a class named after
          // counseling.
          return new TitleAnswerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for counseling_check_item_text is invalid. Received: " + tag);
      }
      case LAYOUT_COUNSELINGCHECKRESULTACTIVITY: {
        if("layout/counseling_check_result_activity_0".equals(tag)) {
          // counseling_check_result_activity builds ConfirmWebViewBindingImpl.
          // ConfirmDialogBindingImpl is a separate class, used for
          // fragment_market_review_finish_bottomsheet.
          return new ConfirmWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for counseling_check_result_activity is invalid. Received: " + tag);
      }
      case LAYOUT_COUNSELINGSUMMARYACTIVITY: {
        if("layout/counseling_summary_activity_0".equals(tag)) {
          // counseling_summary_activity builds CounselingDetailBinding.
          return new CounselingDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for counseling_summary_activity is invalid. Received: " + tag);
      }
      case LAYOUT_COUPONEMPTY: {
        if("layout/coupon_empty_0".equals(tag)) {
          return new CouponEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_empty is invalid. Received: " + tag);
      }
      case LAYOUT_CREDITCARDITEM: {
        if("layout/credit_card_item_0".equals(tag)) {
          // credit_card_item builds RegisteredCardItemBindingImpl, while
          // item_purchase_registered_card builds InstallmentItemBinding. The class with
          // RegisteredCard in its name belongs to credit_card_item.
          return new RegisteredCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_item is invalid. Received: " + tag);
      }
      case LAYOUT_CREDITCARDSETTINGACTIVITY: {
        if("layout/credit_card_setting_activity_0".equals(tag)) {
          return new CreditCardSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_setting_activity is invalid. Received: " + tag);
      }
      case LAYOUT_CREDITCARDSETTINGNOCARDS: {
        if("layout/credit_card_setting_no_cards_0".equals(tag)) {
          // credit_card_setting_no_cards builds LinearRootBindingImpl.
          return new LinearRootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_setting_no_cards is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGEMOTIONFINISH: {
        if("layout/dialog_emotion_finish_0".equals(tag)) {
          // dialog_emotion_finish builds ImageTextFinishBinding.
          return new ImageTextFinishBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_emotion_finish is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGNICKNAMEPREVIEW: {
        if("layout/dialog_nickname_preview_0".equals(tag)) {
          // dialog_nickname_preview builds TextItemBinding, while register_nickname_activity
          // builds NicknameEditBindingImpl.
          return new TextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_nickname_preview is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSNAPSHOTCUSTOM: {
        if("layout/dialog_snapshot_custom_0".equals(tag)) {
          return new RecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_snapshot_custom is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGUSERINFORMATIONIMAGE: {
        if("layout/dialog_user_information_image_0".equals(tag)) {
          // dialog_user_information_image builds ProfileListBindingImpl, while
          // user_information_activity builds ProfileBinding.
          return new ProfileListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_information_image is invalid. Received: " + tag);
      }
      case LAYOUT_EMAILAUTHACTIVITY: {
        if("layout/email_auth_activity_0".equals(tag)) {
          return new EmailAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for email_auth_activity is invalid. Received: " + tag);
      }
    }
    // Reached only for a code outside 1 to 50. The public getDataBinder sends only codes 1 to 50
    // here, so that path does not reach this line.
    return null;
  }

  /**
   * Handles local codes 51 to 100, with the same case shape as getDataBinder. Its block holds the
   * fragment_ layouts, the mall layouts, both mental_talk_ layouts, and the syvevo_ layouts up to
   * syvevo_question_like_empty. The remaining syvevo_ layouts are in getDataBinder3.
   */
  private final ViewDataBinding getDataBinder2(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    switch(layoutId) {
      case LAYOUT_EVENTDIALOGFRAGMENT: {
        if("layout/event_dialog_fragment_0".equals(tag)) {
          // event_dialog_fragment builds BannerBindingImpl.
          return new BannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_dialog_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCLIENTMAIN: {
        if("layout/fragment_client_main_0".equals(tag)) {
          return new ClientMainFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_client_main is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCORPORATION: {
        if("layout/fragment_corporation_0".equals(tag)) {
          return new CorpInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_corporation is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCOUPONBOTTOMSHEET: {
        if("layout/fragment_coupon_bottomsheet_0".equals(tag)) {
          // fragment_coupon_bottomsheet builds RecyclerTitleBinding, a different class from the
          // RecyclerBinding used by dialog_snapshot_custom.
          return new RecyclerTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon_bottomsheet is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTINTROBOTTOMSHEETSELECT: {
        if("layout/fragment_intro_bottomsheet_select_0".equals(tag)) {
          // fragment_intro_bottomsheet_select builds FlowSubmitBinding.
          return new FlowSubmitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intro_bottomsheet_select is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMAINEVENTBOTTOMSHEET: {
        if("layout/fragment_main_event_bottomsheet_0".equals(tag)) {
          // fragment_main_event_bottomsheet builds MarketReviewFinishBottomsheetBindingImpl, while
          // fragment_market_review_finish_bottomsheet, the next case, builds
          // ConfirmDialogBindingImpl.
          return new MarketReviewFinishBottomsheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_event_bottomsheet is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMARKETREVIEWFINISHBOTTOMSHEET: {
        if("layout/fragment_market_review_finish_bottomsheet_0".equals(tag)) {
          return new ConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market_review_finish_bottomsheet is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMARKETINGAGREEMENT: {
        if("layout/fragment_marketing_agreement_0".equals(tag)) {
          return new NotificationSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_marketing_agreement is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTONBOARDINGPICKERBOTTOMSHEET: {
        if("layout/fragment_on_boarding_picker_bottomsheet_0".equals(tag)) {
          return new PickerBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_boarding_picker_bottomsheet is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTROUTINECHEER: {
        if("layout/fragment_routine_cheer_0".equals(tag)) {
          return new ProfileCheerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_routine_cheer is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTROUTINENOTIFICATION: {
        if("layout/fragment_routine_notification_0".equals(tag)) {
          return new AlarmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_routine_notification is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSEARCHPARTNER: {
        if("layout/fragment_searchpartner_0".equals(tag)) {
          // fragment_searchpartner builds HomeBinding.
          return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_searchpartner is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSETTING: {
        if("layout/fragment_setting_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTWEBVIEWBRIDGEBOTTOMSHEET: {
        if("layout/fragment_webview_bridge_bottomsheet_0".equals(tag)) {
          // fragment_webview_bridge_bottomsheet builds ContentCardBindingImpl.
          return new ContentCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview_bridge_bottomsheet is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTWORRIEDSTORYCONTENT: {
        if("layout/fragment_worried_story_content_0".equals(tag)) {
          return new WorriedStoryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_worried_story_content is invalid. Received: " + tag);
      }
      case LAYOUT_INSTANTCOUNSELINGACTIVITY: {
        if("layout/instant_counseling_activity_0".equals(tag)) {
          // instant_counseling_activity uses WebViewHeaderBindingImpl3. The other WebViewHeader
          // classes belong to syvevo_board_activity and userlikepartner_activity.
          return new WebViewHeaderBindingImpl3(component, view);
        }
        throw new IllegalArgumentException("The tag for instant_counseling_activity is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPURCHASEREGISTEREDCARD: {
        if("layout/item_purchase_registered_card_0".equals(tag)) {
          return new InstallmentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_purchase_registered_card is invalid. Received: " + tag);
      }
      case LAYOUT_MALLBANNERINNERITEM: {
        if("layout/mall_banner_inner_item_0".equals(tag)) {
          // mall_banner_inner_item builds MallMainBannerInnerItemBinding, and mall_banner_item
          // builds MallBannerListBinding.
          return new MallMainBannerInnerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mall_banner_inner_item is invalid. Received: " + tag);
      }
      case LAYOUT_MALLBANNERITEM: {
        if("layout/mall_banner_item_0".equals(tag)) {
          return new MallBannerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mall_banner_item is invalid. Received: " + tag);
      }
      case LAYOUT_MALLEVENTITEM: {
        if("layout/mall_event_item_0".equals(tag)) {
          // mall_event_item builds ItemImageBindingImpl.
          return new ItemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mall_event_item is invalid. Received: " + tag);
      }
      case LAYOUT_MALLGRIDCONTAINER: {
        if("layout/mall_grid_container_0".equals(tag)) {
          // mall_grid_container builds GridItemBinding, while mall_grid_item builds
          // ProductItemBinding. The class with Item in its name belongs to the container layout.
          return new GridItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mall_grid_container is invalid. Received: " + tag);
      }
      case LAYOUT_MALLGRIDITEM: {
        if("layout/mall_grid_item_0".equals(tag)) {
          return new ProductItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mall_grid_item is invalid. Received: " + tag);
      }
      case LAYOUT_MALLHEADER: {
        if("layout/mall_header_0".equals(tag)) {
          return new MallHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mall_header is invalid. Received: " + tag);
      }
      case LAYOUT_MALLLISTCONTAINER: {
        if("layout/mall_list_container_0".equals(tag)) {
          // mall_list_container builds MallScrollableBannerBindingImpl, mall_list_inner_item
          // builds MallListInnerItemBindingImpl, and mall_list_item builds
          // MallImageBannerItemBinding.
          return new MallScrollableBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mall_list_container is invalid. Received: " + tag);
      }
      case LAYOUT_MALLLISTINNERITEM: {
        if("layout/mall_list_inner_item_0".equals(tag)) {
          return new MallListInnerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mall_list_inner_item is invalid. Received: " + tag);
      }
      case LAYOUT_MALLLISTITEM: {
        if("layout/mall_list_item_0".equals(tag)) {
          return new MallImageBannerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mall_list_item is invalid. Received: " + tag);
      }
      case LAYOUT_MALLMOREITEM: {
        if("layout/mall_more_item_0".equals(tag)) {
          // mall_more_item builds MallMoreBannerBinding.
          return new MallMoreBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mall_more_item is invalid. Received: " + tag);
      }
      case LAYOUT_MALLTITLEITEM: {
        if("layout/mall_title_item_0".equals(tag)) {
          return new MallTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mall_title_item is invalid. Received: " + tag);
      }
      case LAYOUT_MALLWEBACTIVITY: {
        if("layout/mall_web_activity_0".equals(tag)) {
          return new MallWebActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mall_web_activity is invalid. Received: " + tag);
      }
      case LAYOUT_MALLWEBLOADING: {
        if("layout/mall_web_loading_0".equals(tag)) {
          return new MallWebLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mall_web_loading is invalid. Received: " + tag);
      }
      case LAYOUT_MENTALTALKACTIVITY: {
        if("layout/mental_talk_activity_0".equals(tag)) {
          // Both mental_talk_ layouts build SyveVo classes: SyveVoActivityBindingImpl here and
          // SyveVoQuestionMoreItemBindingImpl in the next case.
          return new SyveVoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mental_talk_activity is invalid. Received: " + tag);
      }
      case LAYOUT_MENTALTALKQUESTIONMOREITEM: {
        if("layout/mental_talk_question_more_item_0".equals(tag)) {
          return new SyveVoQuestionMoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mental_talk_question_more_item is invalid. Received: " + tag);
      }
      case LAYOUT_MENTALTALKBOARDACTIVITY: {
        if("layout/syvevo_board_activity_0".equals(tag)) {
          // syvevo_board_activity uses WebViewHeaderBindingImpl2, one of three similarly named
          // WebViewHeader classes in this mapper.
          return new WebViewHeaderBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for syvevo_board_activity is invalid. Received: " + tag);
      }
      case LAYOUT_MENTALTALKCOMMENTITEM: {
        if("layout/syvevo_comment_item_0".equals(tag)) {
          // syvevo_comment_item uses PostItemBindingImpl, while syvevo_post_item uses
          // PostItemBinding. The two class names differ only by the Impl suffix.
          return new PostItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for syvevo_comment_item is invalid. Received: " + tag);
      }
      case LAYOUT_MENTALTALKDETAILACTIVITY: {
        if("layout/syvevo_detail_activity_0".equals(tag)) {
          return new SyveVoDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for syvevo_detail_activity is invalid. Received: " + tag);
      }
      case LAYOUT_MENTALTALKFRAGMENT: {
        if("layout/syvevo_fragment_0".equals(tag)) {
          // syvevo_fragment builds SyveVoSwipeBinding.
          return new SyveVoSwipeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for syvevo_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_MENTALTALKGRIDITEM: {
        if("layout/syvevo_grid_item_0".equals(tag)) {
          // syvevo_grid_item builds MentalItemBindingImpl, while syvevo_list_item builds
          // SyveVoItemBindingImpl.
          return new MentalItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for syvevo_grid_item is invalid. Received: " + tag);
      }
      case LAYOUT_MENTALTALKHEADER: {
        if("layout/syvevo_header_0".equals(tag)) {
          // syvevo_header builds KeywordItemBindingImpl.
          return new KeywordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for syvevo_header is invalid. Received: " + tag);
      }
      case LAYOUT_MENTALTALKJOINACTIVITY: {
        if("layout/syvevo_join_activity_0".equals(tag)) {
          return new HeaderWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for syvevo_join_activity is invalid. Received: " + tag);
      }
      case LAYOUT_MENTALTALKLISTITEM: {
        if("layout/syvevo_list_item_0".equals(tag)) {
          return new SyveVoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for syvevo_list_item is invalid. Received: " + tag);
      }
      case LAYOUT_MENTALTALKMOREITEM: {
        if("layout/syvevo_more_item_0".equals(tag)) {
          // syvevo_more_item builds MoreItemBindingImpl. syvevo_question_more builds
          // FrameLayoutBinding, and mental_talk_question_more_item builds
          // SyveVoQuestionMoreItemBindingImpl.
          return new MoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for syvevo_more_item is invalid. Received: " + tag);
      }
      case LAYOUT_MENTALTALKPOLLITEM: {
        if("layout/syvevo_poll_item_0".equals(tag)) {
          // syvevo_poll_item builds ChartCardBinding, while syvevo_question_item builds
          // PollItemBinding. The class with Poll in its name is not the one for the poll layout.
          return new ChartCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for syvevo_poll_item is invalid. Received: " + tag);
      }
      case LAYOUT_MENTALTALKPOSTACTIVITY: {
        if("layout/syvevo_post_activity_0".equals(tag)) {
          // SyvevoPostActivityBindingImpl is spelled with a lowercase "vevo", unlike the SyveVo
          // classes. Java names are case-sensitive, so the spelling must match exactly.
          return new SyvevoPostActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for syvevo_post_activity is invalid. Received: " + tag);
      }
      case LAYOUT_MENTALTALKPOSTCONTAINERCOMMENTBOTTOM: {
        if("layout/syvevo_post_container_comment_bottom_0".equals(tag)) {
          // syvevo_post_container_comment_bottom builds CommentInputBinding.
          return new CommentInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for syvevo_post_container_comment_bottom is invalid. Received: " + tag);
      }
      case LAYOUT_MENTALTALKPOSTITEM: {
        if("layout/syvevo_post_item_0".equals(tag)) {
          // This is PostItemBinding, a different class from the PostItemBindingImpl bound to
          // syvevo_comment_item.
          return new PostItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for syvevo_post_item is invalid. Received: " + tag);
      }
      case LAYOUT_MENTALTALKQUESTIONACTIVITY: {
        if("layout/syvevo_question_activity_0".equals(tag)) {
          // syvevo_question_activity builds ViewPagerActivityBindingImpl.
          return new ViewPagerActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for syvevo_question_activity is invalid. Received: " + tag);
      }
      case LAYOUT_MENTALTALKQUESTIONITEM: {
        if("layout/syvevo_question_item_0".equals(tag)) {
          return new PollItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for syvevo_question_item is invalid. Received: " + tag);
      }
      case LAYOUT_MENTALTALKQUESTIONJOINEMPTY: {
        if("layout/syvevo_question_join_empty_0".equals(tag)) {
          // syvevo_question_join_empty builds EmptyParticipationBinding, while
          // syvevo_question_like_empty builds EmptyStateBindingImpl.
          return new EmptyParticipationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for syvevo_question_join_empty is invalid. Received: " + tag);
      }
      case LAYOUT_MENTALTALKQUESTIONJOINFRAGMENT: {
        if("layout/syvevo_question_join_fragment_0".equals(tag)) {
          // syvevo_question_join_fragment builds QuestionListBindingImpl, while
          // syvevo_question_like_fragment, in getDataBinder3, builds
          // MentalQuestionListBindingImpl.
          return new QuestionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for syvevo_question_join_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_MENTALTALKQUESTIONLIKEEMPTY: {
        if("layout/syvevo_question_like_empty_0".equals(tag)) {
          return new EmptyStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for syvevo_question_like_empty is invalid. Received: " + tag);
      }
    }
    // As in getDataBinder, this is reached only for a code outside this helper's range, which the
    // public dispatch does not send here.
    return null;
  }

  /**
   * Handles local codes 101 to 121, with the same case shape. It covers the last syvevo_ layouts,
   * the mypage_ layouts, and the rest of the list through view_energy_toast_expanded.
   */
  private final ViewDataBinding getDataBinder3(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    switch(layoutId) {
      case LAYOUT_MENTALTALKQUESTIONLIKEFRAGMENT: {
        if("layout/syvevo_question_like_fragment_0".equals(tag)) {
          return new MentalQuestionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for syvevo_question_like_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_MENTALTALKQUESTIONMORE: {
        if("layout/syvevo_question_more_0".equals(tag)) {
          // syvevo_question_more uses FrameLayoutBinding, while corporation_more uses
          // FrameLayoutBinding2.
          return new FrameLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for syvevo_question_more is invalid. Received: " + tag);
      }
      case LAYOUT_MENTALTALKQUESTIONPOPUP: {
        if("layout/syvevo_question_popup_0".equals(tag)) {
          // syvevo_question_popup builds SortButtonsBinding.
          return new SortButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for syvevo_question_popup is invalid. Received: " + tag);
      }
      case LAYOUT_MENTALTALKRANKITEM: {
        if("layout/syvevo_rank_item_0".equals(tag)) {
          // syvevo_rank_item builds MentalRewardBinding.
          return new MentalRewardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for syvevo_rank_item is invalid. Received: " + tag);
      }
      case LAYOUT_MENTALTALKREPORTDIALOG: {
        if("layout/syvevo_report_dialog_0".equals(tag)) {
          return new SyveVoReportDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for syvevo_report_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_MENTALTALKTITLEITEM: {
        if("layout/syvevo_title_item_0".equals(tag)) {
          return new SyveVoTitleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for syvevo_title_item is invalid. Received: " + tag);
      }
      case LAYOUT_MYPAGECOUNSELINGFRAGMENT: {
        if("layout/mypage_counseling_fragment_0".equals(tag)) {
          return new MypageCounselingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_counseling_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_MYPAGEITEMCOUPON: {
        if("layout/mypage_item_coupon_0".equals(tag)) {
          // mypage_item_coupon builds CouponBadgeBindingImpl.
          return new CouponBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_item_coupon is invalid. Received: " + tag);
      }
      case LAYOUT_MYPAGEMALLFRAGMENT: {
        if("layout/mypage_mall_fragment_0".equals(tag)) {
          // mypage_mall_fragment builds ManagementMenuBinding.
          return new ManagementMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_mall_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_MYPAGEMENTALTALKFRAGMENT: {
        if("layout/mypage_syvevo_fragment_0".equals(tag)) {
          // mypage_syvevo_fragment builds MyQuestionBinding.
          return new MyQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mypage_syvevo_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_PLAYERTEMP: {
        if("layout/player_temp_0".equals(tag)) {
          // player_temp builds PlayerBottomSheetBindingImpl.
          return new PlayerBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for player_temp is invalid. Received: " + tag);
      }
      case LAYOUT_RECOMMENDACTIVITY: {
        if("layout/recommend_activity_0".equals(tag)) {
          return new RecommendActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recommend_activity is invalid. Received: " + tag);
      }
      case LAYOUT_REGISTERNICKNAMEACTIVITY: {
        if("layout/register_nickname_activity_0".equals(tag)) {
          return new NicknameEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for register_nickname_activity is invalid. Received: " + tag);
      }
      case LAYOUT_SELECTDIALOGITEM: {
        if("layout/select_dialog_item_0".equals(tag)) {
          // select_dialog_item builds RadioButtonBindingImpl.
          return new RadioButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_dialog_item is invalid. Received: " + tag);
      }
      case LAYOUT_SETTINGACTIVITY: {
        if("layout/setting_activity_0".equals(tag)) {
          // setting_activity builds SettingsBinding2, fragment_setting builds SettingsBinding, and
          // activity_partner_setting builds ActivitySettingBindingImpl.
          return new SettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_activity is invalid. Received: " + tag);
      }
      case LAYOUT_SNACKBARCUSTOM: {
        if("layout/snackbar_custom_0".equals(tag)) {
          // snackbar_custom builds ContentSchemeBinding.
          return new ContentSchemeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for snackbar_custom is invalid. Received: " + tag);
      }
      case LAYOUT_SUPPORTWEBACTIVITY: {
        if("layout/support_web_activity_0".equals(tag)) {
          return new WebViewActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for support_web_activity is invalid. Received: " + tag);
      }
      case LAYOUT_USERINFORMATIONACTIVITY: {
        if("layout/user_information_activity_0".equals(tag)) {
          // user_information_activity builds ProfileBinding, not the ProfileListBindingImpl used
          // by dialog_user_information_image.
          return new ProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_information_activity is invalid. Received: " + tag);
      }
      case LAYOUT_USERLIKEPARTNERACTIVITY: {
        if("layout/userlikepartner_activity_0".equals(tag)) {
          // This is WebViewHeaderBindingImpl, not the HeaderWebViewBindingImpl used for
          // syvevo_join_activity, and not the numbered variants used for
          // instant_counseling_activity and syvevo_board_activity.
          return new WebViewHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for userlikepartner_activity is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWENERGYTOAST: {
        if("layout/view_energy_toast_0".equals(tag)) {
          // view_energy_toast and view_energy_toast_expanded use two different classes,
          // EnergyToastBindingImpl and EnergyToastBinding2.
          return new EnergyToastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_energy_toast is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWENERGYTOASTEXPANDED: {
        if("layout/view_energy_toast_expanded_0".equals(tag)) {
          return new EnergyToastBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_energy_toast_expanded is invalid. Received: " + tag);
      }
    }
    // Reached only for a code outside 101 to 121. The public dispatch sends codes from 101 here,
    // and each code up to 121 has a case above.
    return null;
  }

  /**
   * This overload takes several root views. It returns null for a null or empty array and for an
   * id that is not in layoutCodes. A known id whose first view has no tag throws the same
   * RuntimeException as the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The guard comes before views[0] is read. Without it, a null array would throw
    // NullPointerException and an empty one would throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array are not checked here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Returns the resource id for a tag string, or 0 when the tag is null or is not one of the 121
   * keys in InnerLayoutIdLookup. 0 is not a valid Android resource id, so callers can treat it as
   * "not found". For example, "layout/mall_header_0" gives LayoutResourceIds.mall_header, and
   * "layout/mall_header_1" gives 0, because only the _0 form is stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // This early return also keeps a null tag from triggering the first initialization of
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The value is held as an Integer so that a missing key reads as null. The ternary then
    // returns 0 instead of unboxing null, which would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding-variable id, for example 12 gives "item" and 15 gives
   * "listener". Any id outside 0 to 22, including negatives, gives null, because SparseArray.get
   * returns null for an absent key. The first call initializes InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }
}
