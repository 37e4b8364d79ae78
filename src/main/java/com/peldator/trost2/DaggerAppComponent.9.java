package com.peldator.trost2;

import common.AppViewModel;
import inject.Provider;
import com.peldator.trost2.domain.channel.ContentsChannelActivity;
import com.peldator.trost2.domain.chatting.activities.ProfileActivity;
import com.peldator.trost2.domain.choicepartner.ChoicePartnerViewModel;
import com.peldator.trost2.domain.choicepartner.ClientWebKeywordFilterActivity;
import com.peldator.trost2.domain.choicepartner.ClientWebPartnerLevelActivity;
import com.peldator.trost2.domain.choicepartner.ClientWebSearchFilterActivity;
import com.peldator.trost2.domain.client.ClientEmailAuthActivity;
import com.peldator.trost2.domain.client.activities.EmergencyActivity;
import com.peldator.trost2.domain.client.activities.EmergencyViewModel;
import com.peldator.trost2.domain.client.activities.InformationActivity;
import com.peldator.trost2.domain.client.activities.InformationViewModel;
import com.peldator.trost2.domain.client.main.ClientMainActivity;
import com.peldator.trost2.domain.client.main.ClientMainViewModel;
import com.peldator.trost2.domain.client.setting.ClientSettingActivity;
import com.peldator.trost2.domain.client.setting.activities.DeleteAccountActivity;
import com.peldator.trost2.domain.client.setting.activities.HoldSettingActivity;
import com.peldator.trost2.domain.corp.CorporationAuthActivity;
import com.peldator.trost2.domain.counselingcheck.CounselingCheckActivity;
import com.peldator.trost2.domain.counselingcheck.CounselingCheckResultActivity;
import com.peldator.trost2.domain.counselingcheck.CounselingCheckResultViewModel;
import com.peldator.trost2.domain.counselingcheck.CounselingCheckViewModel;
import com.peldator.trost2.domain.coupon.CouponActivity;
import com.peldator.trost2.domain.coupon.CouponViewModel;
import com.peldator.trost2.domain.deeplink.DeepLinkViewModel;
import com.peldator.trost2.domain.deeplink.SchemeActivity;
import com.peldator.trost2.domain.emotionrecord.DetailEmotionRecordActivity;
import com.peldator.trost2.domain.emotionrecord.EmotionRecordsActivity;
import com.peldator.trost2.domain.emotionrecord.EmotionRecordsQnaDetailActivity;
import com.peldator.trost2.domain.emotionrecord.RecordWriteAnswerActivity;
import com.peldator.trost2.domain.emotionscanner.EmotionPartnerConnectActivity;
import com.peldator.trost2.domain.emotionscanner.EmotionScannerListActivity;
import com.peldator.trost2.domain.emotionscanner.EmotionScannerProgressActivity;
import com.peldator.trost2.domain.emotionscanner.EmotionScannerResultActivity;
import com.peldator.trost2.domain.instant.InstantCounselingActivity;
import com.peldator.trost2.domain.intro.activities.IntroPermissionActivity;
import com.peldator.trost2.domain.intro.login.LoginActivity;
import com.peldator.trost2.domain.mall.MallWebActivity;
import com.peldator.trost2.domain.mental.SyveVoBoardActivity;
import com.peldator.trost2.domain.mental.SyveVoDetailActivity;
import com.peldator.trost2.domain.mental.SyveVoJoinActivity;
import com.peldator.trost2.domain.mental.SyveVoPostActivity;
import com.peldator.trost2.domain.mental.SyveVoQuestionActivity;
import com.peldator.trost2.domain.mental.SyveVoPostNavigator;
import com.peldator.trost2.domain.mental.SyveVoViewModel;
import com.peldator.trost2.domain.mission.MissionActivity;
import com.peldator.trost2.domain.mission.MissionViewModel;
import com.peldator.trost2.domain.partner.PartnerMainActivity;
import com.peldator.trost2.domain.partner.PartnerSettingActivity;
import com.peldator.trost2.domain.partner.PartnerViewModel;
import com.peldator.trost2.domain.partner.PartnerWebSubActivity;
import com.peldator.trost2.domain.precounselingreport.PreCounselingReportActivity;
import com.peldator.trost2.domain.precounselingreport.PreCounselingReportHistoryActivity;
import com.peldator.trost2.domain.precounselingreport.PreCounselingReportResultActivity;
import com.peldator.trost2.domain.profilepartner.ProfileClientActivity;
import com.peldator.trost2.domain.profilepartner.ProfileClientRealtimeActivity;
import com.peldator.trost2.domain.profilepartner.ProfilePartnerViewModel;
import com.peldator.trost2.domain.purchase.CreditCardSettingActivity;
import com.peldator.trost2.domain.purchase.RegisterCreditCardActivity;
import com.peldator.trost2.domain.recommend.RecommendActivity;
import com.peldator.trost2.domain.recommend.RecommendViewModel;
import com.peldator.trost2.domain.review.ReviewActivity;
import com.peldator.trost2.domain.selectemotion.SelectEmotionActivity;
import com.peldator.trost2.domain.summary.CounselingSummaryActivity;
import com.peldator.trost2.domain.summary.CounselingSummaryViewModel;
import com.peldator.trost2.domain.support.SupportDependencies;
import com.peldator.trost2.domain.therapyspecialist.TherapySpecialistViewModel;
import com.peldator.trost2.domain.view.ProfileReviewWebActivity;
import com.peldator.trost2.domain.view.lockScreen.HoldActivity;
import com.peldator.trost2.feature.alarm.SyveVoAlarmActivity;
import com.peldator.trost2.feature.counseling.category.ui.CounselingCategoryViewModel;
import com.peldator.trost2.feature.counseling.chat.chatroom.ChatRoomActivity;
import com.peldator.trost2.feature.counseling.chat.dalnefen.DalneFenPartnerActivity;
import com.peldator.trost2.feature.counseling.chat.emergencyreport.EmergencyReportActivity;
import com.peldator.trost2.feature.counseling.chat.imagepicker.activity.ImagePickerActivity;
import com.peldator.trost2.feature.counseling.chat.imagepicker.activity.PickerImageViewerActivity;
import com.peldator.trost2.feature.counseling.chat.mediaviewer.MediaViewerActivity;
import com.peldator.trost2.feature.counseling.chat.mediaviewer.MediaViewerViewModel;
import com.peldator.trost2.feature.counseling.chat.note.NoteActivity;
import com.peldator.trost2.feature.counseling.chat.partnerlast.PartnerLastCounselingActivity;
import com.peldator.trost2.feature.counseling.chat.reservation.ReservationListActivity;
import com.peldator.trost2.feature.counseling.chat.reservation.client.ReserveCounselingActivity;
import com.peldator.trost2.feature.counseling.chat.review.activity.NewReviewActivity;
import com.peldator.trost2.feature.counseling.course.NTCourseCounselingActivity;
import com.peldator.trost2.feature.counseling.eap.DalneFenActivity;
import com.peldator.trost2.feature.counseling.eap.DalneFenViewModel;
import com.peldator.trost2.feature.counseling.my.ClientCounselingActivity;
import com.peldator.trost2.feature.counseling.sct.SctActivity;
import com.peldator.trost2.feature.counseling.sct.SctViewModel;
import com.peldator.trost2.feature.main.word.share.MindKeyQuateRexActivity;
import com.peldator.trost2.feature.main.word.share.MindKeyQuateRexViewModel;
import com.peldator.trost2.feature.mental.therapy.detail.MentalTherapyDetailActivity;
import com.peldator.trost2.feature.mental.therapy.hospital.MentalTherapyHospitalActivity;
import com.peldator.trost2.feature.mental.therapy.hospital.MentalTherapyHospitalReviewActivity;
import com.peldator.trost2.feature.mental.therapy.hospital.MentalTherapyHospitalWebviewLinkActivity;
import com.peldator.trost2.feature.mental.therapy.medicine.MentalTherapyMedicineActivity;
import com.peldator.trost2.feature.mental.therapy.medicine.MentalTherapyMedicineReviewActivity;
import com.peldator.trost2.feature.mental.therapy.medicine.selfcheck.MedicineSelfCheckActivity;
import com.peldator.trost2.feature.mental.therapy.medicine.selfcheck.MedicineSelfCheckResultActivity;
import com.peldator.trost2.feature.purchase.purchase.PurchaseActivity;
import com.peldator.trost2.feature.purchase.purchase.PurchaseViewModel;
import com.peldator.trost2.feature.purchase.purchasenote.NotePurchaseActivity;
import com.peldator.trost2.feature.purchase.purchasenote.NotePurchaseViewModel;
import com.peldator.trost2.feature.purchase.selectpurchase.SelectPurchaseViewModel;
import com.peldator.trost2.feature.purchase.web.PaymentsWebActivity;
import com.peldator.trost2.feature.purchase.web.PaymentsWebViewModel;
import com.peldator.trost2.feature.sample.SampleActivity;
import com.peldator.trost2.feature.search.SearchActivity;
import com.peldator.trost2.feature.search.SearchViewModel;
import com.peldator.trost2.feature.webview.detail.DetailWebViewModel;
import com.peldator.trost2.feature.webview.extend.ExtendedWebActivity;
import com.peldator.trost2.feature.webview.extend.ExtendedWebViewModel;
import com.peldator.trost2.feature.webview.legacy.LegacyWebViewModel;
import com.peldator.trost2.newtrost.scene.clientmain.view.NTClientMainActivity;
import com.peldator.trost2.newtrost.scene.intro.view.NTIntroLoginActivity;
import com.peldator.trost2.newtrost.scene.register_nickname.RegisterNicknameActivity;
import com.peldator.trost2.newtrost.scene.routine.addroutinealarm.view.NTAddMelroFenActivity;
import com.peldator.trost2.newtrost.scene.routine.addroutinesituation.view.NTAddRoutineSituationActivity;
import com.peldator.trost2.newtrost.scene.routine.finishroutine.view.NTFinishRoutineActivity;
import com.peldator.trost2.newtrost.scene.routine.mivarex.view.NTMivaRexActivity;
import com.peldator.trost2.newtrost.scene.routine.routinesupporting.view.NTSupportingPopupActivity;
import com.peldator.trost2.newtrost.scene.setting.taldadex.view.NTTaldaDexActivity;
import com.peldator.trost2.newtrost.scene.signup.view.NTEmailSignUpActivity;
import com.peldator.trost2.newtrost.scene.signup.view.NTPhoneAuthActivity;
import com.peldator.trost2.newtrost.scene.signup.view.NTSignUpActivity;
import com.peldator.trost2.newtrost.scene.snapshot.snapshot.view.NTSnapshotActivity;
import com.peldator.trost2.newtrost.scene.snapshot.snapshot.view.NTSnapshotDiaryActivity;
import com.peldator.trost2.newtrost.scene.snapshot.melvatra.view.NTMelvaTraActivity;
import com.peldator.trost2.newtrost.scene.voicetime.view.NTFaceTimeActivity;
import com.peldator.trost2.newtrost.scene.voicetime.view.NTVoiceTimeActivity;
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;
import com.peldator.trost2.shared.feature.base.extended.ExtensionFragmentActivity;
import com.peldator.trost2.ui.intro.IntroChatBotActivity;

// Dependency-injection component. The nested activity component forwards each
// activity to its matching member-injection helper.
public final class DaggerAppComponent {
  /**
   * Activity-scoped component. Each override takes one concrete activity type and hands that same
   * instance to a private helper of a different name. Nothing is returned; the activity passed in
   * is the only thing handed on. No override checks for null, so a null argument reaches the
   * helper unchanged.
   */
  private static final class ActivityComponentImpl extends ActivityComponent {
    /**
     * View-model providers held by this component instance, so every ActivityComponentImpl keeps
     * its own set rather than sharing one through a static field. Adding a view model means adding
     * its provider field here, next to the others of the same kind.
     */
    private Provider<CouponViewModel> couponViewModelProvider;
    private Provider<RecommendViewModel> recommendViewModelProvider;
    private Provider<CounselingCheckViewModel> counselingCheckViewModelProvider;
    private Provider<CounselingCheckResultViewModel> counselingCheckResultViewModelProvider;
    private Provider<CounselingSummaryViewModel> counselingSummaryViewModelProvider;
    private Provider<MissionViewModel> missionViewModelProvider;
    private Provider<TherapySpecialistViewModel> therapySpecialistViewModelProvider;
    private Provider<PaymentsWebViewModel> paymentsWebViewModelProvider;
    private Provider<CounselingCategoryViewModel> counselingCategoryViewModelProvider;
    private Provider<MediaViewerViewModel> mediaViewerViewModelProvider;
    private Provider<PurchaseViewModel> purchaseViewModelProvider;
    private Provider<LegacyWebViewModel> legacyWebViewModelProvider;
    /**
     * AppViewModel comes from the common package rather than a domain or feature package, yet it
     * is held the same way as the screen-specific view models.
     */
    private Provider<AppViewModel> appViewModelProvider;
    /**
     * Not every provider here supplies a view model: this one and the navigator provider below
     * supply other dependencies, in the same Provider form.
     */
    private Provider<SupportDependencies> supportDependenciesProvider;
    private Provider<ClientMainViewModel> clientMainViewModelProvider;
    private Provider<SearchViewModel> searchViewModelProvider;
    private Provider<ChoicePartnerViewModel> choicePartnerViewModelProvider;
    private Provider<MindKeyQuateRexViewModel> mindKeyQuateRexViewModelProvider;
    private Provider<DetailWebViewModel> detailWebViewModelProvider;
    private Provider<ExtendedWebViewModel> extendedWebViewModelProvider;
    private Provider<DeepLinkViewModel> deepLinkViewModelProvider;
    private Provider<NotePurchaseViewModel> notePurchaseViewModelProvider;
    private Provider<ProfilePartnerViewModel> profilePartnerViewModelProvider;
    /**
     * The mental-talk screens draw on both a navigator provider and the view-model provider that
     * follows.
     */
    private Provider<SyveVoPostNavigator> syveVoPostNavigatorProvider;
    private Provider<SyveVoViewModel> syveVoViewModelProvider;
    private Provider<DalneFenViewModel> dalneFenViewModelProvider;
    private Provider<SctViewModel> sctViewModelProvider;
    private Provider<PartnerViewModel> partnerViewModelProvider;
    private Provider<EmergencyViewModel> emergencyViewModelProvider;
    private Provider<InformationViewModel> informationViewModelProvider;
    private Provider<SelectPurchaseViewModel> selectPurchaseViewModelProvider;

    /**
     * The helper's name must differ from the override's. With the same name and parameter type the
     * class would not compile, and a call to the override's own name from here would recurse until
     * the stack overflowed.
     */
    @Override
    public void injectChatRoomActivity(ChatRoomActivity activity) {
      // Forwards the caller's activity as is; this method does no other work.
      injectChatRoomActivity2(activity);
    }

    @Override
    public void injectClientCounselingActivity(ClientCounselingActivity activity) {
      injectClientCounselingActivity2(activity);
    }

    @Override
    public void injectClientEmailAuthActivity(ClientEmailAuthActivity activity) {
      injectClientEmailAuthActivity2(activity);
    }

    @Override
    public void injectClientMainActivity(ClientMainActivity activity) {
      injectClientMainActivity2(activity);
    }

    @Override
    public void injectClientSettingActivity(ClientSettingActivity activity) {
      injectClientSettingActivity2(activity);
    }

    @Override
    public void injectClientWebKeywordFilterActivity(ClientWebKeywordFilterActivity activity) {
      injectClientWebKeywordFilterActivity2(activity);
    }

    @Override
    public void injectClientWebPartnerLevelActivity(ClientWebPartnerLevelActivity activity) {
      injectClientWebPartnerLevelActivity2(activity);
    }

    @Override
    public void injectClientWebSearchFilterActivity(ClientWebSearchFilterActivity activity) {
      injectClientWebSearchFilterActivity2(activity);
    }

    @Override
    public void injectContentsChannelActivity(ContentsChannelActivity activity) {
      injectContentsChannelActivity2(activity);
    }

    @Override
    public void injectCorporationAuthActivity(CorporationAuthActivity activity) {
      injectCorporationAuthActivity2(activity);
    }

    @Override
    public void injectCounselingCheckActivity(CounselingCheckActivity activity) {
      injectCounselingCheckActivity2(activity);
    }

    /**
     * The body is empty, so nothing is passed on for this activity type.
     */
    @Override
    public void injectCounselingCheckResultActivity(CounselingCheckResultActivity activity) {
    }

    @Override
    public void injectCounselingSummaryActivity(CounselingSummaryActivity activity) {
      injectCounselingSummaryActivity2(activity);
    }

    @Override
    public void injectCouponActivity(CouponActivity activity) {
      injectCouponActivity2(activity);
    }

    @Override
    public void injectCreditCardSettingActivity(CreditCardSettingActivity activity) {
      injectCreditCardSettingActivity2(activity);
    }

    @Override
    public void injectDeleteAccountActivity(DeleteAccountActivity activity) {
      injectDeleteAccountActivity2(activity);
    }

    @Override
    public void injectDetailEmotionRecordActivity(DetailEmotionRecordActivity activity) {
      injectDetailEmotionRecordActivity2(activity);
    }

    @Override
    public void injectDalneFenActivity(DalneFenActivity activity) {
      injectDalneFenActivity2(activity);
    }

    @Override
    public void injectDalneFenPartnerActivity(DalneFenPartnerActivity activity) {
      injectDalneFenPartnerActivity2(activity);
    }

    @Override
    public void injectEmergencyActivity(EmergencyActivity activity) {
      injectEmergencyActivity2(activity);
    }

    @Override
    public void injectEmergencyReportActivity(EmergencyReportActivity activity) {
      injectEmergencyReportActivity2(activity);
    }

    @Override
    public void injectEmotionPartnerConnectActivity(EmotionPartnerConnectActivity activity) {
      injectEmotionPartnerConnectActivity2(activity);
    }

    @Override
    public void injectEmotionRecordsActivity(EmotionRecordsActivity activity) {
      injectEmotionRecordsActivity2(activity);
    }

    @Override
    public void injectEmotionRecordsQnaDetailActivity(EmotionRecordsQnaDetailActivity activity) {
      injectEmotionRecordsQnaDetailActivity2(activity);
    }

    @Override
    public void injectEmotionScannerListActivity(EmotionScannerListActivity activity) {
      injectEmotionScannerListActivity2(activity);
    }

    @Override
    public void injectEmotionScannerProgressActivity(EmotionScannerProgressActivity activity) {
      injectEmotionScannerProgressActivity2(activity);
    }

    @Override
    public void injectEmotionScannerResultActivity(EmotionScannerResultActivity activity) {
      injectEmotionScannerResultActivity2(activity);
    }

    @Override
    public void injectExtendedWebActivity(ExtendedWebActivity activity) {
      injectExtendedWebActivity2(activity);
    }

    /**
     * The method name says Extension while the parameter type is ExtendedActivity. Callers must
     * use this exact name; a name built from the type would not match the component's method.
     */
    @Override
    public void injectExtensionActivity(ExtendedActivity activity) {
      injectExtensionActivity2(activity);
    }

    /**
     * Same naming pattern as the method above, this time for the fragment-hosting base activity
     * type.
     */
    @Override
    public void injectExtensionFragmentActivity(ExtensionFragmentActivity activity) {
      injectExtensionFragmentActivity2(activity);
    }

    @Override
    public void injectHoldActivity(HoldActivity activity) {
      injectHoldActivity2(activity);
    }

    @Override
    public void injectHoldSettingActivity(HoldSettingActivity activity) {
      injectHoldSettingActivity2(activity);
    }

    /**
     * From here on several helpers drop the "Activity2" ending, e.g. injectImagePicker for
     * ImagePickerActivity. Only the distinct name matters: it keeps the helper from clashing with,
     * or calling back into, this override.
     */
    @Override
    public void injectImagePickerActivity(ImagePickerActivity activity) {
      injectImagePicker(activity);
    }

    @Override
    public void injectInformationActivity(InformationActivity activity) {
      injectInformation(activity);
    }

    @Override
    public void injectInstantCounselingActivity(InstantCounselingActivity activity) {
      injectInstantCounseling(activity);
    }

    @Override
    public void injectIntroChatBotActivity(IntroChatBotActivity activity) {
      injectIntroChatBot(activity);
    }

    @Override
    public void injectIntroPermissionActivity(IntroPermissionActivity activity) {
      injectIntroPermission(activity);
    }

    @Override
    public void injectLoginActivity(LoginActivity activity) {
      injectLogin(activity);
    }

    @Override
    public void injectMallWebActivity(MallWebActivity activity) {
      injectMallWeb(activity);
    }

    @Override
    public void injectMediaViewerActivity(MediaViewerActivity activity) {
      injectMediaViewer(activity);
    }

    @Override
    public void injectMedicineSelfCheckActivity(MedicineSelfCheckActivity activity) {
      injectMedicineSelfCheck(activity);
    }

    @Override
    public void injectMedicineSelfCheckResultActivity(MedicineSelfCheckResultActivity activity) {
      injectMedicineSelfCheckResult(activity);
    }

    @Override
    public void injectSyveVoAlarmActivity(SyveVoAlarmActivity activity) {
      injectSyveVoAlarm(activity);
    }

    @Override
    public void injectSyveVoBoardActivity(SyveVoBoardActivity activity) {
      injectSyveVoBoard(activity);
    }

    @Override
    public void injectSyveVoDetailActivity(SyveVoDetailActivity activity) {
      injectSyveVoDetail(activity);
    }

    @Override
    public void injectSyveVoJoinActivity(SyveVoJoinActivity activity) {
      injectSyveVoJoin(activity);
    }

    @Override
    public void injectSyveVoPostActivity(SyveVoPostActivity activity) {
      injectSyveVoPost(activity);
    }

    /**
     * The body is empty, so nothing is passed on for this activity type.
     */
    @Override
    public void injectSyveVoQuestionActivity(SyveVoQuestionActivity activity) {
    }

    @Override
    public void injectMentalTherapyDetailActivity(MentalTherapyDetailActivity activity) {
      injectMentalTherapyDetail(activity);
    }

    @Override
    public void injectMentalTherapyHospitalActivity(MentalTherapyHospitalActivity activity) {
      injectMentalTherapyHospital(activity);
    }

    /**
     * The parameter sits on its own line only because of the long type name; the forwarding is the
     * same as in the other overrides.
     */
    @Override
    public void injectMentalTherapyHospitalReviewActivity(
        MentalTherapyHospitalReviewActivity activity) {
      injectMentalTherapyHospitalReview(activity);
    }

    @Override
    public void injectMentalTherapyHospitalWebviewLinkActivity(
        MentalTherapyHospitalWebviewLinkActivity activity) {
      injectMentalTherapyHospitalWebviewLink(activity);
    }

    @Override
    public void injectMentalTherapyMedicineActivity(MentalTherapyMedicineActivity activity) {
      injectMentalTherapyMedicine(activity);
    }

    @Override
    public void injectMentalTherapyMedicineReviewActivity(
        MentalTherapyMedicineReviewActivity activity) {
      injectMentalTherapyMedicineReview(activity);
    }

    @Override
    public void injectMindKeyQuateRexActivity(MindKeyQuateRexActivity activity) {
      injectMindKeyQuateRexActivity2(activity);
    }

    @Override
    public void injectMissionActivity(MissionActivity activity) {
      injectMissionActivity2(activity);
    }

    @Override
    public void injectNTAddMelroFenActivity(NTAddMelroFenActivity activity) {
      injectNTAddMelroFenActivity2(activity);
    }

    @Override
    public void injectNTAddRoutineSituationActivity(NTAddRoutineSituationActivity activity) {
      injectNTAddRoutineSituationActivity2(activity);
    }

    @Override
    public void injectNTClientMainActivity(NTClientMainActivity activity) {
      injectNTClientMainActivity2(activity);
    }

    @Override
    public void injectNTCourseCounselingActivity(NTCourseCounselingActivity activity) {
      injectNTCourseCounselingActivity2(activity);
    }

    /**
     * The helper drops the NT prefix that the override and the parameter type carry:
     * NTEmailSignUpActivity goes to injectEmailSignUpActivity. Renaming the helper to
     * injectNTEmailSignUpActivity would make it collide with this override.
     */
    @Override
    public void injectNTEmailSignUpActivity(NTEmailSignUpActivity activity) {
      injectEmailSignUpActivity(activity);
    }

    /**
     * Same prefix rule as above: NTFaceTimeActivity goes to injectFaceTimeActivity.
     */
    @Override
    public void injectNTFaceTimeActivity(NTFaceTimeActivity activity) {
      injectFaceTimeActivity(activity);
    }

    @Override
    public void injectNTFinishRoutineActivity(NTFinishRoutineActivity activity) {
      injectFinishRoutineActivity(activity);
    }

    @Override
    public void injectNTIntroLoginActivity(NTIntroLoginActivity activity) {
      injectIntroLoginActivity(activity);
    }

    @Override
    public void injectNTTaldaDexActivity(NTTaldaDexActivity activity) {
      injectTaldaDexActivity(activity);
    }

    @Override
    public void injectNTPhoneAuthActivity(NTPhoneAuthActivity activity) {
      injectPhoneAuthActivity(activity);
    }

    @Override
    public void injectNTMivaRexActivity(NTMivaRexActivity activity) {
      injectMivaRexActivity(activity);
    }

    /**
     * Unlike the NT methods just above, this one keeps the NT prefix and adds "2" instead. Both
     * forms avoid the override's own name.
     */
    @Override
    public void injectNTSignUpActivity(NTSignUpActivity activity) {
      injectNTSignUpActivity2(activity);
    }

    @Override
    public void injectNTSnapshotActivity(NTSnapshotActivity activity) {
      injectNTSnapshotActivity2(activity);
    }

    @Override
    public void injectNTSnapshotDiaryActivity(NTSnapshotDiaryActivity activity) {
      injectNTSnapshotDiaryActivity2(activity);
    }

    @Override
    public void injectNTMelvaTraActivity(NTMelvaTraActivity activity) {
      injectNTMelvaTraActivity2(activity);
    }

    @Override
    public void injectNTSupportingPopupActivity(NTSupportingPopupActivity activity) {
      injectNTSupportingPopupActivity2(activity);
    }

    @Override
    public void injectNTVoiceTimeActivity(NTVoiceTimeActivity activity) {
      injectNTVoiceTimeActivity2(activity);
    }

    @Override
    public void injectNewReviewActivity(NewReviewActivity activity) {
      injectNewReviewActivity2(activity);
    }

    @Override
    public void injectNoteActivity(NoteActivity activity) {
      injectNoteActivity2(activity);
    }

    @Override
    public void injectNotePurchaseActivity(NotePurchaseActivity activity) {
      injectNotePurchaseActivity2(activity);
    }

    @Override
    public void injectPartnerLastCounselingActivity(PartnerLastCounselingActivity activity) {
      injectPartnerLastCounselingActivity2(activity);
    }

    @Override
    public void injectPartnerMainActivity(PartnerMainActivity activity) {
      injectPartnerMainActivity2(activity);
    }

    @Override
    public void injectPartnerSettingActivity(PartnerSettingActivity activity) {
      injectPartnerSettingActivity2(activity);
    }

    @Override
    public void injectPartnerWebSubActivity(PartnerWebSubActivity activity) {
      injectPartnerWebSubActivity2(activity);
    }

    @Override
    public void injectPaymentsWebActivity(PaymentsWebActivity activity) {
      injectPaymentsWebActivity2(activity);
    }

    @Override
    public void injectPickerImageViewerActivity(PickerImageViewerActivity activity) {
      injectPickerImageViewerActivity2(activity);
    }

    @Override
    public void injectPreCounselingReportActivity(PreCounselingReportActivity activity) {
      injectPreCounselingReportActivity2(activity);
    }

    @Override
    public void injectPreCounselingReportHistoryActivity(
        PreCounselingReportHistoryActivity activity) {
      injectPreCounselingReportHistoryActivity2(activity);
    }

    /**
     * The helper name does not name the Result type: a PreCounselingReportResultActivity goes to
     * injectPreCounselingReport. The plain PreCounselingReportActivity goes to
     * injectPreCounselingReportActivity2, so the two must not be swapped when editing. Each helper
     * is chosen by name here, not by overload resolution.
     */
    @Override
    public void injectPreCounselingReportResultActivity(PreCounselingReportResultActivity activity) {
      injectPreCounselingReport(activity);
    }

    @Override
    public void injectProfileActivity(ProfileActivity activity) {
      injectProfile(activity);
    }

    @Override
    public void injectProfileClientActivity(ProfileClientActivity activity) {
      injectProfileClient(activity);
    }

    @Override
    public void injectProfileClientRealtimeActivity(ProfileClientRealtimeActivity activity) {
      injectProfileClientRealtime(activity);
    }

    @Override
    public void injectProfileReviewWebActivity(ProfileReviewWebActivity activity) {
      injectProfileReviewWeb(activity);
    }

    @Override
    public void injectPurchaseActivity(PurchaseActivity activity) {
      injectPurchase(activity);
    }

    @Override
    public void injectRecommendActivity(RecommendActivity activity) {
      injectRecommend(activity);
    }

    @Override
    public void injectRecordWriteAnswerActivity(RecordWriteAnswerActivity activity) {
      injectRecordWriteAnswer(activity);
    }

    @Override
    public void injectRegisterCreditCardActivity(RegisterCreditCardActivity activity) {
      injectRegisterCreditCard(activity);
    }

    @Override
    public void injectRegisterNicknameActivity(RegisterNicknameActivity activity) {
      injectRegisterNickname(activity);
    }

    @Override
    public void injectReservationListActivity(ReservationListActivity activity) {
      injectReservationList(activity);
    }

    @Override
    public void injectReserveCounselingActivity(ReserveCounselingActivity activity) {
      injectReserveCounseling(activity);
    }

    @Override
    public void injectReviewActivity(ReviewActivity activity) {
      injectReview(activity);
    }

    /**
     * The body is empty, so nothing is passed on for this activity type.
     */
    @Override
    public void injectSampleActivity(SampleActivity activity) {
    }

    /**
     * SchemeActivity sits in the deeplink package alongside DeepLinkViewModel, whose provider is
     * held in the fields above.
     */
    @Override
    public void injectSchemeActivity(SchemeActivity activity) {
      injectSchemeActivity2(activity);
    }

    @Override
    public void injectSctActivity(SctActivity activity) {
      injectSct(activity);
    }

    @Override
    public void injectSearchActivity(SearchActivity activity) {
      injectSearch(activity);
    }

    @Override
    public void injectSelectEmotionActivity(SelectEmotionActivity activity) {
      injectSelectEmotion(activity);
    }
  }
}
