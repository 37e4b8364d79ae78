/*
 * Builds and holds the app's object graph as a tree of nested components.
 * DaggerAppComponent.builder() yields the application-wide SingletonCImpl, which hands out
 * builders for activity-retained and service components. The retained component builds
 * ActivityCImpl, which builds fragment, view and view-model components, and a fragment component
 * builds views inside fragments. Each child keeps references to its ancestors, so a request made
 * low in the tree reaches objects held higher up. Objects are made by switching providers that
 * pick a constructor by integer id when get() runs, and most are wrapped in DoubleCheck so each
 * component makes a given object once. The inject methods copy these objects into the fields of
 * activities, fragments, the service and the application.
 */
package com.peldator.trost2;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import app.badge.BadgeStatusStore;
import alarm2.AlarmRepositoryImpl;
import app.alarm.GarnoTixRepository;
import app.alarm.GarnoTixRepositoryImpl;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import app.di3.ContextModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import app.userdata.DataRepository;
import app.userdata.GenderLoader;
import app.userdata.GenderSaver;
import remote.RemoteDataSource;
import remote.RemoteDataSourceImpl;
import counseling5.PreviewSwitchImpl;
import counseling5.RemotePreviewSwitch;
import app.counseling.preview.RealTimePreviewRepository;
import app.counseling.preview.SwitchRealTimePreviewUseCase;
import com.google.common.collect.ImmutableSet;
import com.peldator.trost2.data.alarm.datasource.AlarmApi;
import com.peldator.trost2.data.community.CommunityApi;
import com.peldator.trost2.data.mindkey.MindkeyAPI;
import com.peldator.trost2.data.notification.NotificationApi;
import com.peldator.trost2.data.notification.TermsApi;
import com.peldator.trost2.data.sound.SoundApi;
import com.peldator.trost2.domain.deeplink.DeepLinkIntentProvider;
import com.peldator.trost2.feature.soundplayer.service.SoundPlayerService;
import community.CommunityTokenSource;
import community.CommunityTokenRepository;
import communitysource.CommunityDataSource;
import communitysource.CommunityDataSourceImpl;
import sound.command.PlayerConnection;
import app.counseling6.CounselingInfoDataSource;
import app.counseling6.LoadCounselingInfoUseCase;
import counseling.data.CounselingRepositoryImpl;
import app.counseling8.CounselingInfoLoader;
import app.counseling8.CounselingInfoRepository;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import service.ServiceBinder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import java.util.Set;
import screen.ExtendedWebRoute;
import dagger.hilt.android.ActivityRetainedLifecycle;
import app.media.remote.MediaRepositoryImpl;
import app.media.MediaRemoteDataSource;
import velnelio.UploadMediaUseCase;
import share.ShareService;
import app.quaterex.QuateRexRepositoryImpl;
import app.share.ShareApiImpl;
import navigation.SoundPlayerNavigator;
import app.di4.ApiServiceModule;
import app.di4.NetworkModule;
import app.notification.repository.NotificationSettingRepositoryImpl;
import daltavia.DaltaViaSettings;
import daltavia.DaltaViaSettingsImpl;
import notification.NotificationSettingRepository;
import app.module.SoundPlayerModule;
import app.di5.ServiceConnectionProvider;
import app.di5.SoundPlayerExecutorProvider;
import sct.SctDataSource;
import data.sct.SctRepositoryImpl;
import app.counseling9.SentenceTestSource;
import app.counseling9.SentenceTestRepository;
import app.sct.usecase.ReadSctUseCase;
import app.sct.usecase.SaveSctUseCase;
import app.sct.usecase.SubmitSctUseCase;
import app.screen.IntentRoute;
import sound.repository.SoundService;
import sound.data.SoundRepositoryImpl;
import app.sound2.SoundPlayerController;
import soundservice.SoundPlayerServiceInjector;
import sound.SoundRepository;
import soundsource.SoundDataSourceImpl;
import retrofit2.Retrofit;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.peldator.trost2.domain.client.activities.EmergencyActivity;
import com.peldator.trost2.domain.client.setting.activities.DeleteAccountActivity;
import com.peldator.trost2.domain.client.setting.ClientSettingViewModel;
import com.peldator.trost2.domain.client.setting.ClientSettingLazyKeys;
import com.peldator.trost2.domain.emotionrecord.DetailEmotionRecordActivity;
import com.peldator.trost2.domain.emotionscanner.EmotionPartnerConnectActivity;
import com.peldator.trost2.domain.mental.SyveVoPostNavigator;
import com.peldator.trost2.domain.purchase.CreditCardSettingActivity;
import com.peldator.trost2.domain.support.SupportDependencies;
import com.peldator.trost2.feature.alarm.AlarmViewModel;
import com.peldator.trost2.feature.counseling.chat.dalnefen.DalneFenPartnerActivity;
import com.peldator.trost2.feature.counseling.chat.emergencyreport.EmergencyReportActivity;
import com.peldator.trost2.feature.counseling.chat.review.activity.NewReviewActivity;
import com.peldator.trost2.feature.counseling.eap.DalneFenActivity;
import com.peldator.trost2.feature.main.word.share.MindKeyQuateRexViewModel;
import com.peldator.trost2.newtrost.scene.routine.routinesupporting.view.NTSupportingPopupActivity;
import com.peldator.trost2.newtrost.scene.signup.view.NTSignUpActivity;
import com.peldator.trost2.newtrost.scene.snapshot.snapshot.view.NTSnapshotActivity;
import com.peldator.trost2.newtrost.scene.snapshot.snapshot.view.NTSnapshotDiaryActivity;
import com.peldator.trost2.newtrost.scene.snapshot.melvatra.view.NTMelvaTraActivity;
import com.peldator.trost2.newtrost.scene.voicetime.view.NTVoiceTimeActivity;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;
import com.peldator.trost2.domain.choicepartner.ChoicePartnerDependencies;
import com.peldator.trost2.domain.client.main.MainNavigator;
import com.peldator.trost2.domain.client.setting.activities.HoldSettingActivity;
import com.peldator.trost2.domain.emotionrecord.EmotionRecordsActivity;
import com.peldator.trost2.domain.emotionrecord.EmotionRecordsQnaDetailActivity;
import com.peldator.trost2.domain.emotionscanner.EmotionScannerListActivity;
import com.peldator.trost2.domain.emotionscanner.EmotionScannerProgressActivity;
import com.peldator.trost2.domain.emotionscanner.EmotionScannerResultActivity;
import com.peldator.trost2.domain.partner.PartnerMainActivity;
import com.peldator.trost2.domain.partner.PartnerSettingActivity;
import com.peldator.trost2.domain.partner.PartnerWebSubActivity;
import com.peldator.trost2.domain.precounselingreport.PreCounselingReportActivity;
import com.peldator.trost2.domain.precounselingreport.PreCounselingReportHistoryActivity;
import com.peldator.trost2.domain.summary.CounselingSummaryDependencies;
import com.peldator.trost2.domain.view.lockScreen.HoldActivity;
import com.peldator.trost2.feature.counseling.category.ui.CategoryNavigator;
import com.peldator.trost2.feature.counseling.chat.imagepicker.activity.PickerImageViewerActivity;
import com.peldator.trost2.feature.counseling.chat.mediaviewer.MediaViewerNavigator;
import com.peldator.trost2.feature.counseling.chat.note.NoteActivity;
import com.peldator.trost2.feature.counseling.chat.partnerlast.PartnerLastCounselingActivity;
import com.peldator.trost2.feature.purchase.purchase.PurchaseNavigator;
import com.peldator.trost2.feature.purchase.purchasenote.NotePurchaseActivity;
import com.peldator.trost2.feature.purchase.web.PaymentsWebActivity;
import com.peldator.trost2.feature.purchase.web.PaymentsWebActivity_MembersInjector;
import com.peldator.trost2.feature.purchase.web.PaymentsWebDependencies;
import com.peldator.trost2.feature.search.SearchDependencies;
import com.peldator.trost2.feature.webview.extend.ExtendedWebActivity;
import com.peldator.trost2.feature.webview.extend.ExtendedWebActivityMembersInjector;
import com.peldator.trost2.feature.webview.legacy.LegacyWebNavigator;
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector;
import com.peldator.trost2.shared.feature.base.extended.ExtensionFragmentActivity;
import com.peldator.trost2.shared.feature.base.extended.ExtensionFragmentActivityMembersInjector;
import app.headbar.HeadBarScroller;
import app.helper.SnsSharer;
import com.peldator.trost2.domain.chatting.activities.ProfileActivity;
import com.peldator.trost2.domain.client.activities.InformationActivity;
import com.peldator.trost2.domain.emotionrecord.RecordWriteAnswerActivity;
import com.peldator.trost2.domain.instant.InstantCounselingActivity;
import com.peldator.trost2.domain.intro.activities.IntroPermissionActivity;
import com.peldator.trost2.domain.intro.login.LoginActivity;
import com.peldator.trost2.domain.mall.MallWebActivity;
import com.peldator.trost2.domain.precounselingreport.PreCounselingReportResultActivity;
import com.peldator.trost2.domain.profilepartner.ProfileClientActivity;
import com.peldator.trost2.domain.profilepartner.ProfileClientRealtimeActivity;
import com.peldator.trost2.domain.purchase.RegisterCreditCardActivity;
import com.peldator.trost2.domain.recommend.RecommendActivity;
import com.peldator.trost2.domain.view.ProfileReviewWebActivity;
import com.peldator.trost2.feature.counseling.chat.imagepicker.activity.ImagePickerActivity;
import com.peldator.trost2.feature.counseling.chat.mediaviewer.MediaViewerActivity;
import com.peldator.trost2.feature.mental.therapy.medicine.selfcheck.MedicineSelfCheckActivity;
import com.peldator.trost2.feature.purchase.purchase.PurchaseActivity;
import com.peldator.trost2.newtrost.scene.register_nickname.RegisterNicknameActivity;
import com.peldator.trost2.ui.intro.IntroChatBotActivity;
import com.peldator.trost2.feature.counseling.chat.mediaviewer.MediaViewerActivityMembersInjector;
import com.peldator.trost2.feature.purchase.purchase.PurchaseActivityMembersInjector;
import com.peldator.trost2.ui.intro.IntroChatBotActivity_MembersInjector;
import di.provider.RepositoryModule;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import screen.PaymentsWebRoute;
import app.screen.SkipNavigationRoute;
import app.screen.UrlIntentRoute;
import di.provider.UseCaseModule;
import com.peldator.trost2.domain.corp.CorporationDialog;
import com.peldator.trost2.feature.counseling.category.ui.CategoryInfoFragment;
import com.peldator.trost2.feature.counseling.chat.reservation.ChangeReservationFragment;
import com.peldator.trost2.feature.counseling.chat.reservation.ChangeReservationFragment_MembersInjector;
import com.peldator.trost2.feature.counseling.sct.SctFragment;
import com.peldator.trost2.shared.feature.base.extended.BottomSheetWebFragment;
import com.peldator.trost2.shared.feature.base.extended.ExtensionFragment;
import com.peldator.trost2.shared.feature.base.extended.ExtensionFragmentMembersInjector;
import scheduler.UseCaseHandler;
import com.peldator.trost2.domain.deeplink.SchemeActivity;
import com.peldator.trost2.domain.mypage.UserInformationActivity;
import com.peldator.trost2.domain.deeplink.SchemeActivity_MembersInjector;
import com.peldator.trost2.domain.mental.SyveVoBoardActivity;
import com.peldator.trost2.domain.mental.SyveVoDetailActivity;
import com.peldator.trost2.domain.mental.SyveVoJoinActivity;
import com.peldator.trost2.domain.mental.SyveVoPostActivity;
import com.peldator.trost2.domain.review.ReviewActivity;
import com.peldator.trost2.domain.selectemotion.SelectEmotionActivity;
import com.peldator.trost2.feature.alarm.SyveVoAlarmActivity;
import com.peldator.trost2.feature.alarm.SyveVoAlarmActivityMembersInjector;
import com.peldator.trost2.feature.counseling.chat.reservation.ReservationListActivity;
import com.peldator.trost2.feature.counseling.chat.reservation.ReservationListMembersInjector;
import com.peldator.trost2.feature.counseling.chat.reservation.client.ReserveCounselingActivity;
import com.peldator.trost2.feature.counseling.sct.SctActivity;
import com.peldator.trost2.feature.mental.therapy.detail.MentalTherapyDetailActivity;
import com.peldator.trost2.feature.mental.therapy.detail.MentalTherapyDetailMembersInjector;
import com.peldator.trost2.feature.mental.therapy.medicine.selfcheck.MedicineSelfCheckResultActivity;
import com.peldator.trost2.feature.mental.therapy.medicine.selfcheck.MedicineSelfCheckResultActivityMembersInjector;
import com.peldator.trost2.feature.search.SearchActivity;
import com.peldator.trost2.feature.search.SearchActivityMembersInjector;
import app.counseling.chat.ChatRoomLauncher;
import dagger.internal.DoubleCheck;
import app.syvevo.SyveVoRepository;
import app.screen.HoldNavigator;
import com.peldator.trost2.domain.chatbot.ChatBotActivity;
import com.peldator.trost2.domain.chatbot.ChatBotActivityMembersInjector;
import com.peldator.trost2.domain.counselingcheck.CounselingCheckResultDependencies;
import com.peldator.trost2.domain.intro.activities.SplashActivity;
import com.peldator.trost2.domain.maint.ClientMainFragment;
import com.peldator.trost2.domain.maint.ClientMainFragmentMembersInjector;
import com.peldator.trost2.domain.maint.ServiceWebFragment;
import com.peldator.trost2.domain.maint.StoryActivity;
import com.peldator.trost2.domain.mission.MissionDependencies;
import com.peldator.trost2.domain.selectfeeling.SelectFeelingActivity;
import com.peldator.trost2.domain.therapyspecialist.TherapySpecialistDependencies;
import com.peldator.trost2.domain.web.AppleLoginActivity;
import com.peldator.trost2.feature.counseling.category.ui.CategoryNewActivity;
import com.peldator.trost2.feature.counseling.category.ui.CategoryNewActivityMembersInjector;
import com.peldator.trost2.feature.mental.therapy.hospital.MentalTherapyHospitalActivity;
import com.peldator.trost2.feature.mental.therapy.hospital.MentalTherapyHospitalActivityMembersInjector;
import com.peldator.trost2.feature.mental.therapy.hospital.MentalTherapyHospitalReviewActivity;
import com.peldator.trost2.feature.mental.therapy.hospital.MentalTherapyHospitalWebviewLinkActivity;
import com.peldator.trost2.feature.mental.therapy.medicine.MentalTherapyMedicineActivity;
import com.peldator.trost2.feature.mental.therapy.medicine.MentalTherapyMedicineActivityMembersInjector;
import com.peldator.trost2.feature.mental.therapy.medicine.MentalTherapyMedicineReviewActivity;
import com.peldator.trost2.feature.purchase.selectpurchase.SelectPurchaseActivity;
import com.peldator.trost2.feature.purchase.selectpurchase.SelectPurchaseActivity_MembersInjector;
import com.peldator.trost2.feature.soundplayer.SoundPlayerActivity;
import com.peldator.trost2.feature.soundplayer.SoundPlayerActivityMembersInjector;
import app.screen.NtIntroLoginNavigator;
import com.peldator.trost2.newtrost.scene.register_nickname.AgreementInSignupActivity;
import com.peldator.trost2.domain.choicepartner.ClientWebKeywordFilterActivity;
import com.peldator.trost2.domain.choicepartner.ClientWebPartnerLevelActivity;
import com.peldator.trost2.domain.client.ClientEmailAuthActivity;
import com.peldator.trost2.domain.client.activities.InformationNavigator;
import com.peldator.trost2.domain.client.activities.UserStartGuideNavigator;
import com.peldator.trost2.domain.client.main.ClientMainActivity;
import com.peldator.trost2.domain.client.main.ClientMainActivity_MembersInjector;
import com.peldator.trost2.domain.client.setting.ClientSettingActivity;
import com.peldator.trost2.domain.client.setting.activities.UpdateActivity;
import com.peldator.trost2.domain.mission.MissionActivity;
import com.peldator.trost2.domain.setting.SupportActivity;
import com.peldator.trost2.domain.support.SupportWebActivity;
import com.peldator.trost2.domain.therapyspecialist.TherapySpecialistActivity;
import com.peldator.trost2.domain.therapyspecialist.TherapySpecialistPaymentActivity;
import com.peldator.trost2.feature.counseling.chat.chatroom.ChatRoomActivity;
import com.peldator.trost2.feature.counseling.chat.chatroom.ChatRoomActivity_MembersInjector;
import com.peldator.trost2.feature.counseling.course.NTCourseCounselingActivity;
import com.peldator.trost2.feature.counseling.course.NTCourseCounselingActivity_MembersInjector;
import com.peldator.trost2.feature.counseling.my.ClientCounselingActivity;
import com.peldator.trost2.feature.counseling.my.ClientCounselingMembersInjector;
import com.peldator.trost2.feature.main.word.share.MindKeyQuateRexActivity;
import com.peldator.trost2.feature.main.word.share.MindKeyQuateRexActivityMembersInjector;
import com.peldator.trost2.feature.purchase.selectpurchase.SelectPurchaseDependencies;
import com.peldator.trost2.feature.webview.detail.TrostClientDetailActivity;
import com.peldator.trost2.feature.webview.extend.ExtendedWebNavigator;
import com.peldator.trost2.newtrost.scene.clientmain.view.NTClientMainActivity;
import com.peldator.trost2.newtrost.scene.clientmain.view.NTClientMainActivityMembersInjector;
import com.peldator.trost2.newtrost.scene.routine.addroutinealarm.view.NTAddMelroFenActivity;
import com.peldator.trost2.newtrost.scene.routine.addroutinesituation.view.NTAddRoutineSituationActivity;
import app.webview.NavigatorMembersInjector;
import com.peldator.trost2.domain.channel.ContentsChannelActivity;
import com.peldator.trost2.domain.choicepartner.ClientWebSearchFilterActivity;
import com.peldator.trost2.domain.client.activities.UserLikePartnerActivity;
import com.peldator.trost2.domain.client.activities.UserStartGuideActivity;
import com.peldator.trost2.domain.client.setting.DefaultTrueProvider;
import com.peldator.trost2.domain.client.setting.ClientSettingLazyKeysAlt;
import com.peldator.trost2.domain.corp.CorporationAuthActivity;
import com.peldator.trost2.domain.counselingcheck.CounselingCheckActivity;
import com.peldator.trost2.domain.counselingcheck.CounselingCheckActivity_MembersInjector;
import com.peldator.trost2.domain.coupon.CouponActivity;
import com.peldator.trost2.domain.summary.CounselingSummaryActivity;
import com.peldator.trost2.domain.view.WarningActivity;
import com.peldator.trost2.domain.writeworriedstory.WriteWorriedStoryActivity;
import com.peldator.trost2.feature.alarm.AlarmFeatureProvider;
import com.peldator.trost2.feature.alarm.AlarmLazyKeyTwo;
import com.peldator.trost2.feature.counseling.chat.dalnefen.DalneFenFeature;
import com.peldator.trost2.feature.counseling.chat.dalnefen.DalneFenLazyKeyCopy;
import com.peldator.trost2.feature.counseling.chat.reservation.UserModifyReserveActivity;
import com.peldator.trost2.feature.counseling.eap.EapFlagProvider;
import com.peldator.trost2.feature.counseling.eap.DalneFenActivityKeyRegistry;
import com.peldator.trost2.feature.main.word.share.ShareAvailability;
import com.peldator.trost2.feature.main.word.share.ShareKeys;
import com.peldator.trost2.feature.soundplayer.SoundPlayerFeatureFlag;
import com.peldator.trost2.feature.soundplayer.SoundPlayerLazyClassKeyB;
import com.peldator.trost2.feature.webview.legacy.WebActivity;
import com.peldator.trost2.feature.webview.legacy.WebActivityMembersInjector;
import com.peldator.trost2.newtrost.scene.intro.view.NTIntroLoginActivity;
import com.peldator.trost2.newtrost.scene.routine.finishroutine.view.NTFinishRoutineActivity;
import com.peldator.trost2.newtrost.scene.routine.mivarex.view.NTMivaRexActivity;
import com.peldator.trost2.newtrost.scene.routine.mivarex.view.NTMivaRexActivityMembersInjector;
import com.peldator.trost2.newtrost.scene.setting.taldadex.view.NTTaldaDexActivity;
import com.peldator.trost2.newtrost.scene.signup.view.NTEmailSignUpActivity;
import com.peldator.trost2.newtrost.scene.signup.view.NTPhoneAuthActivity;
import com.peldator.trost2.newtrost.scene.voicetime.view.NTFaceTimeActivity;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import ntbase.NTBaseActivity_MembersInjector;
import com.peldator.trost2.domain.counselingcheck.CounselingCheckResultActivity;
import com.peldator.trost2.domain.mental.SyveVoQuestionActivity;
import com.peldator.trost2.feature.sample.SampleActivity;

/**
 * Holds only the static builder() and the nested component classes. All state lives in the
 * component instances, which are linked from child to parent through constructor arguments.
 */
public final class DaggerAppComponent {

    /**
     * Child component for a view attached to an activity. It keeps the singleton, retained and
     * activity components so that anything it offers resolves against the same cached instances as
     * its enclosing activity.
     */
    private static final class ViewCImpl extends ViewComponent {
        private final ViewCImpl viewCImpl = this;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;

        /**
         * Reached only through ViewCBuilder.build(), which has already checked that a view was
         * supplied.
         */
        private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View view) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }
    }

    /**
     * Collects the Service needed to create a ServiceCImpl. A fresh builder comes from each
     * serviceComponentBuilder() call, and it carries the one application component so services
     * share its singletons.
     */
    private static final class ServiceCBuilder implements ServiceComponent.Builder {
        private Service service;
        private final SingletonCImpl singletonCImpl;

        private ServiceCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ServiceComponent build() {
            // checkBuilderRequirement throws IllegalStateException when service(...) was never
            // called, so a service component cannot be built without its Service.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceCImpl(singletonCImpl, service);
        }

        @Override
        public ServiceCBuilder service(Service service) {
            // checkNotNull rejects a null Service right away with a NullPointerException, before
            // build() is reached.
            this.service = Preconditions.checkNotNull(service);
            return this;
        }
    }

    /**
     * Gathers the SavedStateHandle and ViewModelLifecycle that each ViewModelCImpl needs.
     * ActivityCImpl creates a new builder both for getViewModelComponentBuilder() and inside
     * getHiltInternalFactoryFactory().
     */
    private static final class ViewModelCBuilder implements ViewModelComponent.Builder {
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelComponent build() {
            // Both inputs are checked in turn. If either setter was skipped, build() throws
            // IllegalStateException naming the missing type, and no view-model component is made.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            // A null handle fails here with NullPointerException rather than later inside a view
            // model.
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }
    }

    /**
     * Collects the View for a ViewCImpl. It captures the activity component it came from, so the
     * built view component sits under that activity.
     */
    private static final class ViewCBuilder implements ViewComponent.Builder {
        private View view;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;

        private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public ViewComponent build() {
            // Throws IllegalStateException if view(...) was not called first.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }

        @Override
        public ViewCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Collects the Fragment for a FragmentCImpl and carries the three enclosing components, so
     * fragment injection reads the activity's cached providers, such as the intro-login navigator
     * with id 4.
     */
    private static final class FragmentCBuilder implements FragmentComponent.Builder {
        private Fragment fragment;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;

        private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentComponent build() {
            // A missing fragment stops the build with IllegalStateException. Otherwise a new
            // FragmentCImpl is made on every build() call.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }
    }

    /**
     * Builder behind activityComponentBuilder(). It returns the AppInjectionComponent type, which
     * ActivityCImpl extends, and every build() makes a new ActivityCImpl with its own provider
     * fields.
     */
    private static final class ActivityCBuilder implements AppInjectionComponent.ActivityBuilder {
        private Activity activity;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            // Stores the activity. ActivityProvider cases 1 and 4 to 39 later pass it to the
            // objects they build.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public AppInjectionComponent build() {
            // Fails with IllegalStateException if no activity was given. Otherwise the
            // ActivityCImpl constructor assigns all of its provider fields before returning.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * Collects the SavedStateHandleHolder for an ActivityRetainedCImpl. A new builder comes from
     * each retainedComponentBuilder() call on the singleton.
     */
    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponent.Builder {
        private SavedStateHandleHolder savedStateHandleHolder;
        private final SingletonCImpl singletonCImpl;

        private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ActivityRetainedComponent build() {
            // Throws IllegalStateException if savedStateHandleHolder(...) was not called. The
            // holder is then handed to the retained component's constructor.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }
    }

    /**
     * Starting point for the whole graph. Each call returns an independent builder, and each
     * build() on it makes a separate SingletonCImpl with its own cached singletons.
     */
    public static ApplicationComponentBuilder builder() {
        return new ApplicationComponentBuilder();
    }

    /**
     * Accepts the two modules the application component reads. ApplicationContextModule must be
     * supplied, while ContextModule may be left out.
     */
    public static final class ApplicationComponentBuilder {
        private ApplicationContextModule applicationContextModule;
        private ContextModule applicationModule;

        public ApplicationComponentBuilder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public ApplicationComponentBuilder applicationModule(ContextModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public ApplicationComponent build() {
            // The application context module is mandatory, because binding 23, deepLinkHandler()
            // and soundPlayerNavigator() all read the context from it. Omitting it throws
            // IllegalStateException.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            // When no ContextModule was passed, a default instance is made here, so SingletonCImpl
            // never receives a null applicationModule.
            if (applicationModule == null) {
                applicationModule = new ContextModule();
            }
            // Constructing SingletonCImpl runs initialize, initialize2 and initialize3. Every
            // provider field exists once this returns, though no binding has been built yet.
            return new SingletonCImpl(applicationContextModule, applicationModule);
        }

        /**
         * Private, so builder() is the only way to get an instance.
         */
        private ApplicationComponentBuilder() {}
    }

    /**
     * The application-wide component. Each long-lived binding sits in a Provider field and is
     * built by a SwitchingProvider with a fixed id.
     */
    private static final class SingletonCImpl extends ApplicationComponent {
        /**
         * Cached provider for binding 18. Binding 17 reads it through
         * accessCategoryDataSourceProvider when the category repository is first built.
         */
        private Provider<RemoteDataSourceImpl> categoryDataSourceProvider;
        /**
         * Holds the unwrapped SwitchingProvider for id 17. categoryRepositoryProvider wraps that
         * same object, so callers go through the cached field.
         */
        private Provider<remote.DataRepository> categoryRepositoryImplProvider;
        /**
         * Cached category repository, id 17. getCategoryUseCase() and writeCategoryUseCase() both
         * read it, so the loader and the saver share one repository.
         */
        private Provider<DataRepository> categoryRepositoryProvider;
        /**
         * Raw provider for id 20. mediaDataSourceProvider is its DoubleCheck wrapper.
         */
        private Provider<MediaRemoteDataSource> mediaDataSourceImplProvider;
        private Provider<app.media.MediaDataSource> mediaDataSourceProvider;
        private Provider<MediaRepositoryImpl> mediaRepositoryImplProvider;
        /**
         * Cached id 19, a MediaRepositoryImpl over data source id 20. uploadMediaUseCase() casts
         * it to counseling.media.MediaDataSource.
         */
        private Provider<counseling.media.MediaDataSource> mediaRepositoryProvider;
        private Provider<CounselingInfoRepository> counselingDataSourceImplProvider;
        /**
         * Cached id 22. Binding 21 passes it to CounselingRepositoryImpl.
         */
        private Provider<CounselingInfoLoader> counselingDataSourceProvider;
        private Provider<CounselingRepositoryImpl> counselingRepositoryImplProvider;
        /**
         * Cached id 21, read by getCounselingInfoUseCase() for ChatRoomActivity.
         */
        private Provider<CounselingInfoDataSource> counselingRepositoryProvider;
        /**
         * Cached id 23: the application context passed through ContextModule.provideContext.
         */
        private Provider<Context> contextProvider;
        /**
         * Cached id 24, the ServiceBinder injected into SoundPlayerActivity. It is built once per
         * application component.
         */
        private Provider<ServiceBinder> soundPlayerServiceExecutorProvider;
        private Provider<SentenceTestRepository> sctDataSourceImplProvider;
        /**
         * Cached id 26, the SentenceTestRepository beneath the SCT repository.
         */
        private Provider<SentenceTestSource> sctDataSourceProvider;
        private Provider<SctRepositoryImpl> sctRepositoryImplProvider;
        /**
         * Cached id 25. The read, save and submit SCT use cases all read this one instance.
         */
        private Provider<SctDataSource> sctRepositoryProvider;
        /**
         * Cached id 29. The mindkey service (id 28) and the community service (id 36) are both
         * built on this Retrofit.
         */
        private Provider<Retrofit> mindkeyRetrofitProvider;
        private Provider<MindkeyAPI> mindkeyServiceProvider;
        private Provider<QuateRexRepositoryImpl> mindkeyRepositoryImplProvider;
        private Provider<ShareService> mindkeyRepositoryProvider;
        /**
         * Cached id 30. SoundPlayerService and SoundPlayerViewModel receive the same
         * PlayerConnection from here.
         */
        private Provider<PlayerConnection> serviceConnectionProvider;
        private Provider<SoundApi> soundServiceProvider;
        private Provider<SoundDataSourceImpl> soundDataSourceImplProvider;
        private Provider<SoundRepository> soundDataSourceProvider;
        private Provider<SoundRepositoryImpl> soundRepositoryImplProvider;
        /**
         * Cached id 0, the sound player manager. It goes into the application and into several
         * activities, all of which hold one shared instance.
         */
        private Provider<SoundPlayerController> soundPlayerManagerProvider;
        /**
         * Cached id 31, a SoundRepositoryImpl over data source id 32. SoundPlayerViewModel reads
         * it as SoundService.
         */
        private Provider<SoundService> soundRepositoryProvider;
        /**
         * Cached id 6. The single OkHttpClient (id 5) reads it.
         */
        private Provider<HttpLoggingInterceptor> interceptorProvider;
        private Provider<CommunityApi> communityServiceProvider;
        /**
         * Cached id 5. The three Retrofit bindings (4, 10, 29) each take this client.
         */
        private Provider<OkHttpClient> httpClientProvider;
        private Provider<CommunityDataSourceImpl> communityDataSourceImplProvider;
        /**
         * Cached id 4. The alarm, terms and sound services are built on it.
         */
        private Provider<Retrofit> flowRetrofitProvider;
        private Provider<CommunityDataSource> communityDataSourceProvider;
        private Provider<AlarmApi> alarmServiceProvider;
        private Provider<CommunityTokenRepository> communityRepositoryImplProvider;
        private Provider<app.counseling.answer.CounselingRepository> counselingCheckRepositoryProvider;
        private Provider<SyveVoRepository> syveVoRepositoryProvider;
        private Provider<GarnoTixRepositoryImpl> alarmDataSourceImplProvider;
        /**
         * Cached id 34. CommunityTokenViewModel takes it as CommunityTokenSource.
         */
        private Provider<CommunityTokenSource> communityRepositoryProvider;
        private Provider<GarnoTixRepository> alarmDataSourceProvider;
        private Provider<AlarmRepositoryImpl> alarmRepositoryImplProvider;
        /**
         * Cached id 1, the badge/alarm repository returned by getAlarmRepository() and handed to
         * both AlarmViewModel classes.
         */
        private Provider<BadgeStatusStore> alarmRepositoryProvider;
        /**
         * Cached id 10. Only the notification service (id 9) is built on it.
         */
        private Provider<Retrofit> proxyRetrofitProvider;
        private Provider<NotificationApi> notificationApiProvider;
        private Provider<TermsApi> termsApiProvider;
        private Provider<app.notification2.NotificationSettingRepositoryImpl> notificationRemoteDataSourceImplProvider;
        private Provider<app.notification2.NotificationSettingRepository> notificationRemoteDataSourceProvider;
        private Provider<DaltaViaSettingsImpl> notificationLocalDataSourceImplProvider;
        private Provider<DaltaViaSettings> notificationLocalDataSourceProvider;
        private Provider<NotificationSettingRepositoryImpl> notificationSettingRepositoryImplProvider;
        /**
         * Cached id 7. getNotificationSettingRepository() and ClientSettingViewModel read it.
         */
        private Provider<NotificationSettingRepository> notificationSettingRepositoryProvider;
        /**
         * Self reference handed to each SwitchingProvider, so that a binding's get() can reach the
         * sibling providers of this component.
         */
        private final SingletonCImpl singletonCImpl = this;
        /**
         * Kept so that bindings 23, deepLinkHandler() and soundPlayerNavigator() can get the
         * application context when they run.
         */
        private final ApplicationContextModule applicationContextModule;
        /**
         * Never null: the builder substitutes a default ContextModule. Binding 23 calls its
         * provideContext.
         */
        private final ContextModule applicationModule;

        /**
         * Static accessors on the instance passed in. The nested switching providers, the child
         * components and the service component use them to reach this component's provider fields
         * when get() runs.
         */
        static Provider accessCounselingRepositoryProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.counselingRepositoryProvider;
        }

        static Provider accessCounselingCheckRepositoryProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.counselingCheckRepositoryProvider;
        }

        /**
         * Returns the cached provider for id 38, read by SyveVoAlarmActivity's injection.
         */
        static Provider syveVoRepositoryProviderOf(SingletonCImpl singletonCImpl) {
            return singletonCImpl.syveVoRepositoryProvider;
        }

        static Provider accessTermsApiProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.termsApiProvider;
        }

        static Provider accessNotificationApiProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.notificationApiProvider;
        }

        /**
         * Returns the cached OkHttpClient provider, id 5, used by bindings 4, 10 and 29.
         */
        static Provider accessHttpClientProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.httpClientProvider;
        }

        /**
         * Returns the id 30 provider that ServiceCImpl and the sound-player view model both read.
         */
        static Provider accessServiceConnectionProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.serviceConnectionProvider;
        }

        static Provider accessSoundPlayerManagerProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.soundPlayerManagerProvider;
        }

        static Provider accessSoundPlayerServiceExecutorProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.soundPlayerServiceExecutorProvider;
        }

        static Provider accessSoundServiceProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.soundServiceProvider;
        }

        static Provider accessProxyRetrofitProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.proxyRetrofitProvider;
        }

        /**
         * Unlike the provider accessors, these call a factory method. Each call therefore returns
         * a new use case, although the repository beneath it is the cached one.
         */
        static GenderLoader accessGetCategoryUseCase(SingletonCImpl singletonCImpl) {
            return singletonCImpl.getCategoryUseCase();
        }

        static LoadCounselingInfoUseCase accessGetCounselingInfoUseCase(SingletonCImpl singletonCImpl) {
            return singletonCImpl.getCounselingInfoUseCase();
        }

        static ReadSctUseCase accessReadSctDataUseCase(SingletonCImpl singletonCImpl) {
            return singletonCImpl.readSctDataUseCase();
        }

        static SaveSctUseCase accessSaveSctDataUseCase(SingletonCImpl singletonCImpl) {
            return singletonCImpl.saveSctDataUseCase();
        }

        static SoundPlayerNavigator accessSoundPlayerNavigator(SingletonCImpl singletonCImpl) {
            return singletonCImpl.soundPlayerNavigator();
        }

        static SubmitSctUseCase accessSubmitSctDataUseCase(SingletonCImpl singletonCImpl) {
            return singletonCImpl.submitSctDataUseCase();
        }

        static SwitchRealTimePreviewUseCase accessSwitchRealTimePreviewUseCase(SingletonCImpl singletonCImpl) {
            return singletonCImpl.switchRealTimePreviewUseCase();
        }

        static UploadMediaUseCase accessUploadMediaUseCase(SingletonCImpl singletonCImpl) {
            return singletonCImpl.uploadMediaUseCase();
        }

        /**
         * Makes a new ShareApiImpl on every call. It is only used by binding 27, which runs at
         * most once because of its DoubleCheck wrapper.
         */
        static ShareApiImpl accessMindkeyRemoteDataSource(SingletonCImpl singletonCImpl) {
            return singletonCImpl.mindkeyRemoteDataSource();
        }

        static GenderSaver accessWriteCategoryUseCase(SingletonCImpl singletonCImpl) {
            return singletonCImpl.writeCategoryUseCase();
        }

        /**
         * Builds new local and remote data sources on every call. Each
         * SwitchRealTimePreviewUseCase therefore gets its own RealTimePreviewRepository, with no state
         * shared between callers.
         */
        private RealTimePreviewRepository chatExtraRepository() {
            return RepositoryModule.INSTANCE.provideChatExtraRepository(new PreviewSwitchImpl(), new RemotePreviewSwitch());
        }

        private GenderLoader getCategoryUseCase() {
            // Builds a new loader each time over the cached id 17 repository. The cast to
            // app.userdata.DataRepository must match whatever binding 17 returns, or a
            // ClassCastException follows.
            return UseCaseModule.INSTANCE.provideGetCategoryUseCase((DataRepository) categoryRepositoryProvider.get());
        }

        private LoadCounselingInfoUseCase getCounselingInfoUseCase() {
            // Wraps the cached counseling repository, id 21, in a fresh LoadCounselingInfoUseCase
            // on every call.
            return UseCaseModule.INSTANCE.provideGetCounselingInfoUseCase((CounselingInfoDataSource) counselingRepositoryProvider.get());
        }

        /**
         * First of the three setup steps. It wraps ids 0 to 12 in DoubleCheck, so each is built
         * once on its first get(). The assignment order here does not follow the dependency order:
         * alarmServiceProvider is set before the data source that needs it, and that works because
         * no binding is resolved until get().
         */
        private void initialize(ApplicationContextModule applicationContextModuleParam, ContextModule applicationModuleParam) {
            // Binding 0 is first only by position. Nothing else in initialize depends on it, and
            // TrostApplication injection reads it later.
            soundPlayerManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 0));
            interceptorProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 6));
            httpClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 5));
            flowRetrofitProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 4));
            alarmServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 3));
            // The inner assignment keeps the raw SwitchingProvider for id 2 in
            // alarmDataSourceImplProvider. The outer field holds the caching wrapper that binding
            // 1 reads.
            alarmDataSourceProvider = DoubleCheck.provider((Provider) (alarmDataSourceImplProvider = new SwitchingProvider(singletonCImpl, 2)));
            alarmRepositoryProvider = DoubleCheck.provider((Provider) (alarmRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 1)));
            // id 10 is wrapped here, before notificationApiProvider (id 9) which depends on it.
            // Either order would work, since dependencies are fetched lazily.
            proxyRetrofitProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 10));
            notificationApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 9));
            // Terms API, id 11. Binding 8 takes it alongside the notification API.
            termsApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 11));
            notificationRemoteDataSourceProvider = DoubleCheck.provider((Provider) (notificationRemoteDataSourceImplProvider = new SwitchingProvider(singletonCImpl, 8)));
            notificationLocalDataSourceProvider = DoubleCheck.provider((Provider) (notificationLocalDataSourceImplProvider = new SwitchingProvider(singletonCImpl, 12)));
            // Repository id 7 is wired last of the notification chain. Its first get() pulls ids 8
            // and 12, and through them 9, 10, 11, 4, 5 and 6.
            notificationSettingRepositoryProvider = DoubleCheck.provider((Provider) (notificationSettingRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 7)));
        }

        /**
         * Second setup step: ids 17 to 30, 33 and the unwrapped 32. The repository and data-source
         * pairs follow the same raw-then-wrapped pattern as initialize.
         */
        private void initialize2(ApplicationContextModule applicationContextModuleParam, ContextModule applicationModuleParam) {
            // Unlike the pairs below, the category data source keeps no raw provider; only the
            // cached wrapper is stored.
            categoryDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 18));
            categoryRepositoryProvider = DoubleCheck.provider((Provider) (categoryRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 17)));
            mediaDataSourceProvider = DoubleCheck.provider((Provider) (mediaDataSourceImplProvider = new SwitchingProvider(singletonCImpl, 20)));
            mediaRepositoryProvider = DoubleCheck.provider((Provider) (mediaRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 19)));
            counselingDataSourceProvider = DoubleCheck.provider((Provider) (counselingDataSourceImplProvider = new SwitchingProvider(singletonCImpl, 22)));
            counselingRepositoryProvider = DoubleCheck.provider((Provider) (counselingRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 21)));
            // id 23 is cached, so ContextModule.provideContext runs at most once per application
            // component.
            contextProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 23));
            // id 24, the service executor, comes from a static factory on
            // SoundPlayerExecutorProvider and is kept for the life of the component.
            soundPlayerServiceExecutorProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 24));
            sctDataSourceProvider = DoubleCheck.provider((Provider) (sctDataSourceImplProvider = new SwitchingProvider(singletonCImpl, 26)));
            sctRepositoryProvider = DoubleCheck.provider((Provider) (sctRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 25)));
            // Mindkey Retrofit id 29 is set before service id 28 and repository id 27, although
            // the lazy lookups would tolerate any order.
            mindkeyRetrofitProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 29));
            mindkeyServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 28));
            mindkeyRepositoryProvider = DoubleCheck.provider((Provider) (mindkeyRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 27)));
            // id 30 is also built by a static factory, and its DoubleCheck wrapper makes the
            // service and the view model share one connection.
            serviceConnectionProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 30));
            // Sound service id 33 is wrapped here. Binding 32 will read it through
            // accessSoundServiceProvider.
            soundServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 33));
            // Stored unwrapped here and wrapped at the start of initialize3, which is why
            // initialize2 must run before it.
            soundDataSourceImplProvider = new SwitchingProvider<>(singletonCImpl, 32);
        }

        /**
         * Third setup step: it finishes the sound chain, then sets up the community chain (34 to
         * 36) and two standalone bindings (37, 38).
         */
        private void initialize3(ApplicationContextModule applicationContextModuleParam, ContextModule applicationModuleParam) {
            soundDataSourceProvider = DoubleCheck.provider((Provider) soundDataSourceImplProvider);
            // Repository id 31 wraps the data source id 32 that was just cached. Its first get()
            // walks 31, 32, 33, then the flow Retrofit 4, client 5 and interceptor 6.
            soundRepositoryProvider = DoubleCheck.provider((Provider) (soundRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 31)));
            communityServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 36));
            // Community data source id 35 over service id 36. The raw provider is kept alongside
            // the cached wrapper.
            communityDataSourceProvider = DoubleCheck.provider((Provider) (communityDataSourceImplProvider = new SwitchingProvider(singletonCImpl, 35)));
            communityRepositoryProvider = DoubleCheck.provider((Provider) (communityRepositoryImplProvider = new SwitchingProvider(singletonCImpl, 34)));
            // id 37 has no Impl field. The DoubleCheck wrapper alone makes sure the two DalneFen
            // view models and CounselingCheckActivity share one repository.
            counselingCheckRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 37));
            // id 38, the SyveVo repository, is also cached with no raw field kept.
            syveVoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 38));
        }

        private TrostApplication injectTrostApplication2(TrostApplication application) {
            // get() on id 0 builds the manager on first use. Any later soundPlayerManager() or
            // activity injection returns this same object.
            TrostApplicationMembersInjector.injectSoundPlayerManager(application, (SoundPlayerController) soundPlayerManagerProvider.get());
            return application;
        }

        private ReadSctUseCase readSctDataUseCase() {
            // New use case per call, but always over the single cached SCT repository, id 25.
            return UseCaseModule.INSTANCE.provideReadSctDataUseCase((SctDataSource) sctRepositoryProvider.get());
        }

        /**
         * Exposes the module so that binding 23 can pass the context it supplies into
         * ContextModule.
         */
        static ApplicationContextModule accessApplicationContextModule(SingletonCImpl singletonCImpl) {
            return singletonCImpl.applicationContextModule;
        }

        private SaveSctUseCase saveSctDataUseCase() {
            // Shares repository id 25 with the read and submit use cases, so data saved through
            // one is handled by the same repository object the others use.
            return UseCaseModule.INSTANCE.provideSaveSctDataUseCase((SctDataSource) sctRepositoryProvider.get());
        }

        /**
         * Lets binding 23 call ContextModule.provideContext from inside the nested provider.
         */
        static ContextModule accessApplicationModule(SingletonCImpl singletonCImpl) {
            return singletonCImpl.applicationModule;
        }

        /**
         * Returns a new DeepLinkIntentProvider on every call, so each getSchemePendingNavigator() caller
         * gets its own instance over the same application Context.
         */
        private DeepLinkIntentProvider deepLinkHandler() {
            return new DeepLinkIntentProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        static Provider accessAlarmDataSourceProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.alarmDataSourceProvider;
        }

        private SoundPlayerNavigator soundPlayerNavigator() {
            // Not cached: each service injection gets a new SoundPlayerNavigator over the
            // application context, not over any activity.
            return new SoundPlayerNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        static Provider accessAlarmRepositoryProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.alarmRepositoryProvider;
        }

        private SubmitSctUseCase submitSctDataUseCase() {
            // Third SCT use case over the same repository id 25, made fresh for every caller.
            return UseCaseModule.INSTANCE.provideSubmitSctDataUseCase((SctDataSource) sctRepositoryProvider.get());
        }

        static Provider accessCommunityDataSourceProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.communityDataSourceProvider;
        }

        private SwitchRealTimePreviewUseCase switchRealTimePreviewUseCase() {
            // Each call wraps a new RealTimePreviewRepository from chatExtraRepository(), so
            // nothing is shared between two chat room injections.
            return UseCaseModule.INSTANCE.provideSwitchRealTimePreviewUseCase(chatExtraRepository());
        }

        static Provider accessCommunityRepositoryProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.communityRepositoryProvider;
        }

        private UploadMediaUseCase uploadMediaUseCase() {
            // Casts repository id 19 to counseling.media.MediaDataSource. ChatRoomActivity
            // receives a new use case on each injection.
            return UseCaseModule.INSTANCE.provideUploadMediaUseCase((counseling.media.MediaDataSource) mediaRepositoryProvider.get());
        }

        private ShareApiImpl mindkeyRemoteDataSource() {
            // The MindkeyAPI comes from the cached id 28, which is built on the mindkey Retrofit
            // id 29.
            return new ShareApiImpl((MindkeyAPI) mindkeyServiceProvider.get());
        }

        private GenderSaver writeCategoryUseCase() {
            // Pairs with getCategoryUseCase(). Both read id 17, so writes and reads go through one
            // repository instance.
            return UseCaseModule.INSTANCE.provideWriteCategoryUseCase((DataRepository) categoryRepositoryProvider.get());
        }

        /**
         * This accessor and those below it feed the switching-provider cases that need a
         * dependency's cached provider.
         */
        static Provider accessCounselingDataSourceProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.counselingDataSourceProvider;
        }

        static Provider accessMediaDataSourceProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.mediaDataSourceProvider;
        }

        static Provider accessNotificationLocalDataSourceProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.notificationLocalDataSourceProvider;
        }

        static Provider accessNotificationRemoteDataSourceProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.notificationRemoteDataSourceProvider;
        }

        static Provider accessNotificationSettingRepositoryProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.notificationSettingRepositoryProvider;
        }

        static Provider accessSctDataSourceProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.sctDataSourceProvider;
        }

        static Provider accessSoundDataSourceProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.soundDataSourceProvider;
        }

        static Provider accessSoundRepositoryProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.soundRepositoryProvider;
        }

        static Provider accessMindkeyRepositoryProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.mindkeyRepositoryProvider;
        }

        static Provider accessCategoryDataSourceProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.categoryDataSourceProvider;
        }

        static Provider accessAlarmServiceProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.alarmServiceProvider;
        }

        static Provider accessCommunityServiceProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.communityServiceProvider;
        }

        static Provider accessContextProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.contextProvider;
        }

        static Provider accessFlowRetrofitProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.flowRetrofitProvider;
        }

        static Provider accessInterceptorProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.interceptorProvider;
        }

        static Provider accessMindkeyRetrofitProvider(SingletonCImpl singletonCImpl) {
            return singletonCImpl.mindkeyRetrofitProvider;
        }

        /**
         * The cast holds only while alarmRepositoryProvider builds a BadgeStatusStore, which is id
         * 1.
         */
        @Override
        public BadgeStatusStore getAlarmRepository() {
            return (BadgeStatusStore) alarmRepositoryProvider.get();
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            // Returns a new empty immutable set on each call; the set has no elements to iterate.
            return ImmutableSet.of();
        }

        @Override
        public NotificationSettingRepository getNotificationSettingRepository() {
            // Returns the cached id 7. On first call, for example, it builds 8 (needing 9, which
            // needs 10 and 5 and 6, and 11, which needs 4), then 12, then 7 itself.
            return (NotificationSettingRepository) notificationSettingRepositoryProvider.get();
        }

        @Override
        public IntentRoute getSchemePendingNavigator() {
            // Each call delegates to deepLinkHandler() and so returns a new object typed as
            // IntentRoute.
            return deepLinkHandler();
        }

        @Override
        public void injectTrostApplication(TrostApplication application) {
            // Only the sound player manager is set on the application, taken from the cached id 0.
            injectTrostApplication2(application);
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Each call returns a new builder tied to this singleton, so every retained component
            // built from it shares the application-level caches.
            return new ActivityRetainedCBuilder(singletonCImpl);
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            // New builder per call. The service component built from it reads ids 30 and the
            // navigator factory from this instance.
            return new ServiceCBuilder(singletonCImpl);
        }

        @Override
        public SoundPlayerController soundPlayerManager() {
            // Returns the same cached id 0 object that injectTrostApplication placed on the
            // application.
            return (SoundPlayerController) soundPlayerManagerProvider.get();
        }

        private SingletonCImpl(ApplicationContextModule applicationContextModule, ContextModule applicationModule) {
            // Both modules are stored before the initialize steps run, although the steps
            // themselves only create providers and read neither module.
            this.applicationContextModule = applicationContextModule;
            this.applicationModule = applicationModule;
            // These three calls must stay in this order. initialize2 leaves
            // soundDataSourceImplProvider for initialize3 to wrap. Running a later step first
            // would hand ProviderFactory.provider a field that is still null. Nothing calls get()
            // during construction, so no provider field is read before all three steps have run.
            initialize(applicationContextModule, applicationModule);
            initialize2(applicationContextModule, applicationModule);
            initialize3(applicationContextModule, applicationModule);
        }

        // Creates the singleton binding that belongs to the given index.
        private static final class SwitchingProvider<T> implements Provider<T> {
            /**
             * The component whose access methods this provider calls inside get().
             */
            private final SingletonCImpl singletonCImpl;
            /**
             * Fixed at construction. It selects one case in get() for the whole life of this
             * provider.
             */
            private final int id;

            /**
             * Cheap to create: it only records the component and id. The binding itself is built
             * in get().
             */
            SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }

            @Override
            public T get() {
                // The id picks which binding to build, and it must match the number passed when
                // this provider was created in initialize, initialize2 or initialize3.
                // Dependencies are fetched through the access methods when get() runs, not
                // captured when the provider is built, so a provider can exist before the fields
                // it reads are assigned. For example, getAlarmRepository() walks id 1, then 2, 3,
                // 4, 5 and 6: repository, data source, AlarmApi, flow Retrofit, OkHttpClient,
                // interceptor.
                switch (id) {
                    case 0:
                        return (T) SoundPlayerModule.INSTANCE.provideSoundPlayerManager();
                    case 1:
                        // Needs the cached data source, id 2. Through DoubleCheck, a second
                        // AlarmRepositoryImpl would still share that one GarnoTixRepositoryImpl.
                        return (T) new AlarmRepositoryImpl((GarnoTixRepository) SingletonCImpl.accessAlarmDataSourceProvider(singletonCImpl).get());
                    case 2:
                        // The AlarmApi here is the cached id 3, built on the flow Retrofit.
                        return (T) new GarnoTixRepositoryImpl((AlarmApi) SingletonCImpl.accessAlarmServiceProvider(singletonCImpl).get());
                    case 3:
                        // The alarm service is built on flow Retrofit id 4, not on the proxy or
                        // mindkey Retrofit.
                        return (T) ApiServiceModule.INSTANCE.provideAlarmService((Retrofit) SingletonCImpl.accessFlowRetrofitProvider(singletonCImpl).get());
                    case 4:
                        // Flow Retrofit, id 4. Besides the alarm service it also backs the terms
                        // service (11) and the sound service (33).
                        return (T) NetworkModule.INSTANCE.provideFlowRetrofit((OkHttpClient) SingletonCImpl.accessHttpClientProvider(singletonCImpl).get());
                    // The client takes its HttpLoggingInterceptor from id 6, so changing the interceptor
                    // changes requests for all three Retrofit bindings.
                    case 5:
                        return (T) NetworkModule.INSTANCE.provideOkHttpClient((HttpLoggingInterceptor) SingletonCImpl.accessInterceptorProvider(singletonCImpl).get());
                    case 6:
                        // Interceptor with no dependencies; it ends every network chain in this
                        // switch.
                        return (T) NetworkModule.INSTANCE.provideInterceptor();
                    case 7:
                        // Combines remote source id 8 and local source id 12. The casts rely on
                        // those cases returning the matching types.
                        return (T) new NotificationSettingRepositoryImpl((app.notification2.NotificationSettingRepository) SingletonCImpl.accessNotificationRemoteDataSourceProvider(singletonCImpl).get(), (DaltaViaSettings) SingletonCImpl.accessNotificationLocalDataSourceProvider(singletonCImpl).get());
                    case 8:
                        // Remote notification settings read two APIs: notifications (id 9, on the
                        // proxy Retrofit) and terms (id 11, on the flow Retrofit).
                        return (T) new app.notification2.NotificationSettingRepositoryImpl((NotificationApi) SingletonCImpl.accessNotificationApiProvider(singletonCImpl).get(), (TermsApi) SingletonCImpl.accessTermsApiProvider(singletonCImpl).get());
                    case 9:
                        // Notification service, id 9, built on the proxy Retrofit id 10.
                        return (T) ApiServiceModule.INSTANCE.provideNotificationService((Retrofit) SingletonCImpl.accessProxyRetrofitProvider(singletonCImpl).get());
                    // The proxy Retrofit (id 10), the flow Retrofit (id 4) and the mindkey
                    // Retrofit (id 29) all read the same httpClientProvider, so every API built on
                    // them goes through that one OkHttpClient binding.
                    case 10:
                        return (T) NetworkModule.INSTANCE.provideTrostProxyRetrofit((OkHttpClient) SingletonCImpl.accessHttpClientProvider(singletonCImpl).get());
                    case 11:
                        // The terms service uses the flow Retrofit id 4 even though it sits next
                        // to the notification service, which uses the proxy Retrofit.
                        return (T) ApiServiceModule.INSTANCE.provideNTermsService((Retrofit) SingletonCImpl.accessFlowRetrofitProvider(singletonCImpl).get());
                    case 12:
                        // Local settings source with no constructor arguments. DoubleCheck makes
                        // sure only one exists per application component.
                        return (T) new DaltaViaSettingsImpl();
                    case 17:
                        // Builds remote.DataRepository over data source id 18.
                        // categoryRepositoryProvider, which holds it, is typed as
                        // app.userdata.DataRepository, so callers cast when they read it.
                        return (T) new remote.DataRepository((RemoteDataSource) SingletonCImpl.accessCategoryDataSourceProvider(singletonCImpl).get());
                    case 18:
                        // Category data source with no dependencies.
                        return (T) new RemoteDataSourceImpl();
                    case 19:
                        // Media repository over data source id 20.
                        return (T) new MediaRepositoryImpl((app.media.MediaDataSource) SingletonCImpl.accessMediaDataSourceProvider(singletonCImpl).get());
                    case 20:
                        // Media data source with no constructor arguments.
                        return (T) new MediaRemoteDataSource();
                    case 21:
                        // Counseling repository over the cached data source id 22.
                        return (T) new CounselingRepositoryImpl((CounselingInfoLoader) SingletonCImpl.accessCounselingDataSourceProvider(singletonCImpl).get());
                    case 22:
                        // Counseling data source with no dependencies.
                        return (T) new CounselingInfoRepository();
                    case 23:
                        // Reads the application context from ApplicationContextModule and passes
                        // it through ContextModule.provideContext.
                        return (T) SingletonCImpl.accessApplicationModule(singletonCImpl).provideContext(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.accessApplicationContextModule(singletonCImpl)));
                    case 24:
                        // Executor from a static factory. The activity-level injection casts it to
                        // ServiceBinder.
                        return (T) SoundPlayerExecutorProvider.provideSoundPlayerServiceExecutor();
                    case 25:
                        // SCT repository over source id 26.
                        return (T) new SctRepositoryImpl((SentenceTestSource) SingletonCImpl.accessSctDataSourceProvider(singletonCImpl).get());
                    case 26:
                        // SCT source with no dependencies.
                        return (T) new SentenceTestRepository();
                    // The repository itself is reached through mindkeyRepositoryProvider. The
                    // ShareApiImpl passed in is built new by mindkeyRemoteDataSource()
                    // each time this case runs, and only the MindkeyAPI beneath it comes from a
                    // stored provider.
                    case 27:
                        return (T) new QuateRexRepositoryImpl(SingletonCImpl.accessMindkeyRemoteDataSource(singletonCImpl));
                    case 28:
                        // Mindkey service over Retrofit id 29.
                        return (T) ApiServiceModule.INSTANCE.provideMindkeyService((Retrofit) SingletonCImpl.accessMindkeyRetrofitProvider(singletonCImpl).get());
                    case 29:
                        // Mindkey Retrofit on the shared OkHttpClient id 5. Community service id
                        // 36 is also built on it.
                        return (T) NetworkModule.INSTANCE.provideMindkeyRetrofit((OkHttpClient) SingletonCImpl.accessHttpClientProvider(singletonCImpl).get());
                    case 30:
                        // Player connection from a static factory. It is cached, so the service
                        // and the view model share it.
                        return (T) ServiceConnectionProvider.provideServiceConnection();
                    case 31:
                        // Sound repository over the cached data source id 32.
                        return (T) new SoundRepositoryImpl((SoundRepository) SingletonCImpl.accessSoundDataSourceProvider(singletonCImpl).get());
                    case 32:
                        // Sound data source over sound service id 33.
                        return (T) new SoundDataSourceImpl((SoundApi) SingletonCImpl.accessSoundServiceProvider(singletonCImpl).get());
                    case 33:
                        // Sound service built on the flow Retrofit id 4.
                        return (T) ApiServiceModule.INSTANCE.provideSoundService((Retrofit) SingletonCImpl.accessFlowRetrofitProvider(singletonCImpl).get());
                    case 34:
                        // Community token repository over data source id 35.
                        return (T) new CommunityTokenRepository((CommunityDataSource) SingletonCImpl.accessCommunityDataSourceProvider(singletonCImpl).get());
                    case 35:
                        // Community data source over service id 36.
                        return (T) new CommunityDataSourceImpl((CommunityApi) SingletonCImpl.accessCommunityServiceProvider(singletonCImpl).get());
                    case 36:
                        // The community service takes the mindkey Retrofit id 29, not the flow
                        // Retrofit.
                        return (T) ApiServiceModule.INSTANCE.provideCommunityService((Retrofit) SingletonCImpl.accessMindkeyRetrofitProvider(singletonCImpl).get());
                    case 37:
                        // Makes a new inner CounselingRepositoryImpl each time this case runs. The
                        // DoubleCheck wrapper on id 37 limits that to once per application
                        // component.
                        return (T) new app.counseling7.CounselingRepositoryImpl2(new app.counseling7.CounselingRepositoryImpl());
                    case 38:
                        // SyveVo repository from a static module function.
                        return (T) app.core.ProviderModule.provideSyveVoRepository();
                    // Only ids 0 through 38 are handed out (13 to 16 are unused), 35 bindings in all. Any other id fails
                    // here instead of returning a value.
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Component for services. Only SoundPlayerService has an inject entry, and its dependencies
     * come from the application component.
     */
    private static final class ServiceCImpl extends ServiceComponent {
        /**
         * Self reference, in the same pattern as the other components.
         */
        private final ServiceCImpl serviceCImpl = this;
        private final SingletonCImpl singletonCImpl;

        private SoundPlayerService injectSoundPlayerService2(SoundPlayerService service) {
            // The connection comes from cached id 30, the same instance SoundPlayerViewModel
            // receives.
            SoundPlayerServiceInjector.injectConnection(service, (PlayerConnection) SingletonCImpl.accessServiceConnectionProvider(singletonCImpl).get());
            // The navigator is new for every injected service and is built on the application
            // context.
            SoundPlayerServiceInjector.injectSoundPlayerNavigator(service, SingletonCImpl.accessSoundPlayerNavigator(singletonCImpl));
            return service;
        }

        @Override
        public void injectSoundPlayerService(SoundPlayerService service) {
            // Delegates to the private method, which returns the service; the return value is not
            // used here.
            injectSoundPlayerService2(service);
        }

        /**
         * Only the singleton is kept. Both injected members come from it.
         */
        private ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
            this.singletonCImpl = singletonCImpl;
        }
    }

    /**
     * Component that lives alongside activity-retained scope. It owns only the retained lifecycle
     * and hands out activity builders.
     */
    private static final class ActivityRetainedCImpl extends ActivityRetainedComponent {
        /**
         * Cached id 0, so getActivityRetainedLifecycle() returns one object per retained
         * component.
         */
        private Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;
        private final ActivityRetainedCImpl activityRetainedCImpl = this;
        private final SingletonCImpl singletonCImpl;

        private void initialize(SavedStateHandleHolder savedStateHandleHolder) {
            // A single binding, so the switching provider below has only id 0.
            activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedCImpl.SwitchingProvider(singletonCImpl, activityRetainedCImpl, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each activity component made from here shares this retained component and its
            // lifecycle.
            return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The first call builds the lifecycle and later calls return it.
            return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
        }

        /**
         * The holder is passed to initialize, which does not keep it.
         */
        private ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolder) {
            this.singletonCImpl = singletonCImpl;
            initialize(savedStateHandleHolder);
        }

        /**
         * Switching provider for the retained component. It knows a single id.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;
            private final ActivityRetainedCImpl activityRetainedCImpl;
            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @Override
            public T get() {
                // Any id other than 0 fails with AssertionError instead of returning null.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // Builds the retained lifecycle through the Hilt factory; the outer DoubleCheck
                // caches it.
                return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }


  /**
   * Fragment-level child component. Views inside the fragment build their components from it.
   */
  private static final class FragmentCImpl extends FragmentComponent {
    private final FragmentCImpl fragmentCImpl = this;
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;

    /**
     * The fragment is not stored. Its injected members come from the activity component and the
     * singleton.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragment) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse their activity's view-model factory, which makes a new factory object on
      // each call.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Views inside this fragment get a builder that also carries this fragment component.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectExtensionFragment(ExtensionFragment extensionFragment) {
      // Reads the activity's cached id 4 directly from the field, so the fragment gets the same
      // intro-login navigator object as its activity.
      ExtensionFragmentMembersInjector.injectNtIntroLoginNavigator(extensionFragment, activityCImpl.ntIntroLoginNavigatorProvider.get());
    }

    @Override
    public void injectExtendedBottomSheetWebFragment(BottomSheetWebFragment fragment) {
    }

    @Override
    public void injectCategoryInfoFragment(CategoryInfoFragment fragment) {
    }

    @Override
    public void injectChangeReservationFragment(ChangeReservationFragment fragment) {
      // The handler and the use case come straight from UseCaseModule on each injection. They are
      // not cached in any provider here.
      ChangeReservationFragment_MembersInjector.injectUseCaseHandler(fragment, UseCaseModule.INSTANCE.provideUseCaseHandler());
      // Each ChangeReservationFragment injection gets its own reservations use case.
      ChangeReservationFragment_MembersInjector.injectGetReservations(fragment, UseCaseModule.INSTANCE.provideGetReservationsUseCase());
    }

    @Override
    public void injectCorporationFragment(CorporationDialog fragment) {
    }

    @Override
    public void injectSctFragment(SctFragment sctFragment) {
      // Base fragment injection runs first, then the SCT fields are set directly on the fragment's
      // fields.
      injectExtensionFragment(sctFragment);
      // The three SCT use cases are new objects that share repository id 25.
      sctFragment.readSctDataUseCase = SingletonCImpl.accessReadSctDataUseCase(singletonCImpl);
      sctFragment.saveSctDataUseCase = SingletonCImpl.accessSaveSctDataUseCase(singletonCImpl);
      sctFragment.submitSctDataUseCase = SingletonCImpl.accessSubmitSctDataUseCase(singletonCImpl);
      // The handler comes from the static UseCaseHandler.getInstance(), unlike the module-supplied
      // handler used by other screens.
      sctFragment.useCaseHandler = UseCaseHandler.getInstance();
    }

    @Override
    public void injectClientMainFragment(ClientMainFragment clientMainFragment) {
      injectExtensionFragment(clientMainFragment);
      // Reads the activity's cached id 9 and casts it to UrlIntentRoute.
      ClientMainFragmentMembersInjector.injectTrostClientDetailNavigator(clientMainFragment, (UrlIntentRoute) activityCImpl.trostClientDetailNavigatorProvider.get());
    }

    @Override
    public void injectCorpMainFragment(ServiceWebFragment corpMainFragment) {
      // Only the base ExtensionFragment member, the intro-login navigator, is set for this
      // fragment.
      injectExtensionFragment(corpMainFragment);
    }
  }

  /**
   * Component for a view inside a fragment. It keeps all four enclosing components.
   */
  private static final class FragmentViewComponentImpl extends FragmentViewComponent {
    private final FragmentViewComponentImpl self = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Built only by ViewWithFragmentCBuilder.build(), after a view has been checked.
     */
    private FragmentViewComponentImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View view) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Component made for each view-model request. It holds switching providers that build a new view
   * model every time they are asked.
   */
  private static final class ViewModelCImpl extends ViewModelComponent {
    /**
     * Not wrapped in DoubleCheck, so each get() builds a new ClientSettingViewModel.
     */
    private Provider<ClientSettingViewModel> clientSettingViewModelProvider;

    private Provider<com.peldator.trost2.feature.counseling.chat.dalnefen.DalneFenPartnerViewModel> dalneFenPartnerViewModelProvider;

    private Provider<com.peldator.trost2.feature.counseling.eap.DalneFenViewModel> dalneFenViewModelProvider;

    /**
     * The imported com.peldator.trost2.feature.alarm.AlarmViewModel, id 4, keyed by AlarmLazyKeyOne.
     */
    private Provider<AlarmViewModel> alarmViewModelProvider2;

    private Provider<MindKeyQuateRexViewModel> mindKeyQuateRexViewModelProvider;

    /**
     * app.alarm2.AlarmViewModel, id 6. It is a different class from the imported AlarmViewModel
     * above.
     */
    private Provider<app.alarm2.AlarmViewModel> alarm2ViewModelProvider;

    private Provider<com.peldator.trost2.feature.soundplayer.SoundPlayerViewModel> soundPlayerViewModelProvider;

    /**
     * Builds CommunityTokenViewModel, id 8.
     */
    private Provider<app.webview.CommunityTokenViewModel> emotionViewModelProvider;

    private final ViewModelCImpl self = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Creates one provider per view model with ids 0 to 2 and 4 to 8, matching the cases in get().
     * Both parameters go unused here.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.clientSettingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 0);
      this.dalneFenPartnerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 1);
      this.dalneFenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 2);
      this.alarmViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 4);
      this.mindKeyQuateRexViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 5);
      this.alarm2ViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 6);
      this.soundPlayerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 7);
      this.emotionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 8);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Returns an empty immutable map, so no entry exists for any class.
      return ImmutableMap.of();
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // The keys are class-name strings, not Class objects. LazyClassKeyMap matches them to view
      // model classes when they are looked up. Guava's ImmutableMap builder rejects duplicate keys
      // at build(), so every view model, including both AlarmViewModel classes, needs its own key
      // holder. The expected size of 8 matches the eight puts. The raw Provider casts let the typed
      // providers fit the Provider<ViewModel> value type.
      return LazyClassKeyMap.of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(8).put(ClientSettingLazyKeys.lazyClassKeyName, ((Provider) clientSettingViewModelProvider)).put(com.peldator.trost2.feature.counseling.chat.dalnefen.DalneFenLazyKeyHolder.lazyClassKeyName, ((Provider) dalneFenPartnerViewModelProvider)).put(com.peldator.trost2.feature.counseling.eap.DalneFenActivityKeyHolder.lazyClassKeyName, ((Provider) dalneFenViewModelProvider)).put(com.peldator.trost2.feature.alarm.AlarmLazyKeyOne.lazyClassKeyName, ((Provider) alarmViewModelProvider2)).put(com.peldator.trost2.feature.main.word.share.ShareClassKeys.lazyClassKeyName, ((Provider) mindKeyQuateRexViewModelProvider)).put(app.alarm2.Alarm2LazyKeys.lazyClassKeyName, ((Provider) alarm2ViewModelProvider)).put(com.peldator.trost2.feature.soundplayer.SoundPlayerLazyClassKeyA.lazyClassKeyName, ((Provider) soundPlayerViewModelProvider)).put(app.webview.LazyClassKeyConstants.lazyClassKeyName, ((Provider) emotionViewModelProvider)).build());
    }

    /**
     * Runs initialize, so every provider field exists before getHiltViewModelMap() is read.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * Switching provider for view models. Each id maps to a constructor whose repositories come
     * from the application component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // There is no case 3. An id outside the listed ones reaches the default branch.
        switch (id) {
          case 0: // com.peldator.trost2.domain.client.setting.ClientSettingViewModel
          // Its only argument is the cached id 7, so every ClientSettingViewModel works on the
          // same repository.
          return (T) new ClientSettingViewModel((notification.NotificationSettingRepository) SingletonCImpl.accessNotificationSettingRepositoryProvider(singletonCImpl).get());

          case 1: // com.peldator.trost2.feature.counseling.chat.dalnefen.DalneFenPartnerViewModel
          // Reads the cached id 37 repository. DalneFenViewModel below gets the identical object.
          return (T) new com.peldator.trost2.feature.counseling.chat.dalnefen.DalneFenPartnerViewModel((app.counseling.answer.CounselingRepository) SingletonCImpl.accessCounselingCheckRepositoryProvider(singletonCImpl).get());

          case 2: // com.peldator.trost2.feature.counseling.eap.DalneFenViewModel
          // Shares repository id 37 with DalneFenPartnerViewModel and CounselingCheckActivity.
          return (T) new com.peldator.trost2.feature.counseling.eap.DalneFenViewModel((app.counseling.answer.CounselingRepository) SingletonCImpl.accessCounselingCheckRepositoryProvider(singletonCImpl).get());

          // Ids 4 and 6 both build their view model from the same BadgeStatusStore provider on
          // the singleton component.
          case 4: // com.peldator.trost2.feature.alarm.AlarmViewModel
          return (T) new AlarmViewModel((BadgeStatusStore) SingletonCImpl.accessAlarmRepositoryProvider(singletonCImpl).get());

          case 5: // com.peldator.trost2.feature.main.word.share.MindKeyQuateRexViewModel
          // Takes repository id 27 as ShareService. That repository was built once on the mindkey
          // chain 27, 28, 29.
          return (T) new MindKeyQuateRexViewModel((ShareService) SingletonCImpl.accessMindkeyRepositoryProvider(singletonCImpl).get());

          case 6: // app.alarm2.AlarmViewModel
          return (T) new app.alarm2.AlarmViewModel((BadgeStatusStore) SingletonCImpl.accessAlarmRepositoryProvider(singletonCImpl).get());

          case 7: // com.peldator.trost2.feature.soundplayer.SoundPlayerViewModel
          // Two singleton inputs: connection id 30 and sound repository id 31. Each new view model
          // therefore sees the same player connection as SoundPlayerService.
          return (T) new com.peldator.trost2.feature.soundplayer.SoundPlayerViewModel((sound.command.PlayerConnection) SingletonCImpl.accessServiceConnectionProvider(singletonCImpl).get(),
              (SoundService) SingletonCImpl.accessSoundRepositoryProvider(singletonCImpl).get());

          case 8: // app.webview.CommunityTokenViewModel
          // Repository id 34, cast to CommunityTokenSource.
          return (T) new app.webview.CommunityTokenViewModel((CommunityTokenSource) SingletonCImpl.accessCommunityRepositoryProvider(singletonCImpl).get());

          // Any unknown id throws AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for views inside a fragment. It carries the fragment component as well as the activity
   * chain.
   */
  private static final class ViewWithFragmentCBuilder implements FragmentViewComponent.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentComponent;

    /**
     * The only value set after construction. build() requires it.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentComponent) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentComponent = fragmentComponent;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null view fails at once with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FragmentViewComponent build() {
      // Throws IllegalStateException if view(...) was skipped.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new FragmentViewComponentImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentComponent, view);
    }
  }

  /**
   * Per-activity component. It owns providers 0 to 39, cached in DoubleCheck, and the inject
   * methods that copy them into each activity's fields.
   */
  private static final class ActivityCImpl extends AppInjectionComponent {
    /**
     * Providers held by this component instance, so every ActivityCImpl keeps its own set rather
     * than sharing one through a static field.
     */
    private Provider<SupportDependencies> supportWebNavigatorProvider;
    /**
     * Cached id 14, passed to SyveVoAlarmActivity as MentalTalkPostNavigator.
     */
    private Provider<SyveVoPostNavigator> syveVoPostNavigatorProvider;
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * Cached id 0, from ProviderModule.provideTokenDataRepository(). Almost every base injection
     * sets it.
     */
    private Provider<com.peldator.trost2.data.auth.token.TokenDataSourceWrapper> tokenRepoProvider;

    /**
     * Cached id 1, FirebaseAnalytics.getInstance on this component's activity.
     */
    private Provider<FirebaseAnalytics> analyticsProvider;

    /**
     * Cached id 2, from FirebaseCrashlytics.getInstance().
     */
    private Provider<FirebaseCrashlytics> crashlyticsProvider;

    /**
     * Cached id 3, the static HeadBarScroller.INSTANCE.
     */
    private Provider<HeadBarScroller> headHelperProvider;

    /**
     * Cached id 4, an IntroNavigator over the activity. FragmentCImpl also reads it directly.
     */
    private Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider;

    /**
     * Cached id 5. It is the one member set by all three base injectors: Extended,
     * ExtensionFragment and NTBase.
     */
    private Provider<HoldNavigator> holdNavigatorProvider;

    /**
     * Cached id 6, a ChatRoomLauncher that is built from ids 7 and 8 of this same component.
     */
    private Provider<ChatRoomLauncher> counselingRoomProvider;

    /**
     * Cached id 7. Id 6 reads it through the field when it is first built.
     */
    private Provider<com.peldator.trost2.feature.counseling.chat.chatroom.ChatRoomNavigator> chatRoomProvider;

    /**
     * Cached id 8, the channel navigator that id 6 needs.
     */
    private Provider<com.peldator.trost2.domain.channel.ChannelNavigator> channelRepo;

    /**
     * Cached id 9. It is read by ClientMainFragment, SchemeActivity, NTClientMainActivity and
     * trostClientDetailNavigator().
     */
    private Provider<com.peldator.trost2.feature.webview.detail.TrostClientNavigator> trostClientDetailNavigatorProvider;

    private Provider<com.peldator.trost2.feature.webview.extend.ExtendedWebNavigator> extendedWebNavigatorProvider;

    /**
     * Cached id 11, the most widely injected navigator: scheme activity callers, purchase, web,
     * chat room and others.
     */
    private Provider<com.peldator.trost2.domain.deeplink.SchemeDependencies> schemeNavigatorProvider;

    private Provider<com.peldator.trost2.feature.purchase.purchasenote.PurchaseNoteNavigator> notePurchaseNavigatorProvider;

    private Provider<com.peldator.trost2.domain.profilepartner.ProfileDependencies> profileClientNavigatorProvider;

    private Provider<com.peldator.trost2.domain.mental.SyveVoBoardNavigator> syveVoBoardNavigatorProvider;

    private Provider<com.peldator.trost2.feature.counseling.eap.DalneFenNavigator> eapProvider;

    private Provider<com.peldator.trost2.feature.counseling.sct.SctDependencies> sctProvider;

    private Provider<com.peldator.trost2.domain.partner.PartnerNavigator> partnerProvider;

    private Provider<InformationNavigator> clientActivitiesProvider;

    private Provider<UserStartGuideNavigator> clientActivitiesDetailProvider;

    private Provider<com.peldator.trost2.domain.coupon.CouponNavigator> couponNavigatorProvider;

    private Provider<com.peldator.trost2.domain.recommend.RecommendDependencies> recommendProvider;

    private Provider<com.peldator.trost2.domain.counselingcheck.CounselingCheckDependencies> counselingCheckProvider;

    private Provider<com.peldator.trost2.feature.main.word.share.ShareActivityNavigator> shareActivityNavigatorProvider;

        /**
         * Cached id 25. ChatRoomActivity receives it as its counseling-check result navigator.
         */
        private Provider<CounselingCheckResultDependencies> counselingCheckNavigator;

        private Provider<CounselingSummaryDependencies> counselingSummaryNavigatorProvider;

        private Provider<MissionDependencies> missionNavigatorProvider;

        private Provider<TherapySpecialistDependencies> therapySpecialistNavigatorProvider;

        private Provider<PaymentsWebDependencies> paymentsWebNavigatorProvider;

        private Provider<CategoryNavigator> categoryNavigator;

        private Provider<MediaViewerNavigator> mediaViewerNavigatorProvider;

        private Provider<PurchaseNavigator> purchaseNavigatorProvider;

        private Provider<LegacyWebNavigator> webNavigatorProvider;

        /**
         * Cached id 34, the share helper handed to MindKeyQuateRexActivity.
         */
        private Provider<SnsSharer> externalServiceProvider;

        private Provider<MainNavigator> clientMainProvider;

        private Provider<SearchDependencies> searchNavigator;

        private Provider<ChoicePartnerDependencies> choicePartnerRepo;

    /**
     * Cached id 21, set in initializeActivityHelpers and passed to ChatRoomActivity.
     */
    private Provider<SelectPurchaseDependencies> selectPurchaseProvider;

    /**
     * Passed into almost every ActivityProvider case. Crashlytics (id 2), head helper (3) and
     * token repository (0) do not use it.
     */
    private final Activity activity;

    /**
     * The activity is stored before the provider fields, since case get() calls read
     * activityCImpl.activity.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
      // Both steps only create providers, so neither reads the activity yet. Both must finish
      // before any inject method, because the fields stay null until then.
      initializeActivityHelpers(activityParam);
      initializeActivityNavigators(activityParam);
    }


    /**
     * The public inject methods below delegate to private helpers that return the activity. The
     * return value is discarded.
     */
    @Override
    public void injectChatRoomActivity(ChatRoomActivity activity) {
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
     * Empty: no members are set on CounselingCheckResultActivity.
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

    @Override
    public void injectExtensionActivity(ExtendedActivity activity) {
      injectExtensionActivity2(activity);
    }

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
     * Sets nothing for SyveVoQuestionActivity.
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

    @Override
    public void injectMentalTherapyHospitalReviewActivity(
        MentalTherapyHospitalReviewActivity activity) {
      injectMentalTherapyHospitalReviewActivity2(activity);
    }

    @Override
    public void injectMentalTherapyHospitalWebviewLinkActivity(
        MentalTherapyHospitalWebviewLinkActivity activity) {
      injectMentalTherapyHospitalWebviewLinkActivity2(activity);
    }

    @Override
    public void injectMentalTherapyMedicineActivity(MentalTherapyMedicineActivity activity) {
      injectMentalTherapyMedicine(activity);
    }

    @Override
    public void injectMentalTherapyMedicineReviewActivity(
        MentalTherapyMedicineReviewActivity activity) {
      injectMentalTherapyMedicineReviewActivity2(activity);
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

    @Override
    public void injectNTEmailSignUpActivity(NTEmailSignUpActivity activity) {
      injectEmailSignUpActivity(activity);
    }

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
     * Nothing is injected into SampleActivity.
     */
    @Override
    public void injectSampleActivity(SampleActivity activity) {
    }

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

    @Override
    public void injectSelectFeelingActivity(SelectFeelingActivity activity) {
      injectSelectFeelingActivity2(activity);
    }

    @Override
    public void injectSelectPurchaseActivity(SelectPurchaseActivity activity) {
      injectSelectPurchaseActivity2(activity);
    }

    @Override
    public void injectSoundPlayerActivity(SoundPlayerActivity activity) {
      injectSoundPlayerActivity2(activity);
    }

    @Override
    public void injectSplashActivity(SplashActivity activity) {
      injectSplashActivity2(activity);
    }

    @Override
    public void injectStoryActivity(StoryActivity activity) {
      injectStoryActivity2(activity);
    }

    @Override
    public void injectSupportActivity(SupportActivity activity) {
      injectSupportActivity2(activity);
    }

    @Override
    public void injectSupportWebActivity(SupportWebActivity activity) {
      injectSupportWebActivity2(activity);
    }

    @Override
    public void injectTherapySpecialistActivity(TherapySpecialistActivity activity) {
      injectTherapySpecialistActivity2(activity);
    }

    @Override
    public void injectTherapySpecialistPaymentActivity(TherapySpecialistPaymentActivity activity) {
      injectTherapySpecialistPaymentActivity2(activity);
    }

    @Override
    public void injectTrostClientDetailActivity(TrostClientDetailActivity activity) {
      injectTrostClientDetailActivity2(activity);
    }

    @Override
    public void injectUpdateActivity(UpdateActivity activity) {
      injectUpdateActivity2(activity);
    }

    /**
     * UserInformationActivity has no injected members, so there is nothing to set.
     */
    @Override
    public void injectUserInformationActivity(UserInformationActivity activity) {
    }

    @Override
    public void injectUserLikePartnerActivity(UserLikePartnerActivity activity) {
      injectUserLikePartnerActivity2(activity);
    }

    @Override
    public void injectUserModifyReserveActivity(UserModifyReserveActivity activity) {
      injectUserModifyReserveActivity2(activity);
    }

    @Override
    public void injectUserStartGuideActivity(UserStartGuideActivity activity) {
      injectUserStartGuideActivity2(activity);
    }

    @Override
    public void injectWarningActivity(WarningActivity activity) {
      injectWarningActivity2(activity);
    }

    @Override
    public void injectWebActivity(WebActivity activity) {
      injectWebActivity2(activity);
    }

    @Override
    public void injectWriteWorriedStoryActivity(WriteWorriedStoryActivity activity) {
      injectWriteWorriedStoryActivity2(activity);
    }

    // Static accessors for providers read from outside this component
    static Provider channelRepoOf(ActivityCImpl component) {
      // Gives other code access to cached id 8.
      return component.channelRepo;
    }

    /**
     * Same base injection as the other activities, plus a ProfileClientNavigator from id 13.
     */
    private MedicineSelfCheckResultActivity injectMedicineSelfCheckResult(
        MedicineSelfCheckResultActivity activity) {
      // Base members in a fixed order: ids 0, 1, 2, 3, 4 and 5. Each comes from this component's
      // cache, so every activity injected here shares those instances.
      ExtendedActivityMembersInjector.injectTokenRepo(activity, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(activity, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(activity, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(activity, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(activity,
          (NtIntroLoginNavigator) ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(activity, (HoldNavigator) holdNavigatorProvider.get());
      // After the base members, cached id 13 is cast to ProfileClientNavigator. A mismatch would
      // raise ClassCastException during injection.
      MedicineSelfCheckResultActivityMembersInjector.injectProfileClientNavigator(activity,
          (app.screen.ProfileClientNavigator) profileClientNavigatorProvider.get());
      return activity;
    }

    /**
     * Reservation list injection: base members plus a handler and a use case.
     */
    private ReservationListActivity injectReservationList(ReservationListActivity activity) {
      ExtendedActivityMembersInjector.injectTokenRepo(activity, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(activity, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(activity, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(activity, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(activity,
          (NtIntroLoginNavigator) ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(activity, (HoldNavigator) holdNavigatorProvider.get());
      // The handler is made by UseCaseModule for each injection and is not cached.
      ReservationListMembersInjector.injectHandler(activity,
          UseCaseModule.INSTANCE.provideUseCaseHandler());
      // A new reservations use case per activity, like the one given to ChangeReservationFragment.
      ReservationListMembersInjector.injectGetReservations(activity,
          UseCaseModule.INSTANCE.provideGetReservationsUseCase());
      return activity;
    }

    static Provider chatRoomProviderOf(ActivityCImpl component) {
      // Exposes the chat room navigator provider, id 7.
      return component.chatRoomProvider;
    }

    /**
     * Base members first, then the repository and five navigators specific to this screen.
     */
    private SyveVoAlarmActivity injectSyveVoAlarm(SyveVoAlarmActivity activity) {
      ExtendedActivityMembersInjector.injectTokenRepo(activity, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(activity, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(activity, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(activity, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(activity,
          (NtIntroLoginNavigator) ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(activity, (HoldNavigator) holdNavigatorProvider.get());
      // The repository is the singleton id 38, so all SyveVo alarm screens share one.
      SyveVoAlarmActivityMembersInjector.injectRepository(activity,
          (SyveVoRepository) SingletonCImpl.syveVoRepositoryProviderOf(singletonCImpl).get());
      // Navigator ids 11, 12, 13, 14 and 15, each cast to the interface this activity expects.
      SyveVoAlarmActivityMembersInjector.injectSchemeNavigator(activity,
          (app.screen.SkipNavigationRoute) schemeNavigatorProvider.get());
      SyveVoAlarmActivityMembersInjector.injectNotePurchaseNavigator(activity,
          (app.screen.NotePurchaseNavigator) notePurchaseNavigatorProvider.get());
      SyveVoAlarmActivityMembersInjector.injectProfileClientNavigator(activity,
          (app.screen.ProfileClientNavigator) profileClientNavigatorProvider.get());
      SyveVoAlarmActivityMembersInjector.injectSyveVoPostNavigator(activity,
          (screen.MentalTalkPostNavigator) syveVoPostNavigatorProvider.get());
      SyveVoAlarmActivityMembersInjector.injectSyveVoBoardNavigator(activity,
          (screen.MentalTalkBoardNavigator) syveVoBoardNavigatorProvider.get());
      return activity;
    }

    /**
     * Only the six base members; nothing particular to reservations is set here.
     */
    private ReserveCounselingActivity injectReserveCounseling(ReserveCounselingActivity activity) {
      ExtendedActivityMembersInjector.injectTokenRepo(activity, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(activity, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(activity, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(activity, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(activity,
          (NtIntroLoginNavigator) ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(activity, (HoldNavigator) holdNavigatorProvider.get());
      return activity;
    }

    static Provider shareActivityNavigatorProviderOf(ActivityCImpl component) {
      // Exposes cached id 39.
      return component.shareActivityNavigatorProvider;
    }

    /**
     * Same base set as other Extended activities, with no board-specific members.
     */
    private SyveVoBoardActivity injectSyveVoBoard(SyveVoBoardActivity activity) {
      ExtendedActivityMembersInjector.injectTokenRepo(activity, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(activity, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(activity, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(activity, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(activity,
          (NtIntroLoginNavigator) ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(activity, (HoldNavigator) holdNavigatorProvider.get());
      return activity;
    }

    /**
     * ReviewActivity receives only the base members.
     */
    private ReviewActivity injectReview(ReviewActivity activity) {
      ExtendedActivityMembersInjector.injectTokenRepo(activity, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(activity, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(activity, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(activity, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(activity,
          (NtIntroLoginNavigator) ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(activity, (HoldNavigator) holdNavigatorProvider.get());
      return activity;
    }

    static Provider ntIntroLoginNavigatorProviderOf(ActivityCImpl component) {
      // Exposes id 4, the same provider FragmentCImpl reads directly.
      return component.ntIntroLoginNavigatorProvider;
    }

    /**
     * Base members only.
     */
    private SyveVoDetailActivity injectSyveVoDetail(SyveVoDetailActivity activity) {
      ExtendedActivityMembersInjector.injectTokenRepo(activity, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(activity, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(activity, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(activity, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(activity,
          (NtIntroLoginNavigator) ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(activity, (HoldNavigator) holdNavigatorProvider.get());
      return activity;
    }

    /**
     * No base members: only the client detail navigator (id 9) and the extended web navigator (id
     * 10) are set.
     */
    private SchemeActivity injectSchemeActivity2(SchemeActivity activity) {
      SchemeActivity_MembersInjector.injectClientDetailNavigator(activity,
          (app.screen.UrlIntentRoute) trostClientDetailNavigatorProvider.get());
      // Id 10 is cast to ExtendedWebRoute, the type this activity's injector takes.
      SchemeActivity_MembersInjector.injectExtendedWebNavigator(activity,
          (ExtendedWebRoute) extendedWebNavigatorProvider.get());
      return activity;
    }

    static Provider schemeNavigatorProviderOf(ActivityCImpl component) {
      // Exposes id 11.
      return component.schemeNavigatorProvider;
    }

    /**
     * Base members only for the join screen.
     */
    private SyveVoJoinActivity injectSyveVoJoin(SyveVoJoinActivity activity) {
      ExtendedActivityMembersInjector.injectTokenRepo(activity, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(activity, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(activity, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(activity, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(activity,
          (NtIntroLoginNavigator) ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(activity, (HoldNavigator) holdNavigatorProvider.get());
      return activity;
    }

    /**
     * SctActivity gets the base members; its use cases are set on SctFragment instead.
     */
    private SctActivity injectSct(SctActivity activity) {
      ExtendedActivityMembersInjector.injectTokenRepo(activity, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(activity, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(activity, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(activity, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(activity,
          (NtIntroLoginNavigator) ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(activity, (HoldNavigator) holdNavigatorProvider.get());
      return activity;
    }

    static Provider trostClientDetailNavigatorProviderOf(ActivityCImpl component) {
      // Exposes id 9.
      return component.trostClientDetailNavigatorProvider;
    }

    /**
     * Base members only.
     */
    private SyveVoPostActivity injectSyveVoPost(SyveVoPostActivity activity) {
      ExtendedActivityMembersInjector.injectTokenRepo(activity, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(activity, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(activity, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(activity, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(activity,
          (NtIntroLoginNavigator) ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(activity, (HoldNavigator) holdNavigatorProvider.get());
      return activity;
    }

    /**
     * Base members, then the support web navigator.
     */
    private SearchActivity injectSearch(SearchActivity activity) {
      ExtendedActivityMembersInjector.injectTokenRepo(activity, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(activity, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(activity, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(activity, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(activity,
          (NtIntroLoginNavigator) ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(activity, (HoldNavigator) holdNavigatorProvider.get());
      // Id 35 is assigned in initializeActivityNavigators, the second constructor step, so it is
      // present by the time any injection runs.
      SearchActivityMembersInjector.injectSupportWebNavigator(activity,
          (app.screen.SupportWebNavigator) supportWebNavigatorProvider.get());
      return activity;
    }

    // Provider ids select the binding built by the component's switching provider
    private void initializeActivityHelpers(Activity activity) {
      // Each DoubleCheck wrapper builds its binding on the first get() and returns that same
      // object on every later call, so there is at most one instance per binding per
      // ActivityCImpl. The integer picks the binding inside ActivityProvider and has to
      // match the case that builds that type there.
      tokenRepoProvider = DoubleCheck.provider(new ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
      analyticsProvider = DoubleCheck.provider(new ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 1));
      crashlyticsProvider = DoubleCheck.provider(new ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 2));
      headHelperProvider = DoubleCheck.provider(new ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 3));
      ntIntroLoginNavigatorProvider = DoubleCheck.provider(new ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 4));
      holdNavigatorProvider = DoubleCheck.provider(new ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 5));
      // Ids 7 and 8 are set before id 6. Only the timing of get() matters, though: case 6 reads
      // these fields when it first runs.
      chatRoomProvider = DoubleCheck.provider(new ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 7));
      channelRepo = DoubleCheck.provider(new ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 8));
      // Its first get() builds ChatRoomLauncher and, through the cached fields, ids 7 and 8 if
      // they were not built already.
      counselingRoomProvider = DoubleCheck.provider(new ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 6));
      trostClientDetailNavigatorProvider = DoubleCheck.provider(new ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 9));
      extendedWebNavigatorProvider = DoubleCheck.provider(new ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 10));
      schemeNavigatorProvider = DoubleCheck.provider(new ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 11));
      notePurchaseNavigatorProvider = DoubleCheck.provider(new ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 12));
      profileClientNavigatorProvider = DoubleCheck.provider(new ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 13));
      syveVoPostNavigatorProvider = DoubleCheck.provider(new ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 14));
      syveVoBoardNavigatorProvider = DoubleCheck.provider(new ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 15));
      eapProvider = DoubleCheck.provider(new ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 16));
      sctProvider = DoubleCheck.provider(new ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 17));
      partnerProvider = DoubleCheck.provider(new ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 18));
      clientActivitiesProvider = DoubleCheck.provider(new ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 19));
      clientActivitiesDetailProvider = DoubleCheck.provider(new ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 20));
      // Id 21 sits with the helper group even though its field is declared next to the navigators.
      selectPurchaseProvider = DoubleCheck.provider(new ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 21));
      couponNavigatorProvider = DoubleCheck.provider(new ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 22));
      recommendProvider = DoubleCheck.provider(new ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 23));
      // The last helper id is 24. Ids 25 to 39 follow in initializeActivityNavigators.
      counselingCheckProvider = DoubleCheck.provider(new ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 24));
    }

    /**
     * Base members plus the support web (35) and client main (36) navigators.
     */
    private MentalTherapyDetailActivity injectMentalTherapyDetail(
        MentalTherapyDetailActivity activity) {
      ExtendedActivityMembersInjector.injectTokenRepo(activity, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(activity, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(activity, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(activity, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(activity,
          (NtIntroLoginNavigator) ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(activity, (HoldNavigator) holdNavigatorProvider.get());
      MentalTherapyDetailMembersInjector.injectSupportWebNavigator(activity,
          (app.screen.SupportWebNavigator) supportWebNavigatorProvider.get());
      // Id 36 is cast to ClientMainNavigator.
      MentalTherapyDetailMembersInjector.injectClientMainNavigator(activity,
          (app.screen.ClientMainNavigator) clientMainProvider.get());
      return activity;
    }

    /**
     * Base members only.
     */
    private SelectEmotionActivity injectSelectEmotion(SelectEmotionActivity activity) {
      ExtendedActivityMembersInjector.injectTokenRepo(activity, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(activity, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(activity, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(activity, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(activity,
          (NtIntroLoginNavigator) ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(activity, (HoldNavigator) holdNavigatorProvider.get());
      return activity;
    }

        /**
         * Second setup step. It creates ids 25 to 39, including supportWebNavigatorProvider even
         * though that field is declared first.
         */
        private void initializeActivityNavigators(Activity activityParam) {
            // the number tells the switching provider which binding to create
            this.counselingCheckNavigator = DoubleCheck.provider(new ActivityCImpl.ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 25));
            this.counselingSummaryNavigatorProvider = DoubleCheck.provider(new ActivityCImpl.ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 26));
            this.missionNavigatorProvider = DoubleCheck.provider(new ActivityCImpl.ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 27));
            this.therapySpecialistNavigatorProvider = DoubleCheck.provider(new ActivityCImpl.ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 28));
            this.paymentsWebNavigatorProvider = DoubleCheck.provider(new ActivityCImpl.ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 29));
            this.categoryNavigator = DoubleCheck.provider(new ActivityCImpl.ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 30));
            this.mediaViewerNavigatorProvider = DoubleCheck.provider(new ActivityCImpl.ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 31));
            this.purchaseNavigatorProvider = DoubleCheck.provider(new ActivityCImpl.ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 32));
            this.webNavigatorProvider = DoubleCheck.provider(new ActivityCImpl.ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 33));
            this.externalServiceProvider = DoubleCheck.provider(new ActivityCImpl.ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 34));
            // Id 35, read by SearchActivity, MentalTherapyDetailActivity and ExtendedWebActivity.
            this.supportWebNavigatorProvider = DoubleCheck.provider(new ActivityCImpl.ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 35));
            this.clientMainProvider = DoubleCheck.provider(new ActivityCImpl.ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 36));
            this.searchNavigator = DoubleCheck.provider(new ActivityCImpl.ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 37));
            this.choicePartnerRepo = DoubleCheck.provider(new ActivityCImpl.ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 38));
            // Id 39 is the highest id. ActivityProvider rejects anything above it.
            this.shareActivityNavigatorProvider = DoubleCheck.provider(new ActivityCImpl.ActivityProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 39));
        }

        /**
         * Base members plus three navigators: ids 13, 37 and 38.
         */
        private MentalTherapyHospitalActivity injectMentalTherapyHospital(
                MentalTherapyHospitalActivity instance) {
            ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider .get());
            ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider .get());
            ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider .get());
            ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider .get());
            ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider .get());
            ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider .get());
            // These fields are typed, so no casts are written here, unlike the similar calls in
            // other methods.
            MentalTherapyHospitalActivityMembersInjector.injectProfileClientNavigator(instance, profileClientNavigatorProvider .get());
            MentalTherapyHospitalActivityMembersInjector.injectSearchNavigator(instance, searchNavigator .get());
            // Id 38 is passed as the keyword filter navigator.
            MentalTherapyHospitalActivityMembersInjector.injectClientWebKeywordFilterNavigator(instance, choicePartnerRepo .get());
            return instance;
        }

        /**
         * Base members only.
         */
        private SelectFeelingActivity injectSelectFeelingActivity2(
                SelectFeelingActivity instance) {
            ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider .get());
            ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider .get());
            ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider .get());
            ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider .get());
            ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider .get());
            ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider .get());
            return instance;
        }

        /**
         * Base members only. injectAgreementInSignupActivity near the end calls it.
         */
        private AgreementInSignupActivity injectAgreementInSignupActivity2(
                AgreementInSignupActivity instance) {
            ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider .get());
            ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider .get());
            ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider .get());
            ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider .get());
            ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider .get());
            ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider .get());
            return instance;
        }

        /**
         * Base members only.
         */
        private MentalTherapyHospitalReviewActivity injectMentalTherapyHospitalReviewActivity2(
                MentalTherapyHospitalReviewActivity instance) {
            ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider .get());
            ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider .get());
            ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider .get());
            ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider .get());
            ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider .get());
            ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider .get());
            return instance;
        }

        /**
         * Base members plus scheme navigator (id 11) and legacy web navigator (id 33).
         */
        private SelectPurchaseActivity injectSelectPurchaseActivity2(
                SelectPurchaseActivity instance) {
            ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider .get());
            ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider .get());
            ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider .get());
            ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider .get());
            ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider .get());
            ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider .get());
            SelectPurchaseActivity_MembersInjector.injectSchemeNavigator(instance, schemeNavigatorProvider .get());
            SelectPurchaseActivity_MembersInjector.injectWebNavigator(instance, webNavigatorProvider .get());
            return instance;
        }

        /**
         * Reached from injectAppleLoginActivity. It sets only the base members.
         */
        private AppleLoginActivity injectAppleLoginActivity2(AppleLoginActivity instance) {
            ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider .get());
            ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider .get());
            ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider .get());
            ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider .get());
            ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider .get());
            ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider .get());
            return instance;
        }

        /**
         * Base members only.
         */
        private MentalTherapyHospitalWebviewLinkActivity injectMentalTherapyHospitalWebviewLinkActivity2(
                MentalTherapyHospitalWebviewLinkActivity instance) {
            ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider .get());
            ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider .get());
            ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider .get());
            ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider .get());
            ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider .get());
            ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider .get());
            return instance;
        }

        /**
         * Base members, scheme navigator id 11, and two singleton sound objects.
         */
        private SoundPlayerActivity injectSoundPlayerActivity2(SoundPlayerActivity instance) {
            ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider .get());
            ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider .get());
            ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider .get());
            ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider .get());
            ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider .get());
            ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider .get());
            SoundPlayerActivityMembersInjector.injectSchemeNavigator(instance, schemeNavigatorProvider .get());
            // The sound-player executor and manager are looked up on the application-level
            // component through singletonCImpl. They do not come from this activity's provider
            // fields.
            SoundPlayerActivityMembersInjector.injectSoundPlayerServiceExecutor(instance, (ServiceBinder) SingletonCImpl.accessSoundPlayerServiceExecutorProvider(singletonCImpl) .get());
            SoundPlayerActivityMembersInjector.injectSoundPlayerManager(instance, (SoundPlayerController) SingletonCImpl.accessSoundPlayerManagerProvider(singletonCImpl) .get());
            return instance;
        }

        /**
         * Base members plus two category use cases over repository id 17.
         */
        private CategoryNewActivity injectCategoryNewActivity2(CategoryNewActivity instance) {
            ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider .get());
            ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider .get());
            ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider .get());
            ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider .get());
            ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider .get());
            ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider .get());
            // getCategoryUseCase and writeCategoryUseCase each build a new object per injection.
            CategoryNewActivityMembersInjector.injectGetCategoryUseCase(instance, SingletonCImpl.accessGetCategoryUseCase(singletonCImpl));
            CategoryNewActivityMembersInjector.injectWriteCategoryUseCase(instance, SingletonCImpl.accessWriteCategoryUseCase(singletonCImpl));
            return instance;
        }

        /**
         * Base members plus profile client navigator id 13.
         */
        private MentalTherapyMedicineActivity injectMentalTherapyMedicine(
                MentalTherapyMedicineActivity instance) {
            ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider .get());
            ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider .get());
            ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider .get());
            ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider .get());
            ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider .get());
            ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider .get());
            MentalTherapyMedicineActivityMembersInjector.injectProfileClientNavigator(instance, profileClientNavigatorProvider .get());
            return instance;
        }

        /**
         * Base members only for the splash screen.
         */
        private SplashActivity injectSplashActivity2(SplashActivity instance) {
            ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider .get());
            ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider .get());
            ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider .get());
            ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider .get());
            ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider .get());
            ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider .get());
            return instance;
        }

        /**
         * Base members plus the singleton sound player manager.
         */
        private ChatBotActivity injectChatBotActivity2(ChatBotActivity instance) {
            ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider .get());
            ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider .get());
            ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider .get());
            ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider .get());
            ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider .get());
            ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider .get());
            // Same id 0 instance as the application, the chat room and the web screens.
            ChatBotActivityMembersInjector.injectSoundPlayerManager(instance, (SoundPlayerController) SingletonCImpl.accessSoundPlayerManagerProvider(singletonCImpl).get());
            return instance;
        }

        /**
         * Base members only.
         */
        private MentalTherapyMedicineReviewActivity injectMentalTherapyMedicineReviewActivity2(
                MentalTherapyMedicineReviewActivity instance) {
            ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider .get());
            ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider .get());
            ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider .get());
            ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider .get());
            ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider .get());
            ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider .get());
            return instance;
        }

        /**
         * Base members only.
         */
        private StoryActivity injectStoryActivity2(StoryActivity instance) {
            ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider .get());
            ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider .get());
            ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider .get());
            ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider .get());
            ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider .get());
            ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider .get());
            return instance;
        }

    /**
     * Fully qualified names point to the same ExtendedActivityMembersInjector used elsewhere; only
     * base members are set.
     */
    private CreditCardSettingActivity injectCreditCardSettingActivity2(CreditCardSettingActivity instance) {
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * NT screens use the NTBase injector, which sets only the hold navigator (id 5).
     */
    private NTSignUpActivity injectNTSignUpActivity2(NTSignUpActivity instance) {
      NTBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private DeleteAccountActivity injectDeleteAccountActivity2(DeleteAccountActivity instance) {
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Hold navigator id 5 only.
     */
    private NTSnapshotActivity injectNTSnapshotActivity2(NTSnapshotActivity instance) {
      NTBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private DetailEmotionRecordActivity injectDetailEmotionRecordActivity2(
        DetailEmotionRecordActivity instance) {
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Hold navigator only.
     */
    private NTSnapshotDiaryActivity injectNTSnapshotDiaryActivity2(
        NTSnapshotDiaryActivity instance) {
      NTBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members plus scheme navigator id 11.
     */
    private DalneFenActivity injectDalneFenActivity2(DalneFenActivity instance) {
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      com.peldator.trost2.feature.counseling.eap.DalneFenActivityMembersInjector.injectSchemeNavigator(instance, schemeNavigatorProvider.get());
      return instance;
    }

    /**
     * Hold navigator only.
     */
    private NTMelvaTraActivity injectNTMelvaTraActivity2(
        NTMelvaTraActivity instance) {
      NTBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only; its view model gets repository id 37 separately.
     */
    private DalneFenPartnerActivity injectDalneFenPartnerActivity2(DalneFenPartnerActivity instance) {
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Hold navigator only.
     */
    private NTSupportingPopupActivity injectNTSupportingPopupActivity2(
        NTSupportingPopupActivity instance) {
      NTBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private EmergencyActivity injectEmergencyActivity2(EmergencyActivity instance) {
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Hold navigator only.
     */
    private NTVoiceTimeActivity injectNTVoiceTimeActivity2(NTVoiceTimeActivity instance) {
      NTBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private EmergencyReportActivity injectEmergencyReportActivity2(
        EmergencyReportActivity instance) {
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private NewReviewActivity injectNewReviewActivity2(NewReviewActivity instance) {
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private EmotionPartnerConnectActivity injectEmotionPartnerConnectActivity2(
        EmotionPartnerConnectActivity instance) {
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * The base injection by itself, for ExtendedActivity.
     */
    private ExtendedActivity injectExtensionActivity2(ExtendedActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * ExtensionFragmentActivity's injector sets just two members: token repository id 0 and hold
     * navigator id 5.
     */
    private ExtensionFragmentActivity injectExtensionFragmentActivity2(
        ExtensionFragmentActivity instance) {
      ExtensionFragmentActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtensionFragmentActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * The richest web injection: base members, the sound manager and five navigators.
     */
    private ExtendedWebActivity injectExtendedWebActivity2(ExtendedWebActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      ExtendedWebActivityMembersInjector.injectSoundPlayerManager(instance, (SoundPlayerController) SingletonCImpl.accessSoundPlayerManagerProvider(singletonCImpl).get());
      // Ids 11, 29, 12, 33 and 35 in turn.
      ExtendedWebActivityMembersInjector.injectSchemeNavigator(instance, schemeNavigatorProvider.get());
      ExtendedWebActivityMembersInjector.injectPaymentsWebNavigator(instance, paymentsWebNavigatorProvider.get());
      ExtendedWebActivityMembersInjector.injectNotePurchaseNavigator(instance, notePurchaseNavigatorProvider.get());
      ExtendedWebActivityMembersInjector.injectWebNavigator(instance, webNavigatorProvider.get());
      ExtendedWebActivityMembersInjector.injectSupportWebNavigator(instance, supportWebNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private EmotionScannerProgressActivity injectEmotionScannerProgressActivity2(
        EmotionScannerProgressActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private NotePurchaseActivity injectNotePurchaseActivity2(NotePurchaseActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private PartnerWebSubActivity injectPartnerWebSubActivity2(PartnerWebSubActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members plus scheme navigator id 11.
     */
    private PaymentsWebActivity injectPaymentsWebActivity2(PaymentsWebActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      PaymentsWebActivity_MembersInjector.injectSchemeNavigator(instance, schemeNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private PartnerSettingActivity injectPartnerSettingActivity2(PartnerSettingActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * ExtensionFragmentActivity base: token repository and hold navigator.
     */
    private EmotionRecordsActivity injectEmotionRecordsActivity2(EmotionRecordsActivity instance) {
      ExtensionFragmentActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtensionFragmentActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Same two-member base as EmotionRecordsActivity.
     */
    private PartnerMainActivity injectPartnerMainActivity2(PartnerMainActivity instance) {
      ExtensionFragmentActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtensionFragmentActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private PreCounselingReportActivity injectPreCounselingReportActivity2(
        PreCounselingReportActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private HoldSettingActivity injectHoldSettingActivity2(HoldSettingActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private PreCounselingReportHistoryActivity injectPreCounselingReportHistoryActivity2(
        PreCounselingReportHistoryActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private PickerImageViewerActivity injectPickerImageViewerActivity2(
        PickerImageViewerActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private EmotionScannerListActivity injectEmotionScannerListActivity2(
        EmotionScannerListActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private EmotionRecordsQnaDetailActivity injectEmotionRecordsQnaDetailActivity2(
        EmotionRecordsQnaDetailActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private PartnerLastCounselingActivity injectPartnerLastCounselingActivity2(
        PartnerLastCounselingActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private HoldActivity injectHoldActivity2(HoldActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private NoteActivity injectNoteActivity2(NoteActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private EmotionScannerResultActivity injectEmotionScannerResultActivity2(
        EmotionScannerResultActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private PreCounselingReportResultActivity injectPreCounselingReport(
        PreCounselingReportResultActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private ImagePickerActivity injectImagePicker(ImagePickerActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private ProfileActivity injectProfile(ProfileActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private InformationActivity injectInformation(InformationActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private ProfileClientActivity injectProfileClient(ProfileClientActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private InstantCounselingActivity injectInstantCounseling(InstantCounselingActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private ProfileClientRealtimeActivity injectProfileClientRealtime(
        ProfileClientRealtimeActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members plus the singleton sound player manager.
     */
    private IntroChatBotActivity injectIntroChatBot(IntroChatBotActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      IntroChatBotActivity_MembersInjector.injectSoundPlayerManager(instance, (SoundPlayerController) SingletonCImpl.accessSoundPlayerManagerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Base members only.
     */
    private ProfileReviewWebActivity injectProfileReviewWeb(ProfileReviewWebActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private IntroPermissionActivity injectIntroPermission(IntroPermissionActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members, a new handler, scheme navigator id 11 and payments web id 29.
     */
    private PurchaseActivity injectPurchase(PurchaseActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      // The handler comes from UseCaseModule on each injection and is not cached.
      PurchaseActivityMembersInjector.injectUseCaseHandler(instance, UseCaseModule.INSTANCE.provideUseCaseHandler());
      PurchaseActivityMembersInjector.injectSchemeNavigator(instance, schemeNavigatorProvider.get());
      // The paymentsWebNavigatorProvider provider supplies the PaymentsWebDependencies value set on
      // PurchaseActivity.
      PurchaseActivityMembersInjector.injectPaymentsWebNavigator(instance, paymentsWebNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private LoginActivity injectLogin(LoginActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private RecommendActivity injectRecommend(RecommendActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private MallWebActivity injectMallWeb(MallWebActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private RecordWriteAnswerActivity injectRecordWriteAnswer(RecordWriteAnswerActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members plus a handler made per injection.
     */
    private MediaViewerActivity injectMediaViewer(MediaViewerActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      MediaViewerActivityMembersInjector.injectUseCaseHandler(instance, UseCaseModule.INSTANCE.provideUseCaseHandler());
      return instance;
    }

    /**
     * Base members only.
     */
    private RegisterCreditCardActivity injectRegisterCreditCard(
        RegisterCreditCardActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    // Gives other components access to the activity this component was built for.
    static Activity activityOf(ActivityCImpl activityCImpl) {
      // Returns the stored activity field.
      return activityCImpl.activity;
    }

    /**
     * Base members only.
     */
    private MedicineSelfCheckActivity injectMedicineSelfCheck(MedicineSelfCheckActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private RegisterNicknameActivity injectRegisterNickname(RegisterNicknameActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

      /**
       * Base members, the sound manager, a handler, three new use cases and twenty cached
       * navigators.
       */
      private ChatRoomActivity injectChatRoomActivity2(ChatRoomActivity instance) {
        ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
        ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
        ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
        ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
        ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
        ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
        ChatRoomActivity_MembersInjector.injectSoundPlayerManager(instance, (SoundPlayerController) SingletonCImpl.accessSoundPlayerManagerProvider(singletonCImpl).get());
        ChatRoomActivity_MembersInjector.injectUseCaseHandler(instance, UseCaseModule.INSTANCE.provideUseCaseHandler());
        // The upload, counseling-info and preview use cases are made fresh. The preview one also
        // gets its own repository.
        ChatRoomActivity_MembersInjector.injectUploadMediaUseCase(instance, SingletonCImpl.accessUploadMediaUseCase(singletonCImpl));
        ChatRoomActivity_MembersInjector.injectGetCounselingInfoUseCase(instance, SingletonCImpl.accessGetCounselingInfoUseCase(singletonCImpl));
        ChatRoomActivity_MembersInjector.injectSwitchRealtimePreviewUseCase(instance, SingletonCImpl.accessSwitchRealTimePreviewUseCase(singletonCImpl));
        // Navigators in order: ids 16, 17, 11, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 10, 12, 13,
        // 28, 29, 30, 31.
        ChatRoomActivity_MembersInjector.injectCounselingEapNavigator(instance, eapProvider.get());
        ChatRoomActivity_MembersInjector.injectCounselingSctNavigator(instance, sctProvider.get());
        ChatRoomActivity_MembersInjector.injectSchemeNavigator(instance, schemeNavigatorProvider.get());
        ChatRoomActivity_MembersInjector.injectPartnerWebSubNavigator(instance, partnerProvider.get());
        ChatRoomActivity_MembersInjector.injectInformationNavigator(instance, clientActivitiesProvider.get());
        ChatRoomActivity_MembersInjector.injectUserStartGuideNavigator(instance, clientActivitiesDetailProvider.get());
        ChatRoomActivity_MembersInjector.injectSelectPurchaseNavigator(instance, selectPurchaseProvider.get());
        ChatRoomActivity_MembersInjector.injectCouponNavigator(instance, couponNavigatorProvider.get());
        ChatRoomActivity_MembersInjector.injectRecommendNavigator(instance, recommendProvider.get());
        ChatRoomActivity_MembersInjector.injectCounselingCheckNavigator(instance, counselingCheckProvider.get());
        ChatRoomActivity_MembersInjector.injectCounselingCheckResultNavigator(instance, counselingCheckNavigator.get());
        ChatRoomActivity_MembersInjector.injectCounselingSummaryNavigator(instance, counselingSummaryNavigatorProvider.get());
        ChatRoomActivity_MembersInjector.injectMissionNavigator(instance, missionNavigatorProvider.get());
        ChatRoomActivity_MembersInjector.injectExtendedWebNavigator(instance, extendedWebNavigatorProvider.get());
        ChatRoomActivity_MembersInjector.injectNotePurchaseNavigator(instance, notePurchaseNavigatorProvider.get());
        ChatRoomActivity_MembersInjector.injectProfileClientNavigator(instance, profileClientNavigatorProvider.get());
        ChatRoomActivity_MembersInjector.injectTherapySpecialistNavigator(instance, therapySpecialistNavigatorProvider.get());
        ChatRoomActivity_MembersInjector.injectPaymentsWebNavigator(instance, paymentsWebNavigatorProvider.get());
        ChatRoomActivity_MembersInjector.injectCounselingCategoryNavigator(instance, categoryNavigator.get());
        ChatRoomActivity_MembersInjector.injectMediaViewerNavigator(instance, mediaViewerNavigatorProvider.get());
        return instance;
      }

      /**
       * No base members: only the share helper, id 34.
       */
      private MindKeyQuateRexActivity injectMindKeyQuateRexActivity2(
          MindKeyQuateRexActivity instance) {
        MindKeyQuateRexActivityMembersInjector.injectShareManager(instance, externalServiceProvider.get());
        return instance;
      }

      /**
       * Base members only.
       */
      private SupportActivity injectSupportActivity2(SupportActivity instance) {
        ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
        ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
        ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
        ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
        ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
        ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
        return instance;
      }

      /**
       * Base members, navigators 17, 30 and 11, room launcher id 6 and the sound manager.
       */
      private ClientCounselingActivity injectClientCounselingActivity2(
          ClientCounselingActivity instance) {
        ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
        ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
        ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
        ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
        ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
        ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
        ClientCounselingMembersInjector.injectCounselingSctNavigator(instance, sctProvider.get());
        ClientCounselingMembersInjector.injectCounselingCategoryNavigator(instance, categoryNavigator.get());
        ClientCounselingMembersInjector.injectSchemeNavigator(instance, schemeNavigatorProvider.get());
        // Id 6 builds ChatRoomLauncher from ids 7 and 8 on first use.
        ClientCounselingMembersInjector.injectCounselingRoom(instance, counselingRoomProvider.get());
        ClientCounselingMembersInjector.injectSoundPlayerManager(instance, (SoundPlayerController) SingletonCImpl.accessSoundPlayerManagerProvider(singletonCImpl).get());
        return instance;
      }

      /**
       * Base members only.
       */
      private MissionActivity injectMissionActivity2(MissionActivity instance) {
        ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
        ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
        ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
        ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
        ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
        ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
        return instance;
      }

      /**
       * Base members only.
       */
      private SupportWebActivity injectSupportWebActivity2(SupportWebActivity instance) {
        ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
        ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
        ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
        ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
        ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
        ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
        return instance;
      }

      /**
       * Base members only.
       */
      private ClientEmailAuthActivity injectClientEmailAuthActivity2(
          ClientEmailAuthActivity instance) {
        ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
        ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
        ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
        ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
        ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
        ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
        return instance;
      }

      /**
       * Only the hold navigator is set, through the NTBaseActivity injector. None of the token,
       * analytics or crashlytics fields are injected for this activity.
       */
      private NTAddMelroFenActivity injectNTAddMelroFenActivity2(
          NTAddMelroFenActivity instance) {
        NTBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
        return instance;
      }

      /**
       * Base members only.
       */
      private TherapySpecialistActivity injectTherapySpecialistActivity2(
          TherapySpecialistActivity instance) {
        ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
        ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
        ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
        ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
        ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
        ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
        return instance;
      }

      /**
       * Two-member ExtensionFragment base, room launcher id 6 and the sound manager.
       */
      private ClientMainActivity injectClientMainActivity2(ClientMainActivity instance) {
        ExtensionFragmentActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
        ExtensionFragmentActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
        ClientMainActivity_MembersInjector.injectMCounselingRoom(instance, counselingRoomProvider.get());
        ClientMainActivity_MembersInjector.injectSoundPlayerManager(instance, (SoundPlayerController) SingletonCImpl.accessSoundPlayerManagerProvider(singletonCImpl).get());
        return instance;
      }

      /**
       * Hold navigator only.
       */
      private NTAddRoutineSituationActivity injectNTAddRoutineSituationActivity2(
          NTAddRoutineSituationActivity instance) {
        NTBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
        return instance;
      }

      /**
       * Base members only.
       */
      private TherapySpecialistPaymentActivity injectTherapySpecialistPaymentActivity2(
          TherapySpecialistPaymentActivity instance) {
        ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
        ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
        ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
        ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
        ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
        ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
        return instance;
      }

      /**
       * Base members only; its view model gets repository id 7.
       */
      private ClientSettingActivity injectClientSettingActivity2(ClientSettingActivity instance) {
        ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
        ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
        ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
        ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
        ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
        ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
        return instance;
      }

      /**
       * Hold navigator, client detail navigator id 9 and the sound manager.
       */
      private NTClientMainActivity injectNTClientMainActivity2(NTClientMainActivity instance) {
        NTBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
        NTClientMainActivityMembersInjector.injectTrostClientDetailNavigator(instance, trostClientDetailNavigatorProvider.get());
        NTClientMainActivityMembersInjector.injectSoundPlayerManager(instance, (SoundPlayerController) SingletonCImpl.accessSoundPlayerManagerProvider(singletonCImpl).get());
        return instance;
      }

      /**
       * No base members: scheme navigator id 11 and share navigator id 39.
       */
      private TrostClientDetailActivity injectTrostClientDetailActivity2(
          TrostClientDetailActivity instance) {
        NavigatorMembersInjector.injectSchemeNavigator(instance, schemeNavigatorProvider.get());
        NavigatorMembersInjector.injectMindkeyQuateRexNavigator(instance, shareActivityNavigatorProvider.get());
        return instance;
      }

      /**
       * Base members only.
       */
      private ClientWebKeywordFilterActivity injectClientWebKeywordFilterActivity2(
          ClientWebKeywordFilterActivity instance) {
        ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
        ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
        ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
        ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
        ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
        ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
        return instance;
      }

      /**
       * Hold navigator, purchase navigator id 32 and legacy web id 33.
       */
      private NTCourseCounselingActivity injectNTCourseCounselingActivity2(
          NTCourseCounselingActivity instance) {
        NTBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
        NTCourseCounselingActivity_MembersInjector.injectPurchaseNavigator(instance, purchaseNavigatorProvider.get());
        NTCourseCounselingActivity_MembersInjector.injectWebNavigator(instance, webNavigatorProvider.get());
        return instance;
      }

      /**
       * Base members only.
       */
      private UpdateActivity injectUpdateActivity2(UpdateActivity instance) {
        ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
        ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
        ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
        ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
        ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
        ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
        return instance;
      }

      /**
       * Base members only.
       */
      private ClientWebPartnerLevelActivity injectClientWebPartnerLevelActivity2(
          ClientWebPartnerLevelActivity instance) {
        ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
        ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
        ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
        ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
        ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
        ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
        return instance;
      }

    /**
     * Base members only.
     */
    private WarningActivity injectWarningActivity2(WarningActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members, the sound manager, then ids 11, 12, 10 and 22.
     */
    private WebActivity injectWebActivity2(WebActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      WebActivityMembersInjector.injectSoundPlayerManager(instance, (SoundPlayerController) SingletonCImpl.accessSoundPlayerManagerProvider(singletonCImpl).get());
      WebActivityMembersInjector.injectSchemeNavigator(instance, schemeNavigatorProvider.get());
      WebActivityMembersInjector.injectNotePurchaseNavigator(instance, notePurchaseNavigatorProvider.get());
      WebActivityMembersInjector.injectExtendedWebNavigator(instance, extendedWebNavigatorProvider.get());
      WebActivityMembersInjector.injectCouponNavigator(instance, couponNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private CouponActivity injectCouponActivity2(CouponActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private ClientWebSearchFilterActivity injectClientWebSearchFilterActivity2(
        ClientWebSearchFilterActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private UserLikePartnerActivity injectUserLikePartnerActivity2(
        UserLikePartnerActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private UserModifyReserveActivity injectUserModifyReserveActivity2(
        UserModifyReserveActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private ContentsChannelActivity injectContentsChannelActivity2(
        ContentsChannelActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private UserStartGuideActivity injectUserStartGuideActivity2(UserStartGuideActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private CorporationAuthActivity injectCorporationAuthActivity2(
        CorporationAuthActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members only.
     */
    private CounselingSummaryActivity injectCounselingSummaryActivity2(
        CounselingSummaryActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base members plus counseling repository id 37.
     */
    private CounselingCheckActivity injectCounselingCheckActivity2(CounselingCheckActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      // The same repository is shared with both DalneFen view models.
      CounselingCheckActivity_MembersInjector.injectRepository(instance, (app.counseling.answer.CounselingRepository) SingletonCImpl.accessCounselingCheckRepositoryProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Base members only.
     */
    private WriteWorriedStoryActivity injectWriteWorriedStoryActivity2(
        WriteWorriedStoryActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Hold navigator only.
     */
    private NTIntroLoginActivity injectIntroLoginActivity(NTIntroLoginActivity instance) {
      NTBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Hold navigator only.
     */
    private NTEmailSignUpActivity injectEmailSignUpActivity(NTEmailSignUpActivity instance) {
      NTBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Hold navigator only.
     */
    private NTPhoneAuthActivity injectPhoneAuthActivity(NTPhoneAuthActivity instance) {
      NTBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Hold navigator plus the singleton sound manager.
     */
    private NTMivaRexActivity injectMivaRexActivity(NTMivaRexActivity instance) {
      NTBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      NTMivaRexActivityMembersInjector.injectSoundPlayerManager(instance, (SoundPlayerController) SingletonCImpl.accessSoundPlayerManagerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Hold navigator only.
     */
    private NTFinishRoutineActivity injectFinishRoutineActivity(NTFinishRoutineActivity instance) {
      NTBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Hold navigator only.
     */
    private NTTaldaDexActivity injectTaldaDexActivity(NTTaldaDexActivity instance) {
      NTBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Hold navigator only.
     */
    private NTFaceTimeActivity injectFaceTimeActivity(NTFaceTimeActivity instance) {
      NTBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    @Override
    public void injectAppleLoginActivity(AppleLoginActivity appleLoginActivity) {
      injectAppleLoginActivity2(appleLoginActivity);
    }

    @Override
    public void injectChatBotActivity(ChatBotActivity chatBotActivity) {
      injectChatBotActivity2(chatBotActivity);
    }

    @Override
    public void injectCategoryNewActivity(CategoryNewActivity categoryNewActivity) {
      injectCategoryNewActivity2(categoryNewActivity);
    }

    @Override
    public void injectAgreementInSignupActivity(
        AgreementInSignupActivity agreementInSignupActivity) {
      injectAgreementInSignupActivity2(agreementInSignupActivity);
    }

    @Override
    public ExtendedWebNavigator extendedWebNavigator() {
      // Returns cached id 10.
      return extendedWebNavigatorProvider.get();
    }

    @Override
    public PaymentsWebRoute paymentsWebNavigator() {
      // Returns cached id 29 as PaymentsWebRoute.
      return paymentsWebNavigatorProvider.get();
    }

    @Override
    public SkipNavigationRoute schemeNavigator() {
      // Returns cached id 11.
      return schemeNavigatorProvider.get();
    }

    @Override
    public UrlIntentRoute trostClientDetailNavigator() {
      // Returns cached id 9.
      return trostClientDetailNavigatorProvider.get();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // A new fragment builder per call, carrying this activity component.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // A new view builder per call.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory each call from the key map and a fresh ViewModelCBuilder.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
          new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder per call. Each view-model component it makes builds new view models.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    // Marks which view models are provided, keyed lazily by class name.
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Keys are class names stored as strings, and LazyClassKeyMap maps lookups by Class back to
      // those names. The view-model classes therefore need not be loaded just to build this
      // map. The expected size of 8 matches the eight entries. ImmutableMap's build() throws
      // IllegalArgumentException if two entries share a key name, so every lazy key must be
      // distinct. Each value is whatever the key factory's analyticsProvider() returns, boxed with
      // Boolean.valueOf.
      return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(8)
          .put(ClientSettingLazyKeysAlt.lazyClassKeyName, Boolean.valueOf(DefaultTrueProvider.provide()))
          .put(DalneFenLazyKeyCopy.lazyClassKeyName, Boolean.valueOf(DalneFenFeature.provide()))
          .put(DalneFenActivityKeyRegistry.lazyClassKeyName, Boolean.valueOf(EapFlagProvider.provide()))
          .put(AlarmLazyKeyTwo.lazyClassKeyName, Boolean.valueOf(AlarmFeatureProvider.provide()))
          .put(ShareKeys.lazyClassKeyName, Boolean.valueOf(ShareAvailability.provide()))
          .put(app.alarm2.Alarm2LazyKeys.lazyClassKeyName, Boolean.valueOf(AlarmFeatureProvider.provide()))
          .put(SoundPlayerLazyClassKeyB.lazyClassKeyName, Boolean.valueOf(SoundPlayerFeatureFlag.provide()))
          .put(app.webview.LazyClassKeyConstantsAlt.lazyClassKeyName, Boolean.valueOf(app.webview.FeatureToggleProvider.provide()))
          .build());
    }
      /**
     * Builds the activity-scoped binding of the given id; each provider field above is wrapped in
     * DoubleCheck, so one instance is built per activity component.
     */
    private static final class ActivityProvider<T> implements Provider<T> {
      /**
       * Read by cases that call singleton access methods; none of the shown cases do.
       */
      private final SingletonCImpl singletonCImpl;
      private final ActivityRetainedCImpl activityRetainedCImpl;
      private final ActivityCImpl activityCImpl;
      /**
       * Fixed at construction and used to select one case.
       */
      private final int id;

      ActivityProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Ids 0 to 39 are handled.
        switch (id) {
          case 0:
            // The token repository comes from a static module function and does not depend on the
            // activity.
            return (T) app.core.ProviderModule.provideTokenDataRepository();
          case 1:
            // Analytics is obtained with this component's activity as its context.
            return (T) com.google.firebase.analytics.FirebaseAnalytics.getInstance(activityCImpl.activity);
          case 2:
            return (T) com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();
          case 3:
            // Every ActivityCImpl gets the same static INSTANCE object.
            return (T) app.headbar.HeadBarScroller.INSTANCE;
          case 4:
            return (T) new com.peldator.trost2.newtrost.scene.intro.view.IntroNavigator(activityCImpl.activity);
          case 5:
            return (T) new com.peldator.trost2.domain.view.lockScreen.ActivityNavigator(activityCImpl.activity);
          case 6:
            // Reads ids 7 and 8 through this component's fields, so the launcher shares them with
            // other users of those providers.
            return (T) new app.counseling.chat.ChatRoomLauncher(activityCImpl.activity, activityCImpl.chatRoomProvider.get(), activityCImpl.channelRepo.get());
          case 7:
            return (T) new com.peldator.trost2.feature.counseling.chat.chatroom.ChatRoomNavigator(activityCImpl.activity);
          case 8:
            return (T) new com.peldator.trost2.domain.channel.ChannelNavigator(activityCImpl.activity);
          case 9:
            return (T) new com.peldator.trost2.feature.webview.detail.TrostClientNavigator(activityCImpl.activity);
          case 10:
            return (T) new com.peldator.trost2.feature.webview.extend.ExtendedWebNavigator(activityCImpl.activity);
          case 11:
            return (T) new com.peldator.trost2.domain.deeplink.SchemeDependencies(activityCImpl.activity);
          case 12:
            return (T) new com.peldator.trost2.feature.purchase.purchasenote.PurchaseNoteNavigator(activityCImpl.activity);
          case 13:
            return (T) new com.peldator.trost2.domain.profilepartner.ProfileDependencies(activityCImpl.activity);
          case 14:
            return (T) new com.peldator.trost2.domain.mental.SyveVoPostNavigator(activityCImpl.activity);
          case 15:
            return (T) new com.peldator.trost2.domain.mental.SyveVoBoardNavigator(activityCImpl.activity);
          case 16:
            return (T) new com.peldator.trost2.feature.counseling.eap.DalneFenNavigator(activityCImpl.activity);
          case 17:
            return (T) new com.peldator.trost2.feature.counseling.sct.SctDependencies(activityCImpl.activity);
          case 18:
            return (T) new com.peldator.trost2.domain.partner.PartnerNavigator(activityCImpl.activity);
          case 19:
            // Builds the Impl class behind InformationNavigator.
            return (T) new com.peldator.trost2.domain.client.activities.InformationNavigatorImpl(activityCImpl.activity);
          case 20:
            return (T) new com.peldator.trost2.domain.client.activities.UserStartGuideNavigatorImpl(activityCImpl.activity);
          case 21:
            return (T) new com.peldator.trost2.feature.purchase.selectpurchase.SelectPurchaseDependencies(activityCImpl.activity);
          case 22:
            return (T) new com.peldator.trost2.domain.coupon.CouponNavigator(activityCImpl.activity);
          case 23:
            return (T) new com.peldator.trost2.domain.recommend.RecommendDependencies(activityCImpl.activity);
          case 24:
            return (T) new com.peldator.trost2.domain.counselingcheck.CounselingCheckDependencies(activityCImpl.activity);
          case 25:
            return (T) new com.peldator.trost2.domain.counselingcheck.CounselingCheckResultDependencies(activityCImpl.activity);
          case 26:
            return (T) new com.peldator.trost2.domain.summary.CounselingSummaryDependencies(activityCImpl.activity);
          case 27:
            return (T) new com.peldator.trost2.domain.mission.MissionDependencies(activityCImpl.activity);
          case 28:
            return (T) new com.peldator.trost2.domain.therapyspecialist.TherapySpecialistDependencies(activityCImpl.activity);
          case 29:
            return (T) new com.peldator.trost2.feature.purchase.web.PaymentsWebDependencies(activityCImpl.activity);
          case 30:
            return (T) new com.peldator.trost2.feature.counseling.category.ui.CategoryNavigator(activityCImpl.activity);
          case 31:
            return (T) new com.peldator.trost2.feature.counseling.chat.mediaviewer.MediaViewerNavigator(activityCImpl.activity);
          case 32:
            return (T) new com.peldator.trost2.feature.purchase.purchase.PurchaseNavigator(activityCImpl.activity);
          case 33:
            return (T) new com.peldator.trost2.feature.webview.legacy.LegacyWebNavigator(activityCImpl.activity);
          case 34:
            return (T) new app.helper.SnsSharer(activityCImpl.activity);
          case 35:
            return (T) new com.peldator.trost2.domain.support.SupportDependencies(activityCImpl.activity);
          case 36:
            return (T) new com.peldator.trost2.domain.client.main.MainNavigator(activityCImpl.activity);
          case 37:
            return (T) new com.peldator.trost2.feature.search.SearchDependencies(activityCImpl.activity);
          case 38:
            return (T) new com.peldator.trost2.domain.choicepartner.ChoicePartnerDependencies(activityCImpl.activity);
          case 39:
            return (T) new com.peldator.trost2.feature.main.word.share.ShareActivityNavigator(activityCImpl.activity);
          default:
            // Any id above 39 throws AssertionError.
            throw new AssertionError(id);
        }
      }
    }
  }
}
