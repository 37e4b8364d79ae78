package com.peldator.trost2;

import android.app.Activity;
import android.view.View;
import androidx.lifecycle.SavedStateHandle;
import app.counseling.chat.ChatRoomLauncher;
import app.headbar.HeadBarScroller;
import app.helper.SnsSharer;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;
import com.peldator.trost2.domain.channel.ChannelRepository;
import com.peldator.trost2.domain.chatbot.ChatBotActivity;
import com.peldator.trost2.domain.chatbot.ChatBotActivityMembersInjector;
import com.peldator.trost2.domain.choicepartner.ChoicePartnerDependencies;
import com.peldator.trost2.domain.client.main.MainNavigator;
import com.peldator.trost2.domain.counselingcheck.CounselingCheckResultDependencies;
import com.peldator.trost2.domain.deeplink.SchemeDependencies;
import com.peldator.trost2.domain.intro.activities.SplashActivity;
import com.peldator.trost2.domain.maint.StoryActivity;
import com.peldator.trost2.domain.mission.MissionDependencies;
import com.peldator.trost2.domain.profilepartner.ProfileDependencies;
import com.peldator.trost2.domain.selectfeeling.SelectFeelingActivity;
import com.peldator.trost2.domain.summary.CounselingSummaryDependencies;
import com.peldator.trost2.domain.support.SupportDependencies;
import com.peldator.trost2.domain.therapyspecialist.TherapySpecialistDependencies;
import app.screen.HoldNavigator;
import com.peldator.trost2.domain.web.AppleLoginActivity;
import com.peldator.trost2.feature.counseling.category.ui.CategoryNavigator;
import com.peldator.trost2.feature.counseling.category.ui.CategoryNewActivity;
import com.peldator.trost2.feature.counseling.category.ui.CategoryNewActivityMembersInjector;
import com.peldator.trost2.feature.counseling.chat.chatroom.ChatRoomNavigator;
import com.peldator.trost2.feature.counseling.chat.mediaviewer.MediaViewerNavigator;
import com.peldator.trost2.feature.main.word.share.ShareActivityNavigator;
import com.peldator.trost2.feature.mental.therapy.hospital.MentalTherapyHospitalActivity;
import com.peldator.trost2.feature.mental.therapy.hospital.MentalTherapyHospitalActivityMembersInjector;
import com.peldator.trost2.feature.mental.therapy.hospital.MentalTherapyHospitalReviewActivity;
import com.peldator.trost2.feature.mental.therapy.hospital.MentalTherapyHospitalWebviewLinkActivity;
import com.peldator.trost2.feature.mental.therapy.medicine.MentalTherapyMedicineActivity;
import com.peldator.trost2.feature.mental.therapy.medicine.MentalTherapyMedicineActivityMembersInjector;
import com.peldator.trost2.feature.mental.therapy.medicine.MentalTherapyMedicineReviewActivity;
import com.peldator.trost2.feature.purchase.purchase.PurchaseNavigator;
import com.peldator.trost2.feature.purchase.selectpurchase.SelectPurchaseActivity;
import com.peldator.trost2.feature.purchase.selectpurchase.SelectPurchaseActivity_MembersInjector;
import com.peldator.trost2.feature.purchase.web.PaymentsWebDependencies;
import com.peldator.trost2.feature.search.SearchDependencies;
import com.peldator.trost2.feature.soundplayer.SoundPlayerActivity;
import com.peldator.trost2.feature.soundplayer.SoundPlayerActivityMembersInjector;
import com.peldator.trost2.feature.webview.legacy.LegacyWebNavigator;
import app.screen.NtIntroLoginNavigator;
import com.peldator.trost2.newtrost.scene.register_nickname.AgreementInSignupActivity;
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds the component and builder classes. All of them are private, so instances are only created
 * through the builders and constructors in this file.
 */
public final class DaggerAppComponent {

    /**
     * Component tied to a single View inside an activity. It holds its three parent components,
     * which keeps them reachable for as long as this component is referenced.
     */
    private static final class ViewComponentImpl extends ViewComponent {
        /**
         * Self reference kept alongside the parents, in the same way as the other component
         * classes here.
         */
        private final ViewComponentImpl viewComponentImpl = this;

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        private final ActivityComponentImpl activityComponentImpl;

        private ViewComponentImpl(SingletonCImpl singletonCImpl, ActivityRetainedComponentImpl activityRetainedCImpl,
                ActivityComponentImpl activityComponentImpl, View viewParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityComponentImpl = activityComponentImpl;

        }
    }

    /**
     * Same role as ViewComponentImpl for a view hosted in a fragment, so it also holds the
     * fragment component as a fourth parent.
     */
    private static final class FragmentViewComponentImpl extends ViewWithFragmentComponent {
        private final FragmentViewComponentImpl fragmentViewComponentImpl = this;

        private final SingletonCImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private final ActivityComponentImpl activityComponent;

        private final FragmentComponentImpl fragmentComponent;

        private FragmentViewComponentImpl(SingletonCImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent,
                ActivityComponentImpl activityComponent,
                FragmentComponentImpl fragmentComponent, View viewParam) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;

        }
    }

    /**
     * Collects the per-ViewModel inputs. The parent components are fixed when the builder is made,
     * and only the handle and lifecycle are supplied afterwards.
     */
    private static final class ViewModelComponentBuilder implements ViewModelComponent.ViewModelComponentBuilder {
        private SavedStateHandle savedStateHandle;

        private ViewModelLifecycle lifecycle;

        private final SingletonCImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private ViewModelComponentBuilder(SingletonCImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelComponent build() {
            // Both inputs are required. build() throws an IllegalStateException naming the missing
            // type if either setter was never called.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(lifecycle, ViewModelLifecycle.class);
            // Each build() returns a new component. Building twice from one builder gives two
            // components that share the same handle and lifecycle.
            return new ViewModelComponentImpl(appComponent, activityRetainedComponent, savedStateHandle, lifecycle);
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            // Null is rejected here with a NullPointerException. A later build() failure can
            // therefore only mean the setter was skipped, never that null was passed. Calling it
            // again replaces the earlier handle.
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            // Same rule as savedStateHandle: null fails here at once, and a second call overwrites
            // the first.
            this.lifecycle = Preconditions.checkNotNull(lifecycle);
            return this;
        }
    }

    /**
     * Builder for the fragment-hosted view component. The four parents come from the constructor,
     * and the view from view().
     */
    private static final class ViewSubcomponentBuilder implements ViewWithFragmentComponent.ViewWithFragmentComponentBuilder {
        private final SingletonCImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private final ActivityComponentImpl activityComponent;

        private final FragmentComponentImpl fragmentComponent;

        /**
         * Stays null until view() is called, and build() depends on that.
         */
        private View view;

        private ViewSubcomponentBuilder(SingletonCImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent,
                ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
        }

        @Override
        public ViewWithFragmentComponent build() {
            // The view is the only input the caller supplies. Building without it throws an
            // IllegalStateException.
            Preconditions.checkBuilderRequirement(view, View.class);
            // Parents are passed widest first: application, retained, activity, then fragment. The
            // constructor takes them in that order.
            return new FragmentViewComponentImpl(appComponent, activityRetainedComponent, activityComponent, fragmentComponent, view);
        }

        @Override
        public ViewSubcomponentBuilder view(View view) {
            // Rejects null immediately, so the check in build() only catches a view that was never
            // set.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }

    /**
     * Builder for the per-activity component. The two parent components are fixed at construction,
     * and only the activity is supplied later.
     */
    private static final class ActivityComponentBuilder implements AppInjectionComponent.ActivityComponentBuilder {
        private final SingletonCImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private Activity activity;

        private ActivityComponentBuilder(SingletonCImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // A null activity fails here with a NullPointerException rather than later inside the
            // component.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public AppInjectionComponent build() {
            // Building without an activity throws an IllegalStateException naming Activity.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // Every build() makes a fresh ActivityComponentImpl. Its DoubleCheck providers are
            // therefore new, and nothing cached in an earlier activity component carries over.
            return new ActivityComponentImpl(appComponent, activityRetainedComponent, activity);
        }
    }

    /**
     * Component for one activity. It keeps the application and retained components so its bindings
     * can draw on them. The provider fields below are read by the inject methods.
     */
    private static final class ActivityComponentImpl extends AppInjectionComponent {
        /**
         * Self reference passed to every ActivityProvider so that a provider can reach back into
         * this component.
         */
        private final ActivityComponentImpl activityComponentImpl = this;

        /**
         * Application-level parent, shared by every activity component built from the same
         * singleton.
         */
        private final SingletonCImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        /**
         * Each provider field below is assigned once in initializeActivityNavigators and read by
         * the inject methods. Reading one before that assignment would find null.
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

        private Provider<SnsSharer> externalServiceProvider;

        private Provider<SupportDependencies> supportWebNavigatorProvider;

        private Provider<MainNavigator> clientMainProvider;

        private Provider<SearchDependencies> searchNavigator;

        private Provider<ChoicePartnerDependencies> choicePartnerRepo;

        private Provider<ShareActivityNavigator> shareActivityNavigatorProvider;

        /**
         * The six providers from here to holdNavigatorProvider feed the base fields that every
         * inject method sets.
         */
        private Provider<TokenDataSourceWrapper> tokenRepoProvider;

        private Provider<FirebaseAnalytics> analyticsProvider;

        private Provider<FirebaseCrashlytics> crashlyticsProvider;

        private Provider<HeadBarScroller> headHelperProvider;

        private Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider;

        private Provider<HoldNavigator> holdNavigatorProvider;

        private Provider<ChatRoomNavigator> chatRoomProvider;

        private Provider<ChannelRepository> channelRepo;

        private Provider<ChatRoomLauncher> counselingRoomProvider;

        private Provider<SchemeDependencies> schemeNavigatorProvider;

        private Provider<ProfileDependencies> profileClientNavigatorProvider;

        /**
         * Wraps each navigator binding in DoubleCheck, so the first get() creates the object and
         * every later get() on this component returns that same object. Each binding is therefore
         * a single instance per activity component. The ids run from 25 through 39, one per field
         * and none repeated. An id and the field it fills must change together, or a field would
         * be handed a binding meant for another.
         */
        private void initializeActivityNavigators(Activity activityParam) {
            // the number tells the switching provider which binding to create
            this.counselingCheckNavigator = DoubleCheck.provider(new ActivityComponentImpl.ActivityProvider(appComponent, activityRetainedComponent, activityComponentImpl, 25));
            this.counselingSummaryNavigatorProvider = DoubleCheck.provider(new ActivityComponentImpl.ActivityProvider(appComponent, activityRetainedComponent, activityComponentImpl, 26));
            this.missionNavigatorProvider = DoubleCheck.provider(new ActivityComponentImpl.ActivityProvider(appComponent, activityRetainedComponent, activityComponentImpl, 27));
            this.therapySpecialistNavigatorProvider = DoubleCheck.provider(new ActivityComponentImpl.ActivityProvider(appComponent, activityRetainedComponent, activityComponentImpl, 28));
            this.paymentsWebNavigatorProvider = DoubleCheck.provider(new ActivityComponentImpl.ActivityProvider(appComponent, activityRetainedComponent, activityComponentImpl, 29));
            // Example: id 30 is the CategoryNavigator binding. It sits in the middle of the 25–39
            // range, so adding a binding means picking an id that is not already used in this
            // block.
            this.categoryNavigator = DoubleCheck.provider(new ActivityComponentImpl.ActivityProvider(appComponent, activityRetainedComponent, activityComponentImpl, 30));
            this.mediaViewerNavigatorProvider = DoubleCheck.provider(new ActivityComponentImpl.ActivityProvider(appComponent, activityRetainedComponent, activityComponentImpl, 31));
            this.purchaseNavigatorProvider = DoubleCheck.provider(new ActivityComponentImpl.ActivityProvider(appComponent, activityRetainedComponent, activityComponentImpl, 32));
            this.webNavigatorProvider = DoubleCheck.provider(new ActivityComponentImpl.ActivityProvider(appComponent, activityRetainedComponent, activityComponentImpl, 33));
            this.externalServiceProvider = DoubleCheck.provider(new ActivityComponentImpl.ActivityProvider(appComponent, activityRetainedComponent, activityComponentImpl, 34));
            this.supportWebNavigatorProvider = DoubleCheck.provider(new ActivityComponentImpl.ActivityProvider(appComponent, activityRetainedComponent, activityComponentImpl, 35));
            this.clientMainProvider = DoubleCheck.provider(new ActivityComponentImpl.ActivityProvider(appComponent, activityRetainedComponent, activityComponentImpl, 36));
            this.searchNavigator = DoubleCheck.provider(new ActivityComponentImpl.ActivityProvider(appComponent, activityRetainedComponent, activityComponentImpl, 37));
            this.choicePartnerRepo = DoubleCheck.provider(new ActivityComponentImpl.ActivityProvider(appComponent, activityRetainedComponent, activityComponentImpl, 38));
            this.shareActivityNavigatorProvider = DoubleCheck.provider(new ActivityComponentImpl.ActivityProvider(appComponent, activityRetainedComponent, activityComponentImpl, 39));
        }

        /**
         * Member injection for one activity. Fields declared by the shared base are set through
         * ExtendedActivityMembersInjector before the activity's own fields. Keep that order so
         * subclass members are never set ahead of the base ones. Returns the same instance it was
         * given.
         */
        private MentalTherapyHospitalActivity injectMentalTherapyHospital(
                MentalTherapyHospitalActivity instance) {
            // The base fields are filled in the same sequence in every inject method in this
            // class. Keep new activities in line with it.
            ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider .get());
            ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider .get());
            ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider .get());
            ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider .get());
            ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider .get());
            ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider .get());
            MentalTherapyHospitalActivityMembersInjector.injectProfileClientNavigator(instance, profileClientNavigatorProvider .get());
            MentalTherapyHospitalActivityMembersInjector.injectSearchNavigator(instance, searchNavigator .get());
            // This setter receives the ChoicePartnerDependencies binding held in
            // choicePartnerRepo, which is id 38 above.
            MentalTherapyHospitalActivityMembersInjector.injectClientWebKeywordFilterNavigator(instance, choicePartnerRepo .get());
            return instance;
        }

        /**
         * Sets only the six base fields that every activity injected here shares, in the same
         * order as the other inject methods.
         */
        private SelectFeelingActivity injectSelectFeeling(
                SelectFeelingActivity instance) {
            ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider .get());
            ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider .get());
            ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider .get());
            ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider .get());
            ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider .get());
            ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider .get());
            return instance;
        }

        private AgreementInSignupActivity injectAgreementInSignup(
                AgreementInSignupActivity instance) {
            ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider .get());
            ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider .get());
            ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider .get());
            ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider .get());
            ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider .get());
            ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider .get());
            return instance;
        }

        private MentalTherapyHospitalReviewActivity injectMentalTherapyHospitalReview(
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
         * Adds a scheme navigator and the legacy web navigator after the base fields.
         */
        private SelectPurchaseActivity injectSelectPurchase(
                SelectPurchaseActivity instance) {
            ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider .get());
            ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider .get());
            ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider .get());
            ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider .get());
            ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider .get());
            ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider .get());
            // webNavigatorProvider is one of the DoubleCheck-wrapped bindings (id 33), so repeated
            // injections through this component receive the same LegacyWebNavigator.
            SelectPurchaseActivity_MembersInjector.injectSchemeNavigator(instance, schemeNavigatorProvider .get());
            SelectPurchaseActivity_MembersInjector.injectWebNavigator(instance, webNavigatorProvider .get());
            return instance;
        }

        private AppleLoginActivity injectAppleLogin(AppleLoginActivity instance) {
            ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider .get());
            ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider .get());
            ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider .get());
            ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider .get());
            ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider .get());
            ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider .get());
            return instance;
        }

        private MentalTherapyHospitalWebviewLinkActivity injectMentalTherapyHospitalWebviewLink(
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
         * Beyond the six base fields, this activity also takes a scheme navigator and two
         * sound-player objects from the application level.
         */
        private SoundPlayerActivity injectSoundPlayer(SoundPlayerActivity instance) {
            ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider .get());
            ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider .get());
            ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider .get());
            ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider .get());
            ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider .get());
            ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider .get());
            SoundPlayerActivityMembersInjector.injectSchemeNavigator(instance, schemeNavigatorProvider .get());
            // The sound-player executor and manager are looked up on the application-level
            // component through appComponent. They do not come from this activity's provider
            // fields.
            SoundPlayerActivityMembersInjector.injectSoundPlayerServiceExecutor(instance, SingletonCImpl.getSoundPlayerServiceExecutorProvider(appComponent) .get());
            SoundPlayerActivityMembersInjector.injectSoundPlayerManager(instance, SingletonCImpl.getSoundPlayerManagerProvider(appComponent) .get());
            return instance;
        }

        private CategoryNewActivity injectCategoryNew(CategoryNewActivity instance) {
            ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider .get());
            ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider .get());
            ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider .get());
            ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider .get());
            ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider .get());
            ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider .get());
            // The category use cases are requested from SingletonCImpl on every injection and
            // passed straight in. They do not go through a cached provider field of this
            // component.
            CategoryNewActivityMembersInjector.injectGetCategoryUseCase(instance, SingletonCImpl.getCategoryUseCase(appComponent));
            CategoryNewActivityMembersInjector.injectWriteCategoryUseCase(instance, SingletonCImpl.getWriteCategoryUseCase(appComponent));
            return instance;
        }

        /**
         * Adds only the profile navigator after the base fields. The hospital activity above
         * receives the same profile binding plus two more.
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

        private SplashActivity injectSplash(SplashActivity instance) {
            ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider .get());
            ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider .get());
            ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider .get());
            ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider .get());
            ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider .get());
            ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider .get());
            return instance;
        }

        private ChatBotActivity injectChatBot(ChatBotActivity instance) {
            ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider .get());
            ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider .get());
            ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider .get());
            ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider .get());
            ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider .get());
            ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider .get());
            // Same manager lookup as in injectSoundPlayer, taken from the application-level
            // component rather than from this activity's fields.
            ChatBotActivityMembersInjector.injectSoundPlayerManager(instance, SingletonCImpl.getSoundPlayerManagerProvider(appComponent) .get());
            return instance;
        }

        private MentalTherapyMedicineReviewActivity injectMentalTherapyMedicineReview(
                MentalTherapyMedicineReviewActivity instance) {
            ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider .get());
            ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider .get());
            ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider .get());
            ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider .get());
            ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider .get());
            ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider .get());
            return instance;
        }

        private StoryActivity injectStory(StoryActivity instance) {
            ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider .get());
            ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider .get());
            ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider .get());
            ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider .get());
            ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider .get());
            ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider .get());
            return instance;
        }
    }
}
