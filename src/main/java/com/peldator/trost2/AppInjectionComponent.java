/*
 * Declares the activity-level dependency injection component as one abstract type that combines
 * many per-screen injector interfaces, navigator provider interfaces and Hilt entry points. Each
 * inject method fills the dependencies of one activity type. The navigator accessors hand out
 * route objects, and the view-model and child-builder methods let code create ViewModel, fragment
 * and view components tied to an activity. An instance is made through ActivityBuilder:
 * activity(...) binds the Activity, then build() returns the component. That instance serves one
 * activity, so activity-scoped bindings are shared by that activity and its fragments and views
 * but not across activities.
 */
package com.peldator.trost2;

import android.app.Activity;

import screen.ExtendedWebRoute;
import screen.PaymentsWebRoute;
import app.screen.SkipNavigationRoute;
import app.screen.UrlIntentRoute;

import com.peldator.trost2.domain.channel.ContentsChannelActivity;
import com.peldator.trost2.domain.channel.ContentsChannelActivityInjector;
import com.peldator.trost2.domain.chatbot.ChatBotActivity;
import com.peldator.trost2.domain.chatbot.ChatBotActivityInjector;
import com.peldator.trost2.domain.chatting.activities.ProfileActivity;
import com.peldator.trost2.domain.chatting.activities.ProfileActivityInjector;
import com.peldator.trost2.domain.choicepartner.ClientWebKeywordFilterActivity;
import com.peldator.trost2.domain.choicepartner.ClientWebKeywordFilterActivityInjector;
import com.peldator.trost2.domain.choicepartner.ClientWebPartnerLevelActivity;
import com.peldator.trost2.domain.choicepartner.ClientWebPartnerLevelActivityInjector;
import com.peldator.trost2.domain.choicepartner.ClientWebSearchFilterActivity;
import com.peldator.trost2.domain.choicepartner.ClientWebSearchFilterActivityInjector;
import com.peldator.trost2.domain.client.ClientEmailAuthActivity;
import com.peldator.trost2.domain.client.ClientEmailAuthActivityInjector;
import com.peldator.trost2.domain.client.activities.EmergencyActivity;
import com.peldator.trost2.domain.client.activities.EmergencyActivityInjector;
import com.peldator.trost2.domain.client.activities.InformationActivity;
import com.peldator.trost2.domain.client.activities.InformationActivityInjector;
import com.peldator.trost2.domain.client.activities.UserLikePartnerActivity;
import com.peldator.trost2.domain.client.activities.UserLikePartnerActivityInjector;
import com.peldator.trost2.domain.client.activities.UserStartGuideActivity;
import com.peldator.trost2.domain.client.activities.UserStartGuideActivityInjector;
import com.peldator.trost2.domain.client.main.ClientMainActivity;
import com.peldator.trost2.domain.client.main.ClientMainActivityInjector;
import com.peldator.trost2.domain.client.setting.ClientSettingActivity;
import com.peldator.trost2.domain.client.setting.ClientSettingActivityInjector;
import com.peldator.trost2.domain.client.setting.activities.DeleteAccountActivity;
import com.peldator.trost2.domain.client.setting.activities.DeleteAccountActivityInjector;
import com.peldator.trost2.domain.client.setting.activities.HoldSettingActivity;
import com.peldator.trost2.domain.client.setting.activities.UpdateActivity;
import com.peldator.trost2.domain.client.setting.activities.HoldSettingActivityInjector;
import com.peldator.trost2.domain.client.setting.activities.UpdateActivityInjector;
import com.peldator.trost2.domain.corp.CorporationAuthActivity;
import com.peldator.trost2.domain.corp.CorporationAuthActivityInjector;
import com.peldator.trost2.domain.counselingcheck.CounselingCheckActivity;
import com.peldator.trost2.domain.counselingcheck.CounselingCheckActivityInjector;
import com.peldator.trost2.domain.counselingcheck.CounselingCheckResultActivity;
import com.peldator.trost2.domain.counselingcheck.CounselingCheckResultActivityInjector;
import com.peldator.trost2.domain.coupon.CouponActivity;
import com.peldator.trost2.domain.coupon.CouponActivityInjector;
import com.peldator.trost2.domain.deeplink.SchemeActivity;
import com.peldator.trost2.domain.deeplink.SchemeActivityInjector;
import com.peldator.trost2.domain.emotionrecord.DetailEmotionRecordActivity;
import com.peldator.trost2.domain.emotionrecord.DetailEmotionRecordActivityInjector;
import com.peldator.trost2.domain.emotionrecord.EmotionRecordsActivity;
import com.peldator.trost2.domain.emotionrecord.EmotionRecordsActivityInjector;
import com.peldator.trost2.domain.emotionrecord.EmotionRecordsQnaDetailActivity;
import com.peldator.trost2.domain.emotionrecord.EmotionRecordsQnaDetailActivityInjector;
import com.peldator.trost2.domain.emotionrecord.RecordWriteAnswerActivity;
import com.peldator.trost2.domain.emotionrecord.RecordWriteAnswerActivityInjector;
import com.peldator.trost2.domain.emotionscanner.EmotionPartnerConnectActivity;
import com.peldator.trost2.domain.emotionscanner.EmotionPartnerConnectActivityInjector;
import com.peldator.trost2.domain.emotionscanner.EmotionScannerListActivity;
import com.peldator.trost2.domain.emotionscanner.EmotionScannerListActivityInjector;
import com.peldator.trost2.domain.emotionscanner.EmotionScannerProgressActivity;
import com.peldator.trost2.domain.emotionscanner.EmotionScannerProgressActivityInjector;
import com.peldator.trost2.domain.emotionscanner.EmotionScannerResultActivity;
import com.peldator.trost2.domain.emotionscanner.EmotionScannerResultActivityInjector;
import com.peldator.trost2.domain.instant.InstantCounselingActivity;
import com.peldator.trost2.domain.instant.InstantCounselingActivityInjector;
import com.peldator.trost2.domain.intro.activities.IntroPermissionActivity;
import com.peldator.trost2.domain.intro.activities.IntroPermissionInjector;
import com.peldator.trost2.domain.intro.activities.SplashActivity;
import com.peldator.trost2.domain.intro.activities.SplashInjector;
import com.peldator.trost2.domain.intro.login.LoginActivity;
import com.peldator.trost2.domain.intro.login.LoginActivityComponent;
import com.peldator.trost2.domain.maint.StoryActivity;
import com.peldator.trost2.domain.maint.StoryActivityComponent;
import com.peldator.trost2.domain.mall.MallWebActivity;
import com.peldator.trost2.domain.mall.MallWebActivityComponent;
import com.peldator.trost2.domain.mental.SyveVoBoardActivity;
import com.peldator.trost2.domain.mental.SyveVoBoardActivityComponent;
import com.peldator.trost2.domain.mental.SyveVoDetailActivity;
import com.peldator.trost2.domain.mental.SyveVoDetailActivityComponent;
import com.peldator.trost2.domain.mental.SyveVoJoinActivity;
import com.peldator.trost2.domain.mental.SyveVoJoinActivityComponent;
import com.peldator.trost2.domain.mental.SyveVoPostActivity;
import com.peldator.trost2.domain.mental.SyveVoQuestionActivity;
import com.peldator.trost2.domain.mental.SyveVoPostActivityComponent;
import com.peldator.trost2.domain.mental.SyveVoQuestionActivityComponent;
import com.peldator.trost2.domain.mission.MissionActivity;
import com.peldator.trost2.domain.mission.MissionActivityComponent;
import com.peldator.trost2.domain.mypage.UserInformationActivity;
import com.peldator.trost2.domain.mypage.UserInformationActivityComponent;
import com.peldator.trost2.domain.partner.PartnerMainActivity;
import com.peldator.trost2.domain.partner.PartnerMainInjector;
import com.peldator.trost2.domain.partner.PartnerSettingActivity;
import com.peldator.trost2.domain.partner.PartnerSettingActivityComponent;
import com.peldator.trost2.domain.partner.PartnerWebSubActivity;
import com.peldator.trost2.domain.partner.PartnerWebSubActivityComponent;
import com.peldator.trost2.domain.precounselingreport.PreCounselingReportActivity;
import com.peldator.trost2.domain.precounselingreport.PreCounselingReportActivityInjector;
import com.peldator.trost2.domain.precounselingreport.PreCounselingReportHistoryActivity;
import com.peldator.trost2.domain.precounselingreport.PreCounselingReportHistoryActivityInjector;
import com.peldator.trost2.domain.precounselingreport.PreCounselingReportResultActivity;
import com.peldator.trost2.domain.precounselingreport.PreCounselingReportResultActivityInjector;
import com.peldator.trost2.domain.profilepartner.ProfileClientActivity;
import com.peldator.trost2.domain.profilepartner.ProfileClientActivityInjector;
import com.peldator.trost2.domain.profilepartner.ProfileClientRealtimeActivity;
import com.peldator.trost2.domain.profilepartner.ProfileClientRealtimeActivityInjector;
import com.peldator.trost2.domain.purchase.CreditCardSettingActivity;
import com.peldator.trost2.domain.purchase.CreditCardSettingActivityInjector;
import com.peldator.trost2.domain.purchase.RegisterCreditCardActivity;
import com.peldator.trost2.domain.purchase.RegisterCreditCardActivityInjector;
import com.peldator.trost2.domain.recommend.RecommendActivity;
import com.peldator.trost2.domain.recommend.RecommendActivityInjector;
import com.peldator.trost2.domain.review.ReviewActivity;
import com.peldator.trost2.domain.review.ReviewActivityInjector;
import com.peldator.trost2.domain.selectemotion.SelectEmotionActivity;
import com.peldator.trost2.domain.selectemotion.SelectEmotionActivityInjector;
import com.peldator.trost2.domain.selectfeeling.SelectFeelingActivity;
import com.peldator.trost2.domain.selectfeeling.SelectFeelingActivityInjector;
import com.peldator.trost2.domain.setting.SupportActivity;
import com.peldator.trost2.domain.setting.SupportActivityInjector;
import com.peldator.trost2.domain.summary.CounselingSummaryActivity;
import com.peldator.trost2.domain.summary.CounselingSummaryActivityInjector;
import com.peldator.trost2.domain.support.SupportWebActivity;
import com.peldator.trost2.domain.support.SupportWebActivityInjector;
import com.peldator.trost2.domain.therapyspecialist.TherapySpecialistActivity;
import com.peldator.trost2.domain.therapyspecialist.TherapySpecialistActivityInjector;
import com.peldator.trost2.domain.therapyspecialist.TherapySpecialistPaymentActivity;
import com.peldator.trost2.domain.therapyspecialist.TherapySpecialistPaymentActivityInjector;
import com.peldator.trost2.domain.view.ProfileReviewWebActivity;
import com.peldator.trost2.domain.view.ProfileReviewWebActivityInjector;
import com.peldator.trost2.domain.view.WarningActivity;
import com.peldator.trost2.domain.view.WarningActivityInjector;
import com.peldator.trost2.domain.view.lockScreen.HoldActivity;
import com.peldator.trost2.domain.view.lockScreen.HoldActivityInjector;
import com.peldator.trost2.domain.web.AppleLoginActivity;
import com.peldator.trost2.domain.web.AppleLoginActivityInjector;
import com.peldator.trost2.domain.writeworriedstory.WriteWorriedStoryActivity;
import com.peldator.trost2.domain.writeworriedstory.WriteWorriedStoryActivityInjector;
import com.peldator.trost2.feature.alarm.SyveVoAlarmActivity;
import com.peldator.trost2.feature.alarm.SyveVoAlarmActivityInjector;
import com.peldator.trost2.feature.counseling.category.ui.CategoryNewActivity;
import com.peldator.trost2.feature.counseling.category.ui.CategoryNewActivityInjector;
import com.peldator.trost2.feature.counseling.chat.chatroom.ChatRoomActivity;
import com.peldator.trost2.feature.counseling.chat.chatroom.ChatRoomComponent;
import com.peldator.trost2.feature.counseling.chat.dalnefen.DalneFenPartnerActivity;
import com.peldator.trost2.feature.counseling.chat.dalnefen.DalneFenPartnerComponent;
import com.peldator.trost2.feature.counseling.chat.emergencyreport.EmergencyReportActivity;
import com.peldator.trost2.feature.counseling.chat.emergencyreport.EmergencyReportComponent;
import com.peldator.trost2.feature.counseling.chat.imagepicker.activity.ImagePickerActivity;
import com.peldator.trost2.feature.counseling.chat.imagepicker.activity.ImagePickerComponent;
import com.peldator.trost2.feature.counseling.chat.imagepicker.activity.PickerImageViewerActivity;
import com.peldator.trost2.feature.counseling.chat.imagepicker.activity.PickerImageViewerComponent;
import com.peldator.trost2.feature.counseling.chat.mediaviewer.MediaViewerActivity;
import com.peldator.trost2.feature.counseling.chat.mediaviewer.MediaViewerComponent;
import com.peldator.trost2.feature.counseling.chat.note.NoteActivity;
import com.peldator.trost2.feature.counseling.chat.note.NoteActivityComponent;
import com.peldator.trost2.feature.counseling.chat.partnerlast.PartnerLastCounselingActivity;
import com.peldator.trost2.feature.counseling.chat.partnerlast.PartnerLastCounselingComponent;
import com.peldator.trost2.feature.counseling.chat.reservation.ReservationListActivity;
import com.peldator.trost2.feature.counseling.chat.reservation.ReservationListComponent;
import com.peldator.trost2.feature.counseling.chat.reservation.UserModifyReserveActivity;
import com.peldator.trost2.feature.counseling.chat.reservation.UserModifyReserveActivityInjector;
import com.peldator.trost2.feature.counseling.chat.reservation.client.ReserveCounselingActivity;
import com.peldator.trost2.feature.counseling.chat.reservation.client.ReserveCounselingActivityComponent;
import com.peldator.trost2.feature.counseling.chat.review.activity.NewReviewActivity;
import com.peldator.trost2.feature.counseling.chat.review.activity.NewReviewActivityComponent;
import com.peldator.trost2.feature.counseling.course.NTCourseCounselingActivity;
import com.peldator.trost2.feature.counseling.course.NTCourseCounselingActivityComponent;
import com.peldator.trost2.feature.counseling.eap.DalneFenActivity;
import com.peldator.trost2.feature.counseling.eap.DalneFenActivityInjector;
import com.peldator.trost2.feature.counseling.my.ClientCounselingActivity;
import com.peldator.trost2.feature.counseling.my.ClientCounselingActivityInjector;
import com.peldator.trost2.feature.counseling.sct.SctActivity;
import com.peldator.trost2.feature.counseling.sct.SctActivityComponent;
import com.peldator.trost2.feature.main.word.share.MindKeyQuateRexActivity;
import com.peldator.trost2.feature.main.word.share.MindKeyQuateRexComponent;
import com.peldator.trost2.feature.mental.therapy.detail.MentalTherapyDetailActivity;
import com.peldator.trost2.feature.mental.therapy.detail.MentalTherapyDetailComponent;
import com.peldator.trost2.feature.mental.therapy.hospital.MentalTherapyHospitalActivity;
import com.peldator.trost2.feature.mental.therapy.hospital.MentalTherapyHospitalActivityInjector;
import com.peldator.trost2.feature.mental.therapy.hospital.MentalTherapyHospitalReviewActivity;
import com.peldator.trost2.feature.mental.therapy.hospital.MentalTherapyHospitalReviewActivityInjector;
import com.peldator.trost2.feature.mental.therapy.hospital.MentalTherapyHospitalWebviewLinkActivity;
import com.peldator.trost2.feature.mental.therapy.hospital.MentalTherapyHospitalWebviewLinkActivityInjector;
import com.peldator.trost2.feature.mental.therapy.medicine.MentalTherapyMedicineActivity;
import com.peldator.trost2.feature.mental.therapy.medicine.MentalTherapyMedicineActivityInjector;
import com.peldator.trost2.feature.mental.therapy.medicine.MentalTherapyMedicineReviewActivity;
import com.peldator.trost2.feature.mental.therapy.medicine.MentalTherapyMedicineReviewActivityInjector;
import com.peldator.trost2.feature.mental.therapy.medicine.selfcheck.MedicineSelfCheckActivity;
import com.peldator.trost2.feature.mental.therapy.medicine.selfcheck.MedicineSelfCheckActivityInjector;
import com.peldator.trost2.feature.mental.therapy.medicine.selfcheck.MedicineSelfCheckResultActivity;
import com.peldator.trost2.feature.mental.therapy.medicine.selfcheck.MedicineSelfCheckResultActivityInjector;
import com.peldator.trost2.feature.purchase.purchase.PurchaseActivity;
import com.peldator.trost2.feature.purchase.purchase.PurchaseActivityInjector;
import com.peldator.trost2.feature.purchase.purchasenote.NotePurchaseActivity;
import com.peldator.trost2.feature.purchase.purchasenote.NotePurchaseActivityInjector;
import com.peldator.trost2.feature.purchase.selectpurchase.SelectPurchaseComponent;
import com.peldator.trost2.feature.purchase.selectpurchase.SelectPurchaseActivity;
import com.peldator.trost2.feature.purchase.web.PaymentsWebActivity;
import com.peldator.trost2.feature.purchase.web.PaymentsWebComponent;
import com.peldator.trost2.feature.sample.SampleActivity;
import com.peldator.trost2.feature.sample.SampleActivityComponent;
import com.peldator.trost2.feature.search.SearchActivity;
import com.peldator.trost2.feature.search.SearchActivityInjector;
import com.peldator.trost2.feature.soundplayer.SoundPlayerActivity;
import com.peldator.trost2.feature.soundplayer.SoundPlayerActivityInjector;
import com.peldator.trost2.feature.webview.detail.TrostClientDetailActivity;
import com.peldator.trost2.feature.webview.detail.TrostClientDetailInjector;
import com.peldator.trost2.feature.webview.extend.ExtendedWebActivity;
import com.peldator.trost2.feature.webview.extend.ExtendedWebActivityInjector;
import com.peldator.trost2.feature.webview.legacy.WebActivity;
import com.peldator.trost2.feature.webview.legacy.WebActivityComponent;
import com.peldator.trost2.newtrost.scene.clientmain.view.NTClientMainActivity;
import com.peldator.trost2.newtrost.scene.clientmain.view.NTClientMainActivityComponent;
import com.peldator.trost2.newtrost.scene.intro.view.NTIntroLoginActivity;
import com.peldator.trost2.newtrost.scene.intro.view.NTIntroLoginActivityComponent;
import com.peldator.trost2.newtrost.scene.register_nickname.AgreementInSignupActivity;
import com.peldator.trost2.newtrost.scene.register_nickname.AgreementInSignupActivityComponent;
import com.peldator.trost2.newtrost.scene.register_nickname.RegisterNicknameActivity;
import com.peldator.trost2.newtrost.scene.register_nickname.RegisterNicknameActivityComponent;
import com.peldator.trost2.newtrost.scene.routine.addroutinealarm.view.AddMelroFenInjector;
import com.peldator.trost2.newtrost.scene.routine.addroutinealarm.view.NTAddMelroFenActivity;
import com.peldator.trost2.newtrost.scene.routine.addroutinesituation.view.AddRoutineSituationInjector;
import com.peldator.trost2.newtrost.scene.routine.addroutinesituation.view.NTAddRoutineSituationActivity;
import com.peldator.trost2.newtrost.scene.routine.finishroutine.view.FinishRoutineInjector;
import com.peldator.trost2.newtrost.scene.routine.finishroutine.view.NTFinishRoutineActivity;
import com.peldator.trost2.newtrost.scene.routine.mivarex.view.NTMivaRexActivity;
import com.peldator.trost2.newtrost.scene.routine.mivarex.view.MivaRexInjector;
import com.peldator.trost2.newtrost.scene.routine.routinesupporting.view.NTSupportingPopupActivity;
import com.peldator.trost2.newtrost.scene.routine.routinesupporting.view.RoutineSupportingPopupInjector;
import com.peldator.trost2.newtrost.scene.setting.taldadex.view.TaldaDexActivityInjector;
import com.peldator.trost2.newtrost.scene.setting.taldadex.view.NTTaldaDexActivity;
import com.peldator.trost2.newtrost.scene.signup.view.NTEmailSignUpActivity;
import com.peldator.trost2.newtrost.scene.signup.view.EmailSignUpActivityInjector;
import com.peldator.trost2.newtrost.scene.signup.view.NTPhoneAuthActivity;
import com.peldator.trost2.newtrost.scene.signup.view.PhoneAuthActivityInjector;
import com.peldator.trost2.newtrost.scene.signup.view.NTSignUpActivity;
import com.peldator.trost2.newtrost.scene.signup.view.SignUpActivityInjector;
import com.peldator.trost2.newtrost.scene.snapshot.snapshot.view.NTSnapshotActivity;
import com.peldator.trost2.newtrost.scene.snapshot.snapshot.view.NTSnapshotDiaryActivity;
import com.peldator.trost2.newtrost.scene.snapshot.snapshot.view.SnapshotActivityInjector;
import com.peldator.trost2.newtrost.scene.snapshot.snapshot.view.SnapshotDiaryActivityInjector;
import com.peldator.trost2.newtrost.scene.snapshot.melvatra.view.NTMelvaTraActivity;
import com.peldator.trost2.newtrost.scene.snapshot.melvatra.view.MelvaTraActivityInjector;
import com.peldator.trost2.newtrost.scene.voicetime.view.FaceTimeActivityInjector;
import com.peldator.trost2.newtrost.scene.voicetime.view.NTFaceTimeActivity;
import com.peldator.trost2.newtrost.scene.voicetime.view.NTVoiceTimeActivity;
import com.peldator.trost2.newtrost.scene.voicetime.view.VoiceTimeActivityInjector;
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;
import com.peldator.trost2.shared.feature.base.extended.ExtensionActivityInjector;
import com.peldator.trost2.shared.feature.base.extended.ExtensionFragmentActivity;
import com.peldator.trost2.shared.feature.base.extended.ExtensionFragmentActivityInjector;
import com.peldator.trost2.shared.feature.base.extended.SchemeNavigatorProvider;
import com.peldator.trost2.ui.intro.IntroChatBotActivity;
import com.peldator.trost2.ui.intro.IntroChatBotActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.onelink.NavigatorProvider;

import java.util.Map;

import entrypoint.WebNavigatorEntryPoint;

import org.jetbrains.annotations.NotNull;

public abstract class AppInjectionComponent implements
    ContentsChannelActivityInjector,
    ChatBotActivityInjector,
    ProfileActivityInjector,
    ClientWebKeywordFilterActivityInjector,
    ClientWebPartnerLevelActivityInjector,
    ClientWebSearchFilterActivityInjector,
    ClientEmailAuthActivityInjector,
    EmergencyActivityInjector,
    InformationActivityInjector,
    UserLikePartnerActivityInjector,
    UserStartGuideActivityInjector,
    ClientMainActivityInjector,
    ClientSettingActivityInjector,
    DeleteAccountActivityInjector,
    HoldSettingActivityInjector,
    UpdateActivityInjector,
    CorporationAuthActivityInjector,
    CounselingCheckActivityInjector,
    CounselingCheckResultActivityInjector,
    CouponActivityInjector,
    SchemeActivityInjector,
    DetailEmotionRecordActivityInjector,
    EmotionRecordsActivityInjector,
    EmotionRecordsQnaDetailActivityInjector,
    RecordWriteAnswerActivityInjector,
    EmotionPartnerConnectActivityInjector,
    EmotionScannerListActivityInjector,
    EmotionScannerProgressActivityInjector,
    EmotionScannerResultActivityInjector,
    InstantCounselingActivityInjector,
    IntroPermissionInjector,
    SplashInjector,
    LoginActivityComponent,
    StoryActivityComponent,
    MallWebActivityComponent,
    SyveVoBoardActivityComponent,
    SyveVoDetailActivityComponent,
    SyveVoJoinActivityComponent,
    SyveVoPostActivityComponent,
    SyveVoQuestionActivityComponent,
    MissionActivityComponent,
    UserInformationActivityComponent,
    PartnerMainInjector,
    PartnerSettingActivityComponent,
    PartnerWebSubActivityComponent,
    PreCounselingReportActivityInjector,
    PreCounselingReportHistoryActivityInjector,
    PreCounselingReportResultActivityInjector,
    ProfileClientActivityInjector,
    ProfileClientRealtimeActivityInjector,
    CreditCardSettingActivityInjector,
    RegisterCreditCardActivityInjector,
    RecommendActivityInjector,
    ReviewActivityInjector,
    SelectEmotionActivityInjector,
    SelectFeelingActivityInjector,
    SupportActivityInjector,
    CounselingSummaryActivityInjector,
    SupportWebActivityInjector,
    TherapySpecialistActivityInjector,
    TherapySpecialistPaymentActivityInjector,
    ProfileReviewWebActivityInjector,
    WarningActivityInjector,
    HoldActivityInjector,
    AppleLoginActivityInjector,
    WriteWorriedStoryActivityInjector,
    SyveVoAlarmActivityInjector,
    CategoryNewActivityInjector,
    ChatRoomComponent,
    DalneFenPartnerComponent,
    EmergencyReportComponent,
    ImagePickerComponent,
    PickerImageViewerComponent,
    MediaViewerComponent,
    NoteActivityComponent,
    PartnerLastCounselingComponent,
    ReservationListComponent,
    UserModifyReserveActivityInjector,
    ReserveCounselingActivityComponent,
    NewReviewActivityComponent,
    NTCourseCounselingActivityComponent,
    DalneFenActivityInjector,
    ClientCounselingActivityInjector,
    SctActivityComponent,
    MindKeyQuateRexComponent,
    MentalTherapyDetailComponent,
    MentalTherapyHospitalActivityInjector,
    MentalTherapyHospitalReviewActivityInjector,
    MentalTherapyHospitalWebviewLinkActivityInjector,
    MentalTherapyMedicineActivityInjector,
    MentalTherapyMedicineReviewActivityInjector,
    MedicineSelfCheckActivityInjector,
    MedicineSelfCheckResultActivityInjector,
    PurchaseActivityInjector,
    NotePurchaseActivityInjector,
    SelectPurchaseComponent,
    PaymentsWebComponent,
    SampleActivityComponent,
    SearchActivityInjector,
    SoundPlayerActivityInjector,
    TrostClientDetailInjector,
    ExtendedWebActivityInjector,
    WebActivityComponent,
    NTClientMainActivityComponent,
    NTIntroLoginActivityComponent,
    AgreementInSignupActivityComponent,
    RegisterNicknameActivityComponent,
    AddMelroFenInjector,
    AddRoutineSituationInjector,
    FinishRoutineInjector,
    MivaRexInjector,
    RoutineSupportingPopupInjector,
    TaldaDexActivityInjector,
    EmailSignUpActivityInjector,
    PhoneAuthActivityInjector,
    SignUpActivityInjector,
    SnapshotActivityInjector,
    SnapshotDiaryActivityInjector,
    MelvaTraActivityInjector,
    FaceTimeActivityInjector,
    VoiceTimeActivityInjector,
    ExtensionActivityInjector,
    ExtensionFragmentActivityInjector,
    SchemeNavigatorProvider,
    WebNavigatorEntryPoint,
    NavigatorProvider,
    IntroChatBotActivityInjector,
    ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    GeneratedComponent {

    // Supplies the route object for the extended web screen. @Override ties this method to a
    // declaration in one of the implemented provider or entry-point interfaces, so renaming it or
    // changing its signature there breaks this line at compile time. @NotNull is a JetBrains
    // annotation: it tells callers and analysis tools that the result is never null, but it adds
    // no runtime check by itself.
    @Override
    @NotNull
    public abstract ExtendedWebRoute extendedWebNavigator();

    // Works like the extended web accessor but returns a PaymentsWebRoute. The route comes from
    // this component, so its own dependencies resolve from this activity's bindings. If it is
    // bound with activity scope, repeated calls within one activity return the same object; if it
    // is unscoped, each call may build a new one.
    @Override
    @NotNull
    public abstract PaymentsWebRoute paymentsWebNavigator();

    // The method name says scheme navigator, but callers receive a SkipNavigationRoute. Code
    // written against this method must use the declared return type, not guess from the name. This
    // is the member that SchemeNavigatorProvider or WebNavigatorEntryPoint requires, so renaming it
    // breaks that interface. It must also never return null.
    @Override
    @NotNull
    public abstract SkipNavigationRoute schemeNavigator();

    // The name refers to a client detail navigator, yet the declared result is a UrlIntentRoute,
    // so callers must rely on that type. Obtaining this route injects no activity; it is a
    // separate member from injectTrostClientDetailActivity below.
    @Override
    @NotNull
    public abstract UrlIntentRoute trostClientDetailNavigator();

    // Reports which ViewModel classes the injection-backed factory handles for this activity. The
    // return type is a raw Map, so key and value types are unchecked. Reads yield Object, a caller
    // must cast, and a wrong cast fails only at runtime with ClassCastException.
    @Override
    public abstract Map getViewModelKeys();

    // Returns the builder used to create a ViewModelComponent for each view model that the default
    // factory constructs. In Hilt's hierarchy that component sits under the activity-retained
    // component, not under this one. A view model can therefore never receive an activity-scoped
    // object or the Activity itself, since it can outlive one activity instance across
    // configuration changes.
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    // Reached through DefaultViewModelFactories.ActivityEntryPoint, which this class implements.
    // It is the source of the default ViewModelProvider.Factory for view models created in this
    // activity, so view models whose classes are not among the keys above fall back to plain
    // construction.
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // FragmentComponentManager obtains this builder through the entry point this class implements.
    // Each fragment component made from it is a child of this activity component, so fragments can
    // inject anything bound here, including the Activity given to ActivityBuilder. An
    // @ActivityScoped object is the same instance for the activity and all its fragments.
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    // Plays the same role for views: ViewComponentManager uses this builder to create a component
    // for a view whose context is this activity. That lets the view reach activity bindings, while
    // bindings installed only for fragment or view components stay invisible to the activity.
    @Override
    public abstract ViewComponentBuilder viewComponentBuilder();

    // Performs members injection for one screen. The call assigns the activity's @Inject fields
    // and then calls its @Inject methods, superclass members before subclass ones, using bindings
    // visible from this component. Nothing is returned; the passed activity is changed in place.
    @Override
    public abstract void injectAgreementInSignupActivity(AgreementInSignupActivity activity);

    // Until this call has run, the activity's injected fields hold their default null, so any code
    // that reads them must run after injection. Calling it a second time on the same instance
    // assigns each injected member again.
    @Override
    public abstract void injectAppleLoginActivity(AppleLoginActivity activity);

    // Scoping decides identity. A binding marked @ActivityScoped comes back as the same object for
    // each injection from this component instance, while an unscoped binding is created afresh for
    // each field that needs it.
    @Override
    public abstract void injectCategoryNewActivity(CategoryNewActivity activity);

    // If a dependency of the activity has no binding reachable from this component, Dagger rejects
    // the graph when the app is built, rather than leaving a field null at runtime.
    @Override
    public abstract void injectChatBotActivity(ChatBotActivity activity);

    @Override
    public abstract void injectChatRoomActivity(ChatRoomActivity activity);

    // Android, not Dagger, constructs the activity, so constructor injection cannot apply. Members
    // injection on the already-created instance is how it receives its dependencies.
    @Override
    public abstract void injectClientCounselingActivity(ClientCounselingActivity activity);

    // A field of type Activity receives the exact instance passed to ActivityBuilder.activity. It
    // equals the activity being injected only when this component was built for that same
    // activity, so never inject one activity through another activity's component.
    @Override
    public abstract void injectClientEmailAuthActivity(ClientEmailAuthActivity activity);

    // The bindings available here are those installed in ActivityComponent plus those of its
    // ancestors, the singleton and activity-retained components. Anything installed only in
    // fragment, view or ViewModel components cannot be injected into this activity.
    @Override
    public abstract void injectClientMainActivity(ClientMainActivity activity);

    @Override
    public abstract void injectClientSettingActivity(ClientSettingActivity activity);

    // A field typed Provider<T> receives a handle, not a value. Each get() on an unscoped binding
    // builds a new object, while a Lazy<T> field builds once on first get() and then returns that
    // same object.
    @Override
    public abstract void injectClientWebKeywordFilterActivity(ClientWebKeywordFilterActivity activity);

    @Override
    public abstract void injectClientWebPartnerLevelActivity(ClientWebPartnerLevelActivity activity);

    // Dagger cannot assign private fields. An @Inject member must be at least package-visible, or
    // the build fails for this activity.
    @Override
    public abstract void injectClientWebSearchFilterActivity(ClientWebSearchFilterActivity activity);

    @Override
    public abstract void injectContentsChannelActivity(ContentsChannelActivity activity);

    // Fields carrying a qualifier annotation get the binding with the same type and qualifier. An
    // unqualified field never receives a qualified binding, so two bindings of one type can
    // coexist here.
    @Override
    public abstract void injectCorporationAuthActivity(CorporationAuthActivity activity);

    @Override
    public abstract void injectCounselingCheckActivity(CounselingCheckActivity activity);

    // @Inject methods on this activity run after all of its injected fields of the same class are
    // set, so such a method may read those fields safely.
    @Override
    public abstract void injectCounselingCheckResultActivity(CounselingCheckResultActivity activity);

    @Override
    public abstract void injectCounselingSummaryActivity(CounselingSummaryActivity activity);

    // This declaration only states the signature; the injecting code lives in the concrete
    // component. Changing the parameter type here without the matching change in its injector
    // interface breaks @Override.
    @Override
    public abstract void injectCouponActivity(CouponActivity activity);

    @Override
    public abstract void injectCreditCardSettingActivity(CreditCardSettingActivity activity);

    // Injection fills members declared on DeleteAccountActivity and on every superclass up the
    // chain, even when a superclass lives in another package, as long as its @Inject members are
    // visible to Dagger.
    @Override
    public abstract void injectDeleteAccountActivity(DeleteAccountActivity activity);

    @Override
    public abstract void injectDetailEmotionRecordActivity(DetailEmotionRecordActivity activity);

    // DalneFenActivity and DalneFenPartnerActivity, just below, are distinct types with distinct
    // method names. Passing one activity's instance never fills the other's members.
    @Override
    public abstract void injectDalneFenActivity(DalneFenActivity activity);

    @Override
    public abstract void injectDalneFenPartnerActivity(DalneFenPartnerActivity activity);

    @Override
    public abstract void injectEmergencyActivity(EmergencyActivity activity);

    // Its declaring interface is EmergencyReportComponent, named as a component, yet here it is
    // met exactly like the ...Injector interfaces: the concrete component supplies the method.
    @Override
    public abstract void injectEmergencyReportActivity(EmergencyReportActivity activity);

    @Override
    public abstract void injectEmotionPartnerConnectActivity(EmotionPartnerConnectActivity activity);

    @Override
    public abstract void injectEmotionRecordsActivity(EmotionRecordsActivity activity);

    // Method names differ across all the inject members, so no call here depends on Java overload
    // resolution. The method name alone chooses which activity type's members get filled.
    @Override
    public abstract void injectEmotionRecordsQnaDetailActivity(EmotionRecordsQnaDetailActivity activity);

    @Override
    public abstract void injectEmotionScannerListActivity(EmotionScannerListActivity activity);

    @Override
    public abstract void injectEmotionScannerProgressActivity(EmotionScannerProgressActivity activity);

    @Override
    public abstract void injectEmotionScannerResultActivity(EmotionScannerResultActivity activity);

    // ExtendedWebActivity and ExtendedActivity, just below, have separate methods with different
    // names. A caller chooses one by name, and nothing in this class routes one to the other.
    @Override
    public abstract void injectExtendedWebActivity(ExtendedWebActivity activity);

    // This override must come from the interface that names ExtendedActivity. Injecting a
    // subclass through this method fills only the fields declared on ExtendedActivity and its own
    // supertypes, not fields added further down the hierarchy.
    @Override
    public abstract void injectExtensionActivity(ExtendedActivity activity);

    // Fragments hosted by this activity get their own components from fragmentComponentBuilder.
    // Injecting the activity here does not inject those fragments; each is filled through its own
    // fragment component.
    @Override
    public abstract void injectExtensionFragmentActivity(ExtensionFragmentActivity activity);

    @Override
    public abstract void injectHoldActivity(HoldActivity activity);

    @Override
    public abstract void injectHoldSettingActivity(HoldSettingActivity activity);

    // Image picking and picker viewing are separate screens here. Each has its own method, so
    // injecting ImagePickerActivity leaves PickerImageViewerActivity untouched even when one
    // launches the other.
    @Override
    public abstract void injectImagePickerActivity(ImagePickerActivity activity);

    @Override
    public abstract void injectInformationActivity(InformationActivity activity);

    @Override
    public abstract void injectInstantCounselingActivity(InstantCounselingActivity activity);

    @Override
    public abstract void injectIntroChatBotActivity(IntroChatBotActivity activity);

    @Override
    public abstract void injectIntroPermissionActivity(IntroPermissionActivity activity);

    // The declaring interface is LoginActivityComponent rather than an ...Injector. When tracing
    // where a method is declared, match by activity type, because the interface names in this
    // class follow no single pattern.
    @Override
    public abstract void injectLoginActivity(LoginActivity activity);

    @Override
    public abstract void injectMallWebActivity(MallWebActivity activity);

    @Override
    public abstract void injectMediaViewerActivity(MediaViewerActivity activity);

    @Override
    public abstract void injectMedicineSelfCheckActivity(MedicineSelfCheckActivity activity);

    @Override
    public abstract void injectMedicineSelfCheckResultActivity(MedicineSelfCheckResultActivity activity);

    @Override
    public abstract void injectSyveVoAlarmActivity(SyveVoAlarmActivity activity);

    // The five SyveVo activities from the mental package each have a separate method, while
    // SyveVoAlarmActivity, just above, comes from a different package. Shared naming implies no
    // shared injection among them.
    @Override
    public abstract void injectSyveVoBoardActivity(SyveVoBoardActivity activity);

    @Override
    public abstract void injectSyveVoDetailActivity(SyveVoDetailActivity activity);

    @Override
    public abstract void injectSyveVoJoinActivity(SyveVoJoinActivity activity);

    @Override
    public abstract void injectSyveVoPostActivity(SyveVoPostActivity activity);

    @Override
    public abstract void injectSyveVoQuestionActivity(SyveVoQuestionActivity activity);

    @Override
    public abstract void injectMentalTherapyDetailActivity(MentalTherapyDetailActivity activity);

    // An @Inject field of this activity that needs an object with activity scope gets the same
    // instance that its fragments and child views receive from this component, which is useful
    // when they must share state.
    @Override
    public abstract void injectMentalTherapyHospitalActivity(MentalTherapyHospitalActivity activity);

    @Override
    public abstract void injectMentalTherapyHospitalReviewActivity(MentalTherapyHospitalReviewActivity activity);

    @Override
    public abstract void injectMentalTherapyHospitalWebviewLinkActivity(MentalTherapyHospitalWebviewLinkActivity activity);

    @Override
    public abstract void injectMentalTherapyMedicineActivity(MentalTherapyMedicineActivity activity);

    @Override
    public abstract void injectMentalTherapyMedicineReviewActivity(MentalTherapyMedicineReviewActivity activity);

    @Override
    public abstract void injectMindKeyQuateRexActivity(MindKeyQuateRexActivity activity);

    @Override
    public abstract void injectMissionActivity(MissionActivity activity);

    // Its interface is AddMelroFenInjector, whose name lacks the NT prefix. Search by the activity
    // type NTAddMelroFenActivity when finding the declaring interface.
    @Override
    public abstract void injectNTAddMelroFenActivity(NTAddMelroFenActivity activity);

    @Override
    public abstract void injectNTAddRoutineSituationActivity(NTAddRoutineSituationActivity activity);

    @Override
    public abstract void injectNTClientMainActivity(NTClientMainActivity activity);

    @Override
    public abstract void injectNTCourseCounselingActivity(NTCourseCounselingActivity activity);

    @Override
    public abstract void injectNTEmailSignUpActivity(NTEmailSignUpActivity activity);

    @Override
    public abstract void injectNTFaceTimeActivity(NTFaceTimeActivity activity);

    @Override
    public abstract void injectNTFinishRoutineActivity(NTFinishRoutineActivity activity);

    @Override
    public abstract void injectNTIntroLoginActivity(NTIntroLoginActivity activity);

    // NTTaldaDexActivity's declaring interface is TaldaDexActivityInjector, again without the NT
    // prefix. Keep both names in step when renaming either one.
    @Override
    public abstract void injectNTTaldaDexActivity(NTTaldaDexActivity activity);

    @Override
    public abstract void injectNTPhoneAuthActivity(NTPhoneAuthActivity activity);

    @Override
    public abstract void injectNTMivaRexActivity(NTMivaRexActivity activity);

    @Override
    public abstract void injectNTSignUpActivity(NTSignUpActivity activity);

    // NTSnapshotActivity and NTSnapshotDiaryActivity come from the same package but have separate
    // injectors and methods. Injecting one does not set any field on the other.
    @Override
    public abstract void injectNTSnapshotActivity(NTSnapshotActivity activity);

    @Override
    public abstract void injectNTSnapshotDiaryActivity(NTSnapshotDiaryActivity activity);

    @Override
    public abstract void injectNTMelvaTraActivity(NTMelvaTraActivity activity);

    @Override
    public abstract void injectNTSupportingPopupActivity(NTSupportingPopupActivity activity);

    // NTVoiceTimeActivity and NTFaceTimeActivity share a package, but each one receives its
    // dependencies only through its own method.
    @Override
    public abstract void injectNTVoiceTimeActivity(NTVoiceTimeActivity activity);

    @Override
    public abstract void injectNewReviewActivity(NewReviewActivity activity);

    @Override
    public abstract void injectNoteActivity(NoteActivity activity);

    @Override
    public abstract void injectNotePurchaseActivity(NotePurchaseActivity activity);

    @Override
    public abstract void injectPartnerLastCounselingActivity(PartnerLastCounselingActivity activity);

    // PartnerMainActivity is declared through PartnerMainInjector. Like every inject method here,
    // it returns nothing, so any failure inside a dependency's creation surfaces as an exception
    // thrown from this call.
    @Override
    public abstract void injectPartnerMainActivity(PartnerMainActivity activity);

    @Override
    public abstract void injectPartnerSettingActivity(PartnerSettingActivity activity);

    @Override
    public abstract void injectPartnerWebSubActivity(PartnerWebSubActivity activity);

    // This injects the payments web screen, while paymentsWebNavigator above only supplies a
    // route. The two are independent members, and calling one never triggers the other.
    @Override
    public abstract void injectPaymentsWebActivity(PaymentsWebActivity activity);

    @Override
    public abstract void injectPickerImageViewerActivity(PickerImageViewerActivity activity);

    @Override
    public abstract void injectPreCounselingReportActivity(PreCounselingReportActivity activity);

    @Override
    public abstract void injectPreCounselingReportHistoryActivity(PreCounselingReportHistoryActivity activity);

    @Override
    public abstract void injectPreCounselingReportResultActivity(PreCounselingReportResultActivity activity);

    @Override
    public abstract void injectProfileActivity(ProfileActivity activity);

    @Override
    public abstract void injectProfileClientActivity(ProfileClientActivity activity);

    @Override
    public abstract void injectProfileClientRealtimeActivity(ProfileClientRealtimeActivity activity);

    @Override
    public abstract void injectProfileReviewWebActivity(ProfileReviewWebActivity activity);

    // The purchase screens PurchaseActivity, NotePurchaseActivity, SelectPurchaseActivity and
    // PaymentsWebActivity each take their own method. A dependency shared by them is one instance
    // only when it is scoped beyond a single activity.
    @Override
    public abstract void injectPurchaseActivity(PurchaseActivity activity);

    @Override
    public abstract void injectRecommendActivity(RecommendActivity activity);

    @Override
    public abstract void injectRecordWriteAnswerActivity(RecordWriteAnswerActivity activity);

    @Override
    public abstract void injectRegisterCreditCardActivity(RegisterCreditCardActivity activity);

    @Override
    public abstract void injectRegisterNicknameActivity(RegisterNicknameActivity activity);

    @Override
    public abstract void injectReservationListActivity(ReservationListActivity activity);

    @Override
    public abstract void injectReserveCounselingActivity(ReserveCounselingActivity activity);

    @Override
    public abstract void injectReviewActivity(ReviewActivity activity);

    @Override
    public abstract void injectSampleActivity(SampleActivity activity);

    // SchemeActivity is injected like any other screen here. The schemeNavigator accessor above is
    // a separate member and does not inject this activity.
    @Override
    public abstract void injectSchemeActivity(SchemeActivity activity);

    @Override
    public abstract void injectSctActivity(SctActivity activity);

    @Override
    public abstract void injectSearchActivity(SearchActivity activity);

    @Override
    public abstract void injectSelectEmotionActivity(SelectEmotionActivity activity);

    @Override
    public abstract void injectSelectFeelingActivity(SelectFeelingActivity activity);

    // SelectPurchaseActivity's declaring interface is SelectPurchaseComponent. Its signature must
    // match that interface exactly, including the parameter type, for @Override to compile.
    @Override
    public abstract void injectSelectPurchaseActivity(SelectPurchaseActivity activity);

    @Override
    public abstract void injectSoundPlayerActivity(SoundPlayerActivity activity);

    @Override
    public abstract void injectSplashActivity(SplashActivity activity);

    @Override
    public abstract void injectStoryActivity(StoryActivity activity);

    @Override
    public abstract void injectSupportActivity(SupportActivity activity);

    @Override
    public abstract void injectSupportWebActivity(SupportWebActivity activity);

    @Override
    public abstract void injectTherapySpecialistActivity(TherapySpecialistActivity activity);

    @Override
    public abstract void injectTherapySpecialistPaymentActivity(TherapySpecialistPaymentActivity activity);

    // This injects the client detail screen itself. trostClientDetailNavigator above only hands
    // out a route, so holding that route injects no activity.
    @Override
    public abstract void injectTrostClientDetailActivity(TrostClientDetailActivity activity);

    @Override
    public abstract void injectUpdateActivity(UpdateActivity activity);

    @Override
    public abstract void injectUserInformationActivity(UserInformationActivity activity);

    @Override
    public abstract void injectUserLikePartnerActivity(UserLikePartnerActivity activity);

    // UserModifyReserveActivity comes from the reservation package, like ReservationListActivity,
    // and is declared through an ...Injector interface while its neighbours use ...Component ones.
    // The concrete component treats both kinds alike.
    @Override
    public abstract void injectUserModifyReserveActivity(UserModifyReserveActivity activity);

    @Override
    public abstract void injectUserStartGuideActivity(UserStartGuideActivity activity);

    @Override
    public abstract void injectWarningActivity(WarningActivity activity);

    // WebActivity and ExtendedWebActivity have separate injectors, so a change to one screen's
    // dependencies never affects the other's injection.
    @Override
    public abstract void injectWebActivity(WebActivity activity);

    // Before this activity reads any injected member, this call must have completed on the
    // instance, just as for every other inject method above.
    @Override
    public abstract void injectWriteWorriedStoryActivity(WriteWorriedStoryActivity activity);

    // Hilt uses this builder to create one activity component. The required order is activity(...)
    // first, then build(). Because the Activity is bound as a required instance, calling build()
    // without it throws IllegalStateException.
    interface ActivityBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        /**
         * Each call returns a new component instance. A second build() yields a separate object
         * with its own activity-scoped bindings, so calling it twice for one activity would split
         * state that should be shared.
         */
        @Override
        ActivityComponent build();

        /**
         * Binds the given Activity so anything in the component can inject it. The parameter is
         * not marked nullable, so passing null throws NullPointerException. It returns the parent
         * builder type, so a chained call such as activity(a).build() resolves build() through
         * that interface and still yields an ActivityComponent.
         */
        @Override
        dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(Activity activity);
    }
}
