/*
 * Fills the dependency fields of a ChatRoomActivity from 31 Dagger providers held by one
 * MembersInjector. The constructor, or the static create factory that forwards to it, stores the
 * providers in a fixed positional order. injectMembers then pulls one value from each provider and
 * writes it into the activity. The first six values go through ExtendedActivityMembersInjector
 * into the fields of the base activity. The remaining 25 go through this class's own static inject
 * methods, which assign straight to package-visible fields of ChatRoomActivity. The injector keeps
 * no state beyond its providers, so one instance can fill any number of activities.
 */
package com.peldator.trost2.feature.counseling.chat.chatroom;

import app.headbar.HeadBarScroller;

import scheduler.UseCaseHandler;

import app.screen.SkipNavigationRoute;
import app.screen.ReadOnlySaveIntentRoute;
import app.screen.CounselingIntentRoute;
import app.screen.SctSubmitRoute;
import screen.ExtendedWebRoute;
import screen.PaymentsWebRoute;
import screen.ScreenNavigator;
import screen.ScreenRoute;
import app.navigation2.Navigator;
import app.screen.NotePurchaseNavigator;
import app.screen.PartnerWebSubNavigator;
import app.screen.ProfileClientNavigator;
import com.peldator.trost2.domain.client.activities.InformationNavigator;
import com.peldator.trost2.domain.client.activities.UserStartGuideNavigator;
import com.peldator.trost2.feature.counseling.chat.mediaviewer.MediaViewerNavigator;
import app.screen.HoldNavigator;
import app.screen.NtIntroLoginNavigator;

import app.sound2.SoundPlayerController;
import velnelio.UploadMediaUseCase;
import app.counseling6.LoadCounselingInfoUseCase;
import app.counseling.preview.SwitchRealTimePreviewUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector;

/**
 * Implements Dagger's MembersInjector for ChatRoomActivity, so a caller holding only that
 * interface can fill an existing activity without knowing the 31 provider types. Every field is
 * final and set once in the constructor, so an instance is never rewired after creation; to change
 * a binding, build a new injector.
 */
public final class ChatRoomActivity_MembersInjector implements MembersInjector<ChatRoomActivity> {
    /**
     * The six providers from here through holdNavigatorProvider serve fields declared on the base
     * activity, not on ChatRoomActivity. injectMembers hands their values to
     * ExtendedActivityMembersInjector rather than to a setter in this class.
     */
    private final Provider<TokenDataSourceWrapper> tokenRepoProvider;

    private final Provider<FirebaseAnalytics> analyticsProvider;

    private final Provider<FirebaseCrashlytics> crashlyticsProvider;

    private final Provider<HeadBarScroller> headHelperProvider;

    private final Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider;

    private final Provider<HoldNavigator> holdNavigatorProvider;

    /**
     * From here to the end of the list, each provider pairs with one static inject method below
     * and with one ChatRoomActivity field of the same name minus the Provider suffix.
     */
    private final Provider<SoundPlayerController> soundPlayerManagerProvider;

    private final Provider<UseCaseHandler> useCaseHandlerProvider;

    /**
     * Like the rest, the use case and handler providers are read once per injectMembers call.
     * Whether each read yields a new object or a shared one depends on the binding behind the
     * provider, not on this class.
     */
    private final Provider<UploadMediaUseCase> uploadMediaUseCaseProvider;

    private final Provider<LoadCounselingInfoUseCase> getCounselingInfoUseCaseProvider;

    private final Provider<SwitchRealTimePreviewUseCase> switchRealtimePreviewUseCaseProvider;

    /**
     * The providers from counselingEapNavigatorProvider through mediaViewerNavigatorProvider carry
     * route and navigator objects. Each is only stored and handed on; this class never calls into
     * any of them.
     */
    private final Provider<CounselingIntentRoute> counselingEapNavigatorProvider;

    private final Provider<SctSubmitRoute> counselingSctNavigatorProvider;

    private final Provider<SkipNavigationRoute> schemeNavigatorProvider;

    private final Provider<PartnerWebSubNavigator> partnerWebSubNavigatorProvider;

    private final Provider<InformationNavigator> informationNavigatorProvider;

    private final Provider<UserStartGuideNavigator> userStartGuideNavigatorProvider;

    /**
     * Four providers share the type Navigator: select purchase, coupon, counseling check and
     * counseling check result. The compiler therefore cannot catch two of them swapped in the
     * constructor or in the create call, and each reaches the right field only through its
     * position in the argument list.
     */
    private final Provider<Navigator> selectPurchaseNavigatorProvider;

    private final Provider<Navigator> couponNavigatorProvider;

    /**
     * The same positional care applies to two more pairs. recommendNavigatorProvider and
     * counselingSummaryNavigatorProvider are both ScreenNavigator, and missionNavigatorProvider
     * and therapySpecialistNavigatorProvider are both ScreenRoute.
     */
    private final Provider<ScreenNavigator> recommendNavigatorProvider;

    private final Provider<Navigator> counselingCheckNavigatorProvider;

    private final Provider<Navigator> counselingCheckResultNavigatorProvider;

    private final Provider<ScreenNavigator> counselingSummaryNavigatorProvider;

    private final Provider<ScreenRoute> missionNavigatorProvider;

    private final Provider<ExtendedWebRoute> extendedWebNavigatorProvider;

    private final Provider<NotePurchaseNavigator> notePurchaseNavigatorProvider;

    private final Provider<ProfileClientNavigator> profileClientNavigatorProvider;

    private final Provider<ScreenRoute> therapySpecialistNavigatorProvider;

    private final Provider<PaymentsWebRoute> paymentsWebNavigatorProvider;

    private final Provider<ReadOnlySaveIntentRoute> counselingCategoryNavigatorProvider;

    private final Provider<MediaViewerNavigator> mediaViewerNavigatorProvider;

    /**
     * Stores each provider argument in the field of the same name and resolves nothing. No
     * provider's get is called until injectMembers runs, so building the injector creates none of
     * the dependencies, and a provider that would fail only fails at injection time.
     */
    public ChatRoomActivity_MembersInjector(Provider<TokenDataSourceWrapper> tokenRepoProvider,
                                            Provider<FirebaseAnalytics> analyticsProvider, Provider<FirebaseCrashlytics> crashlyticsProvider,
                                            Provider<HeadBarScroller> headHelperProvider,
                                            Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
                                            Provider<HoldNavigator> holdNavigatorProvider,
                                            Provider<SoundPlayerController> soundPlayerManagerProvider,
                                            Provider<UseCaseHandler> useCaseHandlerProvider,
                                            Provider<UploadMediaUseCase> uploadMediaUseCaseProvider,
                                            Provider<LoadCounselingInfoUseCase> getCounselingInfoUseCaseProvider,
                                            Provider<SwitchRealTimePreviewUseCase> switchRealtimePreviewUseCaseProvider,
                                            Provider<CounselingIntentRoute> counselingEapNavigatorProvider,
                                            Provider<SctSubmitRoute> counselingSctNavigatorProvider,
                                            Provider<SkipNavigationRoute> schemeNavigatorProvider,
                                            Provider<PartnerWebSubNavigator> partnerWebSubNavigatorProvider,
                                            Provider<InformationNavigator> informationNavigatorProvider,
                                            Provider<UserStartGuideNavigator> userStartGuideNavigatorProvider,
                                            Provider<Navigator> selectPurchaseNavigatorProvider,
                                            Provider<Navigator> couponNavigatorProvider,
                                            Provider<ScreenNavigator> recommendNavigatorProvider,
                                            Provider<Navigator> counselingCheckNavigatorProvider,
                                            Provider<Navigator> counselingCheckResultNavigatorProvider,
                                            Provider<ScreenNavigator> counselingSummaryNavigatorProvider,
                                            Provider<ScreenRoute> missionNavigatorProvider,
                                            Provider<ExtendedWebRoute> extendedWebNavigatorProvider,
                                            Provider<NotePurchaseNavigator> notePurchaseNavigatorProvider,
                                            Provider<ProfileClientNavigator> profileClientNavigatorProvider,
                                            Provider<ScreenRoute> therapySpecialistNavigatorProvider,
                                            Provider<PaymentsWebRoute> paymentsWebNavigatorProvider,
                                            Provider<ReadOnlySaveIntentRoute> counselingCategoryNavigatorProvider,
                                            Provider<MediaViewerNavigator> mediaViewerNavigatorProvider) {

        // Only the references are copied. A null provider is stored as is and surfaces as a
        // NullPointerException when injectMembers calls get on it.
        this.tokenRepoProvider = tokenRepoProvider;
        this.analyticsProvider = analyticsProvider;
        this.crashlyticsProvider = crashlyticsProvider;
        this.headHelperProvider = headHelperProvider;
        this.ntIntroLoginNavigatorProvider = ntIntroLoginNavigatorProvider;
        this.holdNavigatorProvider = holdNavigatorProvider;
        this.soundPlayerManagerProvider = soundPlayerManagerProvider;
        this.useCaseHandlerProvider = useCaseHandlerProvider;
        this.uploadMediaUseCaseProvider = uploadMediaUseCaseProvider;
        this.getCounselingInfoUseCaseProvider = getCounselingInfoUseCaseProvider;
        this.switchRealtimePreviewUseCaseProvider = switchRealtimePreviewUseCaseProvider;
        this.counselingEapNavigatorProvider = counselingEapNavigatorProvider;
        this.counselingSctNavigatorProvider = counselingSctNavigatorProvider;
        this.schemeNavigatorProvider = schemeNavigatorProvider;
        this.partnerWebSubNavigatorProvider = partnerWebSubNavigatorProvider;
        this.informationNavigatorProvider = informationNavigatorProvider;
        this.userStartGuideNavigatorProvider = userStartGuideNavigatorProvider;
        this.selectPurchaseNavigatorProvider = selectPurchaseNavigatorProvider;
        this.couponNavigatorProvider = couponNavigatorProvider;
        this.recommendNavigatorProvider = recommendNavigatorProvider;
        this.counselingCheckNavigatorProvider = counselingCheckNavigatorProvider;
        this.counselingCheckResultNavigatorProvider = counselingCheckResultNavigatorProvider;
        this.counselingSummaryNavigatorProvider = counselingSummaryNavigatorProvider;
        this.missionNavigatorProvider = missionNavigatorProvider;
        this.extendedWebNavigatorProvider = extendedWebNavigatorProvider;
        this.notePurchaseNavigatorProvider = notePurchaseNavigatorProvider;
        this.profileClientNavigatorProvider = profileClientNavigatorProvider;
        this.therapySpecialistNavigatorProvider = therapySpecialistNavigatorProvider;
        this.paymentsWebNavigatorProvider = paymentsWebNavigatorProvider;
        this.counselingCategoryNavigatorProvider = counselingCategoryNavigatorProvider;
        this.mediaViewerNavigatorProvider = mediaViewerNavigatorProvider;
    }

    /**
     * Static factory that returns the injector typed as the MembersInjector interface. It forwards
     * its 31 arguments to the constructor in the same order and adds no checks of its own.
     */
    public static MembersInjector<ChatRoomActivity> create(
            Provider<TokenDataSourceWrapper> tokenRepoProvider,
            Provider<FirebaseAnalytics> analyticsProvider, Provider<FirebaseCrashlytics> crashlyticsProvider,
            Provider<HeadBarScroller> headHelperProvider,
            Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
            Provider<HoldNavigator> holdNavigatorProvider,
            Provider<SoundPlayerController> soundPlayerManagerProvider,
            Provider<UseCaseHandler> useCaseHandlerProvider,
            Provider<UploadMediaUseCase> uploadMediaUseCaseProvider,
            Provider<LoadCounselingInfoUseCase> getCounselingInfoUseCaseProvider,
            Provider<SwitchRealTimePreviewUseCase> switchRealtimePreviewUseCaseProvider,
            Provider<CounselingIntentRoute> counselingEapNavigatorProvider,
            Provider<SctSubmitRoute> counselingSctNavigatorProvider,
            Provider<SkipNavigationRoute> schemeNavigatorProvider,
            Provider<PartnerWebSubNavigator> partnerWebSubNavigatorProvider,
            Provider<InformationNavigator> informationNavigatorProvider,
            Provider<UserStartGuideNavigator> userStartGuideNavigatorProvider,
            Provider<Navigator> selectPurchaseNavigatorProvider,
            Provider<Navigator> couponNavigatorProvider,
            Provider<ScreenNavigator> recommendNavigatorProvider,
            Provider<Navigator> counselingCheckNavigatorProvider,
            Provider<Navigator> counselingCheckResultNavigatorProvider,
            Provider<ScreenNavigator> counselingSummaryNavigatorProvider,
            Provider<ScreenRoute> missionNavigatorProvider,
            Provider<ExtendedWebRoute> extendedWebNavigatorProvider,
            Provider<NotePurchaseNavigator> notePurchaseNavigatorProvider,
            Provider<ProfileClientNavigator> profileClientNavigatorProvider,
            Provider<ScreenRoute> therapySpecialistNavigatorProvider,
            Provider<PaymentsWebRoute> paymentsWebNavigatorProvider,
            Provider<ReadOnlySaveIntentRoute> counselingCategoryNavigatorProvider,
            Provider<MediaViewerNavigator> mediaViewerNavigatorProvider) {

        // The argument order here must match the constructor's parameter order exactly. Because
        // several parameters share a type, a reordering would still compile and would quietly wire
        // one navigator into another's field.
        return new ChatRoomActivity_MembersInjector(tokenRepoProvider, analyticsProvider,
                crashlyticsProvider, headHelperProvider, ntIntroLoginNavigatorProvider,
                holdNavigatorProvider, soundPlayerManagerProvider, useCaseHandlerProvider,
                uploadMediaUseCaseProvider, getCounselingInfoUseCaseProvider,
                switchRealtimePreviewUseCaseProvider, counselingEapNavigatorProvider,
                counselingSctNavigatorProvider, schemeNavigatorProvider,
                partnerWebSubNavigatorProvider, informationNavigatorProvider,
                userStartGuideNavigatorProvider, selectPurchaseNavigatorProvider,
                couponNavigatorProvider, recommendNavigatorProvider,
                counselingCheckNavigatorProvider, counselingCheckResultNavigatorProvider,
                counselingSummaryNavigatorProvider, missionNavigatorProvider,
                extendedWebNavigatorProvider, notePurchaseNavigatorProvider,
                profileClientNavigatorProvider, therapySpecialistNavigatorProvider,
                paymentsWebNavigatorProvider, counselingCategoryNavigatorProvider,
                mediaViewerNavigatorProvider);
    }

    /**
     * Each static inject method sets one ChatRoomActivity field directly, with no provider and no
     * null check involved, so it can be called on its own to set a single field. Calling it again
     * on the same instance overwrites the earlier value. The target fields must stay visible to
     * this package: making one private or renaming it breaks the matching method. The methods are
     * ordered alphabetically, not in the order injectMembers calls them.
     */
    public static void injectCounselingCategoryNavigator(ChatRoomActivity instance,
                                                         ReadOnlySaveIntentRoute counselingCategoryNavigator) {
        instance.counselingCategoryNavigator = counselingCategoryNavigator;
    }

    /**
     * Takes a plain Navigator, the same type taken by injectCounselingCheckResultNavigator,
     * injectCouponNavigator and injectSelectPurchaseNavigator. Passing the value meant for one of
     * those therefore compiles without error.
     */
    public static void injectCounselingCheckNavigator(ChatRoomActivity instance,
                                                      Navigator counselingCheckNavigator) {
        instance.counselingCheckNavigator = counselingCheckNavigator;
    }

    public static void injectCounselingCheckResultNavigator(ChatRoomActivity instance,
                                                            Navigator counselingCheckResultNavigator) {
        instance.counselingCheckResultNavigator = counselingCheckResultNavigator;
    }

    public static void injectCounselingEapNavigator(ChatRoomActivity instance,
                                                    CounselingIntentRoute counselingEapNavigator) {
        instance.counselingEapNavigator = counselingEapNavigator;
    }

    public static void injectCounselingSctNavigator(ChatRoomActivity instance,
                                                    SctSubmitRoute counselingSctNavigator) {
        instance.counselingSctNavigator = counselingSctNavigator;
    }

    public static void injectCounselingSummaryNavigator(ChatRoomActivity instance,
                                                        ScreenNavigator counselingSummaryNavigator) {
        instance.counselingSummaryNavigator = counselingSummaryNavigator;
    }

    public static void injectCouponNavigator(ChatRoomActivity instance,
                                             Navigator couponNavigator) {
        instance.couponNavigator = couponNavigator;
    }

    public static void injectExtendedWebNavigator(ChatRoomActivity instance,
                                                  ExtendedWebRoute extendedWebNavigator) {
        instance.extendedWebNavigator = extendedWebNavigator;
    }

    /**
     * The method and field are named getCounselingInfoUseCase while the type is
     * LoadCounselingInfoUseCase. The pairing is by name only, so renaming either side means
     * renaming the field, this method and its call in injectMembers together.
     */
    public static void injectGetCounselingInfoUseCase(ChatRoomActivity instance,
                                                      LoadCounselingInfoUseCase getCounselingInfoUseCase) {
        instance.getCounselingInfoUseCase = getCounselingInfoUseCase;
    }

    public static void injectInformationNavigator(ChatRoomActivity instance,
                                                  InformationNavigator informationNavigator) {
        instance.informationNavigator = informationNavigator;
    }

    public static void injectMediaViewerNavigator(ChatRoomActivity instance,
                                                  MediaViewerNavigator mediaViewerNavigator) {
        instance.mediaViewerNavigator = mediaViewerNavigator;
    }

    public static void injectMissionNavigator(ChatRoomActivity instance,
                                              ScreenRoute missionNavigator) {
        instance.missionNavigator = missionNavigator;
    }

    public static void injectNotePurchaseNavigator(ChatRoomActivity instance,
                                                   NotePurchaseNavigator notePurchaseNavigator) {
        instance.notePurchaseNavigator = notePurchaseNavigator;
    }

    public static void injectPartnerWebSubNavigator(ChatRoomActivity instance,
                                                    PartnerWebSubNavigator partnerWebSubNavigator) {
        instance.partnerWebSubNavigator = partnerWebSubNavigator;
    }

    public static void injectPaymentsWebNavigator(ChatRoomActivity instance,
                                                  PaymentsWebRoute paymentsWebNavigator) {
        instance.paymentsWebNavigator = paymentsWebNavigator;
    }

    public static void injectProfileClientNavigator(ChatRoomActivity instance,
                                                    ProfileClientNavigator profileClientNavigator) {
        instance.profileClientNavigator = profileClientNavigator;
    }

    public static void injectRecommendNavigator(ChatRoomActivity instance,
                                                ScreenNavigator recommendNavigator) {
        instance.recommendNavigator = recommendNavigator;
    }

    public static void injectSchemeNavigator(ChatRoomActivity instance,
                                             SkipNavigationRoute schemeNavigator) {
        instance.schemeNavigator = schemeNavigator;
    }

    public static void injectSelectPurchaseNavigator(ChatRoomActivity instance,
                                                     Navigator selectPurchaseNavigator) {
        instance.selectPurchaseNavigator = selectPurchaseNavigator;
    }

    public static void injectSoundPlayerManager(ChatRoomActivity instance,
                                                SoundPlayerController soundPlayerManager) {
        instance.soundPlayerManager = soundPlayerManager;
    }

    public static void injectSwitchRealtimePreviewUseCase(ChatRoomActivity instance,
                                                          SwitchRealTimePreviewUseCase switchRealtimePreviewUseCase) {
        instance.switchRealtimePreviewUseCase = switchRealtimePreviewUseCase;
    }

    public static void injectTherapySpecialistNavigator(ChatRoomActivity instance,
                                                        ScreenRoute therapySpecialistNavigator) {
        instance.therapySpecialistNavigator = therapySpecialistNavigator;
    }

    public static void injectUploadMediaUseCase(ChatRoomActivity instance,
                                                UploadMediaUseCase uploadMediaUseCase) {
        instance.uploadMediaUseCase = uploadMediaUseCase;
    }

    public static void injectUseCaseHandler(ChatRoomActivity instance,
                                            UseCaseHandler useCaseHandler) {
        instance.useCaseHandler = useCaseHandler;
    }

    public static void injectUserStartGuideNavigator(ChatRoomActivity instance,
                                                     UserStartGuideNavigator userStartGuideNavigator) {
        instance.userStartGuideNavigator = userStartGuideNavigator;
    }

    /**
     * Fills every field this injector knows of on an activity that already exists, calling get on
     * each of the 31 providers exactly once and passing the result to the matching setter. Calling
     * it twice on one activity repeats every get and overwrites every field.
     */
    @Override
    public void injectMembers(ChatRoomActivity instance) {
        // Base-activity fields are filled first, then the ChatRoomActivity fields. If any get
        // throws, the call stops there: fields set before it keep their new values and the rest
        // keep whatever they held, so the activity is left only partly filled.
        ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
        ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
        ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
        ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
        ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(
                instance,
                ntIntroLoginNavigatorProvider.get()
        );
        ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
        // From this line on, each call uses a setter of this class. The calls follow the
        // constructor's parameter order rather than the alphabetical order of the setters; since
        // the setters only assign fields, the order affects nothing but which provider's get runs
        // first.
        injectSoundPlayerManager(instance, soundPlayerManagerProvider.get());
        injectUseCaseHandler(instance, useCaseHandlerProvider.get());
        injectUploadMediaUseCase(instance, uploadMediaUseCaseProvider.get());
        injectGetCounselingInfoUseCase(instance, getCounselingInfoUseCaseProvider.get());
        injectSwitchRealtimePreviewUseCase(instance, switchRealtimePreviewUseCaseProvider.get());
        injectCounselingEapNavigator(instance, counselingEapNavigatorProvider.get());
        injectCounselingSctNavigator(instance, counselingSctNavigatorProvider.get());
        injectSchemeNavigator(instance, schemeNavigatorProvider.get());
        injectPartnerWebSubNavigator(instance, partnerWebSubNavigatorProvider.get());
        injectInformationNavigator(instance, informationNavigatorProvider.get());
        injectUserStartGuideNavigator(instance, userStartGuideNavigatorProvider.get());
        // selectPurchase, coupon, counselingCheck and counselingCheckResult all come from
        // providers of type Navigator. Each provider is read into its own field, so distinct
        // bindings stay distinct as long as the constructor arguments were given in the right
        // order.
        injectSelectPurchaseNavigator(instance, selectPurchaseNavigatorProvider.get());
        injectCouponNavigator(instance, couponNavigatorProvider.get());
        injectRecommendNavigator(instance, recommendNavigatorProvider.get());
        injectCounselingCheckNavigator(instance, counselingCheckNavigatorProvider.get());
        injectCounselingCheckResultNavigator(instance, counselingCheckResultNavigatorProvider.get());
        injectCounselingSummaryNavigator(instance, counselingSummaryNavigatorProvider.get());
        injectMissionNavigator(instance, missionNavigatorProvider.get());
        injectExtendedWebNavigator(instance, extendedWebNavigatorProvider.get());
        injectNotePurchaseNavigator(instance, notePurchaseNavigatorProvider.get());
        injectProfileClientNavigator(instance, profileClientNavigatorProvider.get());
        injectTherapySpecialistNavigator(instance, therapySpecialistNavigatorProvider.get());
        injectPaymentsWebNavigator(instance, paymentsWebNavigatorProvider.get());
        injectCounselingCategoryNavigator(instance, counselingCategoryNavigatorProvider.get());
        // This is the last of the 31 gets. Once it returns, every field has been assigned,
        // including any whose provider returned null.
        injectMediaViewerNavigator(instance, mediaViewerNavigatorProvider.get());
    }
}
