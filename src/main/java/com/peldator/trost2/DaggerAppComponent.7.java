package com.peldator.trost2;

import android.app.Service;
import android.view.View;
import androidx.lifecycle.SavedStateHandle;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;
import com.peldator.trost2.domain.choicepartner.ClientWebKeywordFilterActivity;
import com.peldator.trost2.domain.choicepartner.ClientWebPartnerLevelActivity;
import com.peldator.trost2.domain.client.ClientEmailAuthActivity;
import com.peldator.trost2.domain.client.activities.InformationNavigator;
import com.peldator.trost2.domain.client.activities.UserStartGuideNavigator;
import com.peldator.trost2.domain.client.main.ClientMainActivity;
import com.peldator.trost2.domain.client.main.ClientMainActivity_MembersInjector;
import com.peldator.trost2.domain.client.main.MainNavigator;
import com.peldator.trost2.domain.client.setting.ClientSettingActivity;
import com.peldator.trost2.domain.client.setting.activities.UpdateActivity;
import com.peldator.trost2.domain.counselingcheck.CounselingCheckDependencies;
import com.peldator.trost2.domain.counselingcheck.CounselingCheckResultDependencies;
import com.peldator.trost2.domain.coupon.CouponNavigator;
import com.peldator.trost2.domain.deeplink.SchemeDependencies;
import com.peldator.trost2.domain.mental.SyveVoPostNavigator;
import com.peldator.trost2.domain.mission.MissionActivity;
import com.peldator.trost2.domain.mission.MissionDependencies;
import com.peldator.trost2.domain.partner.PartnerNavigator;
import com.peldator.trost2.domain.profilepartner.ProfileDependencies;
import com.peldator.trost2.domain.recommend.RecommendDependencies;
import com.peldator.trost2.domain.setting.SupportActivity;
import com.peldator.trost2.domain.summary.CounselingSummaryDependencies;
import com.peldator.trost2.domain.support.SupportWebActivity;
import com.peldator.trost2.domain.therapyspecialist.TherapySpecialistActivity;
import com.peldator.trost2.domain.therapyspecialist.TherapySpecialistDependencies;
import com.peldator.trost2.domain.therapyspecialist.TherapySpecialistPaymentActivity;
import com.peldator.trost2.domain.view.lockScreen.ActivityNavigator;
import com.peldator.trost2.feature.counseling.category.ui.CategoryNavigator;
import com.peldator.trost2.feature.counseling.chat.chatroom.ChatRoomActivity;
import com.peldator.trost2.feature.counseling.chat.chatroom.ChatRoomActivity_MembersInjector;
import com.peldator.trost2.feature.counseling.chat.mediaviewer.MediaViewerNavigator;
import com.peldator.trost2.feature.counseling.course.NTCourseCounselingActivity;
import com.peldator.trost2.feature.counseling.course.NTCourseCounselingActivity_MembersInjector;
import com.peldator.trost2.feature.counseling.eap.DalneFenNavigator;
import com.peldator.trost2.feature.counseling.my.ClientCounselingActivity;
import com.peldator.trost2.feature.counseling.my.ClientCounselingMembersInjector;
import com.peldator.trost2.feature.counseling.sct.SctDependencies;
import com.peldator.trost2.feature.main.word.share.MindKeyQuateRexActivity;
import com.peldator.trost2.feature.main.word.share.MindKeyQuateRexActivityMembersInjector;
import com.peldator.trost2.feature.main.word.share.ShareActivityNavigator;
import com.peldator.trost2.feature.purchase.purchase.PurchaseNavigator;
import com.peldator.trost2.feature.purchase.purchasenote.PurchaseNoteNavigator;
import com.peldator.trost2.feature.purchase.selectpurchase.SelectPurchaseDependencies;
import com.peldator.trost2.feature.purchase.web.PaymentsWebDependencies;
import com.peldator.trost2.feature.search.SearchDependencies;
import com.peldator.trost2.feature.soundplayer.service.SoundPlayerService;
import com.peldator.trost2.feature.webview.detail.TrostClientDetailActivity;
import com.peldator.trost2.feature.webview.detail.TrostClientNavigator;
import com.peldator.trost2.feature.webview.extend.ExtendedWebNavigator;
import com.peldator.trost2.feature.webview.legacy.LegacyWebNavigator;
import com.peldator.trost2.newtrost.scene.clientmain.view.NTClientMainActivity;
import com.peldator.trost2.newtrost.scene.clientmain.view.NTClientMainActivity_MembersInjector;
import com.peldator.trost2.newtrost.scene.intro.view.IntroLoginNavigator;
import com.peldator.trost2.newtrost.scene.routine.addroutinealarm.view.NTAddMelroFenActivity;
import com.peldator.trost2.newtrost.scene.routine.addroutinesituation.view.NTAddRoutineSituationActivity;
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector;
import com.peldator.trost2.shared.feature.base.extended.ExtensionFragmentActivityMembersInjector;
import app.counseling.chat.ChatRoomLauncher;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import di.UseCaseHandlerModule_ProvideUseCaseHandlerFactory;
import app.headbar.HeadBarScroller;
import playback.SoundPlayerServiceMembersInjector;
import sheet.BottomSheetMembersInjector;
import app.helper.SnsSharer;
import sound.command.PlayerConnection;
import app.sound2.SoundPlayerController;
import app.webview.NavigatorMembersInjector;

  public final class DaggerAppComponent {

    /**
     * Service-level component. Its only binding work is members injection of SoundPlayerService,
     * and everything it needs comes from the singleton component.
     */
    private static final class ServiceCImpl extends ServiceC {
      /**
       * Self reference kept so that child parts of this component can refer to it the same way
       * they refer to their parents.
       */
      private final ServiceCImpl serviceCImpl = this;

      private final SingletonCImpl singletonCImpl;

      /**
       * Sets the connection first and then the navigator, and returns the same instance so the
       * call can be chained. Both values are read from the singleton component, so this service
       * component adds no state of its own.
       */
      private SoundPlayerService injectService(SoundPlayerService instance) {
        // The singleton getter returns an untyped provider, so the cast is required. A change in
        // the bound type shows up as a ClassCastException when the service is injected, not at
        // build time.
        SoundPlayerServiceMembersInjector.injectConnection(instance, (PlayerConnection) SingletonCImpl.getConnectionProvider(singletonCImpl).get());
        SoundPlayerServiceMembersInjector.injectSoundPlayerNavigator(instance, SingletonCImpl.getSoundPlayerNavigator(singletonCImpl));
        return instance;
      }

      @Override
      public void injectSoundPlayerService(SoundPlayerService soundPlayerService) {
        injectService(soundPlayerService);
      }

      /**
       * Only the singleton component is kept. The Service argument is accepted so the builder's
       * required value has somewhere to go.
       */
      private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
        this.singletonCImpl = singletonCImpl;
      }
    }

    /**
     * View-level component. It holds its three parents so that bindings at this level can reach
     * activity, retained and singleton bindings.
     */
    private static final class ViewCImpl extends ViewC {
      private final ViewCImpl viewCImpl = this;

      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      /**
       * The View argument is not stored; only the parent components are.
       */
      private ViewCImpl(
          SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl,
          View viewParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
      }
    }

    /**
     * Collects the one required Service before a ServiceCImpl can be created.
     */
    private static final class ServiceComponentBuilder implements ServiceC.Builder {
      private Service service;

      private final SingletonCImpl singletonCImpl;

      private ServiceComponentBuilder(SingletonCImpl singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
      }

      @Override
      public ServiceC build() {
        // Throws IllegalStateException if service(...) was never called, so a component cannot be
        // built without its Service.
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceCImpl(singletonCImpl, service);
      }

      @Override
      public ServiceComponentBuilder service(Service arg0) {
        // Dagger's checkNotNull rejects null with a NullPointerException right here, so build()
        // only ever sees a non-null Service or no call at all. Calling it again replaces the
        // earlier value.
        this.service = Preconditions.checkNotNull(arg0);
        return this;
      }
    }

    /**
     * Collects the two values every view model component needs. Both setters must be called before
     * build().
     */
    private static final class ViewModelCBuilder implements ViewModelC.Builder {
      private SavedStateHandle savedStateHandle;

      private ViewModelLifecycle viewModelLifecycle;

      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private ViewModelCBuilder(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      @Override
      public ViewModelC build() {
        // Both the handle and the lifecycle must be supplied before build(). A missing one fails
        // here with IllegalStateException, not later inside a view model.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
      }

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        // Null is rejected with NullPointerException. Repeated calls overwrite the stored handle,
        // and the builder is returned for chaining.
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        // Same rule as savedStateHandle: null throws, and the last value set wins.
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
      }
    }

    private static final class ActivityCImpl extends ActivityC {
      private final SingletonCImpl singletonCImpl;

      /**
       * These fields are not final, and every inject method below calls get() on them, so all of
       * them must be assigned before any activity is injected. Otherwise the first get() throws a
       * NullPointerException.
       */
      private Provider<PurchaseNavigator> injectEmotionScannerListActivityProvider;

      private Provider<LegacyWebNavigator> webNavigatorProvider;

      private Provider<MainNavigator> clientMainProvider;

      private Provider<ShareActivityNavigator> shareNavigatorProvider;

      private Provider<TokenDataSourceWrapper> tokenRepoProvider;

      private Provider<FirebaseAnalytics> analyticsProvider;

      private Provider<FirebaseCrashlytics> crashlyticsProvider;

      private Provider<HeadBarScroller> headHelperProvider;

      private Provider<IntroLoginNavigator> ntIntroLoginNavigatorProvider;

      private Provider<ActivityNavigator> holdNavigatorProvider;

      private Provider<ChatRoomLauncher> counselingRoomProvider;

      private Provider<TrostClientNavigator> trostClientDetailNavigatorProvider;

      private Provider<ExtendedWebNavigator> extendedWebNavigatorProvider;

      private Provider<SchemeDependencies> schemeNavigatorProvider;

      private Provider<PurchaseNoteNavigator> notePurchaseNavigatorProvider;

      private Provider<ProfileDependencies> profileClientNavigatorProvider;

      private Provider<SyveVoPostNavigator> mentalRepo;

      private Provider<DalneFenNavigator> eapProvider;

      private Provider<SctDependencies> sctProvider;

      private Provider<PartnerNavigator> partnerProvider;

      private Provider<InformationNavigator> clientActivitiesProvider;

      private Provider<UserStartGuideNavigator> clientActivitiesDetailProvider;

      private Provider<SelectPurchaseDependencies> selectPurchaseNavigatorProvider;

      private Provider<CouponNavigator> couponNavigatorProvider;

      private Provider<RecommendDependencies> recommendProvider;

      private Provider<CounselingCheckDependencies> counselingCheckProvider;

      private Provider<CounselingCheckResultDependencies> counselingCheckNavigator;

      private Provider<CounselingSummaryDependencies> counselingSummaryNavigatorProvider;

      private Provider<MissionDependencies> missionNavigatorProvider;

      private Provider<TherapySpecialistDependencies> therapySpecialistNavigatorProvider;

      private Provider<PaymentsWebDependencies> paymentsWebNavigatorProvider;

      private Provider<CategoryNavigator> categoryNavigator;

      /**
       * This field holds the MediaViewerNavigator passed to the chat room, whatever its name says.
       */
      private Provider<MediaViewerNavigator> injectEmotionRecordsQnaDetailActivityProvider;

      private Provider<SnsSharer> externalServiceProvider;

      private Provider<SearchDependencies> searchNavigator;

      /**
       * Fields declared by the shared base activity are set first, then those declared by
       * ChatRoomActivity. Every get() runs at injection time. If one provider throws, the fields
       * set before it stay set and the activity is left partly injected.
       */
      private ChatRoomActivity injectChatRoomActivity2(ChatRoomActivity instance) {
        ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
        ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
        ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
        ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
        ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
        ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
        // The singleton getter returns an untyped provider, so this cast restores the type. If
        // that binding ever yields something other than a SoundPlayerController, the cast throws
        // ClassCastException here, during injection.
        ChatRoomActivity_MembersInjector.injectSoundPlayerManager(instance, (SoundPlayerController) SingletonCImpl.getSoundPlayerManagerProvider(singletonCImpl).get());
        // This value comes from a static factory call on each injection, not from a provider
        // field, so every ChatRoomActivity gets the result of its own call.
        ChatRoomActivity_MembersInjector.injectUseCaseHandler(instance, UseCaseHandlerModule_ProvideUseCaseHandlerFactory.provideUseCaseHandler());
        ChatRoomActivity_MembersInjector.injectUploadMediaUseCase(instance, SingletonCImpl.getUploadMediaUseCase(singletonCImpl));
        ChatRoomActivity_MembersInjector.injectGetCounselingInfoUseCase(instance, SingletonCImpl.getCounselingInfoUseCase(singletonCImpl));
        ChatRoomActivity_MembersInjector.injectSwitchRealtimePreviewUseCase(instance, SingletonCImpl.getSwitchRealtimePreviewUseCase(singletonCImpl));
        ChatRoomActivity_MembersInjector.injectCounselingEapNavigator(instance, eapProvider.get());
        ChatRoomActivity_MembersInjector.injectCounselingSctNavigator(instance, sctProvider.get());
        ChatRoomActivity_MembersInjector.injectSchemeNavigator(instance, schemeNavigatorProvider.get());
        ChatRoomActivity_MembersInjector.injectPartnerWebSubNavigator(instance, partnerProvider.get());
        ChatRoomActivity_MembersInjector.injectInformationNavigator(instance, clientActivitiesProvider.get());
        ChatRoomActivity_MembersInjector.injectUserStartGuideNavigator(instance, clientActivitiesDetailProvider.get());
        ChatRoomActivity_MembersInjector.injectSelectPurchaseNavigator(instance, selectPurchaseNavigatorProvider.get());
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
        ChatRoomActivity_MembersInjector.injectMediaViewerNavigator(instance, injectEmotionRecordsQnaDetailActivityProvider.get());
        return instance;
      }

      /**
       * This activity gets only its share helper, with none of the base activity fields that most
       * other screens receive.
       */
      private MindKeyQuateRexActivity injectMindKeyQuateRexActivity2(
          MindKeyQuateRexActivity instance) {
        MindKeyQuateRexActivityMembersInjector.injectShareManager(instance, externalServiceProvider.get());
        return instance;
      }

      /**
       * This six-call block is repeated for every activity that extends the shared base activity.
       * A field added to or removed from that base needs the same change in each copy.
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
       * Base activity fields come first, then five fields declared by ClientCounselingActivity,
       * including the sound controller cast from the singleton provider.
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
        ClientCounselingMembersInjector.injectCounselingRoom(instance, counselingRoomProvider.get());
        // The controller comes from the singleton component, not from an activity-level field, so
        // a cast is needed again.
        ClientCounselingMembersInjector.injectSoundPlayerManager(instance, (SoundPlayerController) SingletonCImpl.getSoundPlayerManagerProvider(singletonCImpl).get());
        return instance;
      }

      private MissionActivity injectMissionActivity2(MissionActivity instance) {
        ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
        ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
        ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
        ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
        ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
        ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
        return instance;
      }

      private SupportWebActivity injectSupportWebActivity2(SupportWebActivity instance) {
        ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
        ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
        ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
        ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
        ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
        ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
        return instance;
      }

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
       * Only the hold navigator is set, through the bottom sheet injector. None of the token,
       * analytics or crashlytics fields are injected for this activity.
       */
      private NTAddMelroFenActivity injectNTAddMelroFenActivity2(
          NTAddMelroFenActivity instance) {
        BottomSheetMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
        return instance;
      }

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
       * This screen goes through the fragment activity injector, which sets only the token
       * repository and the hold navigator, not the analytics, crashlytics, head helper or intro
       * login fields.
       */
      private ClientMainActivity injectClientMainActivity2(ClientMainActivity instance) {
        ExtensionFragmentActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
        ExtensionFragmentActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
        ClientMainActivity_MembersInjector.injectMCounselingRoom(instance, counselingRoomProvider.get());
        // The sound controller is read from the singleton component, as in the other screens that
        // take one.
        ClientMainActivity_MembersInjector.injectSoundPlayerManager(instance, (SoundPlayerController) SingletonCImpl.getSoundPlayerManagerProvider(singletonCImpl).get());
        return instance;
      }

      /**
       * Same single hold navigator field as the alarm screen above.
       */
      private NTAddRoutineSituationActivity injectNTAddRoutineSituationActivity2(
          NTAddRoutineSituationActivity instance) {
        BottomSheetMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
        return instance;
      }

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
       * Bottom sheet base field first, then the detail navigator and the sound controller declared
       * by NTClientMainActivity.
       */
      private NTClientMainActivity injectNTClientMainActivity2(NTClientMainActivity instance) {
        BottomSheetMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
        NTClientMainActivity_MembersInjector.injectTrostClientDetailNavigator(instance, trostClientDetailNavigatorProvider.get());
        NTClientMainActivity_MembersInjector.injectSoundPlayerManager(instance, (SoundPlayerController) SingletonCImpl.getSoundPlayerManagerProvider(singletonCImpl).get());
        return instance;
      }

      /**
       * Only the two navigator fields are set, through the web view injector, with no base
       * activity fields.
       */
      private TrostClientDetailActivity injectTrostClientDetailActivity2(
          TrostClientDetailActivity instance) {
        NavigatorMembersInjector.injectSchemeNavigator(instance, schemeNavigatorProvider.get());
        NavigatorMembersInjector.injectMindkeyQuateRexNavigator(instance, shareNavigatorProvider.get());
        return instance;
      }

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
       * Bottom sheet base field first, then the purchase and legacy web navigators declared by
       * NTCourseCounselingActivity.
       */
      private NTCourseCounselingActivity injectNTCourseCounselingActivity2(
          NTCourseCounselingActivity instance) {
        BottomSheetMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
        // The field name does not match the type it holds. The value injected here is a
        // PurchaseNavigator.
        NTCourseCounselingActivity_MembersInjector.injectPurchaseNavigator(instance, injectEmotionScannerListActivityProvider.get());
        NTCourseCounselingActivity_MembersInjector.injectWebNavigator(instance, webNavigatorProvider.get());
        return instance;
      }

      private UpdateActivity injectUpdateActivity2(UpdateActivity instance) {
        ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
        ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
        ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
        ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
        ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
        ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
        return instance;
      }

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
    }
  }
