package com.peldator.trost2;

import android.app.Activity;
import android.view.View;
import androidx.lifecycle.SavedStateHandle;

import app.counseling.chat.ChatRoomLauncher;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;
import com.peldator.trost2.domain.channel.ContentsChannelActivity;
import com.peldator.trost2.domain.chatbot.ChatBotActivity;
import com.peldator.trost2.domain.choicepartner.ClientWebSearchFilterActivity;
import com.peldator.trost2.domain.client.activities.ClientActivitiesDetailNavigator;
import com.peldator.trost2.domain.client.activities.ClientActivitiesNavigator;
import com.peldator.trost2.domain.client.activities.UserLikePartnerActivity;
import com.peldator.trost2.domain.client.activities.UserStartGuideActivity;
import com.peldator.trost2.domain.client.setting.SettingViewModelKeyFactory;
import com.peldator.trost2.domain.client.setting.SettingViewModelLazyKey;
import com.peldator.trost2.domain.corp.CorporationAuthActivity;
import com.peldator.trost2.domain.counselingcheck.CounselingCheckActivity;
import com.peldator.trost2.domain.counselingcheck.CounselingCheckActivity_MembersInjector;
import com.peldator.trost2.domain.coupon.CouponActivity;
import com.peldator.trost2.domain.coupon.CouponNavigatorImpl;
import com.peldator.trost2.domain.deeplink.SchemeDependencies;
import com.peldator.trost2.domain.partner.PartnerNavigator;
import com.peldator.trost2.domain.summary.CounselingSummaryActivity;
import com.peldator.trost2.domain.summary.CounselingSummaryDependencies;
import com.peldator.trost2.domain.view.WarningActivity;
import com.peldator.trost2.domain.view.lockScreen.ActivityNavigator;
import com.peldator.trost2.domain.web.AppleLoginActivity;
import com.peldator.trost2.domain.writeworriedstory.WriteWorriedStoryActivity;
import com.peldator.trost2.feature.alarm.AlarmViewModelKeyFactory;
import com.peldator.trost2.feature.alarm.AlarmViewModelLazyKey;
import com.peldator.trost2.feature.counseling.category.ui.CategoryNewActivity;
import com.peldator.trost2.feature.counseling.chat.chatroom.ChatRoomNavigator;
import com.peldator.trost2.feature.counseling.chat.dalnefen.DalneFenViewModelKeyFactory;
import com.peldator.trost2.feature.counseling.chat.dalnefen.DalneFenViewModelLazyKey;
import com.peldator.trost2.feature.counseling.chat.reservation.UserModifyReserveActivity;
import com.peldator.trost2.feature.counseling.eap.DalneFenNavigator;
import com.peldator.trost2.feature.counseling.eap.EapViewModelKeyFactory;
import com.peldator.trost2.feature.counseling.eap.EapViewModelLazyKey;
import com.peldator.trost2.feature.counseling.sct.SctDependencies;
import com.peldator.trost2.feature.main.word.share.QuateRexViewModelKeyFactory;
import com.peldator.trost2.feature.main.word.share.QuateRexViewModelLazyKey;
import com.peldator.trost2.feature.purchase.purchasenote.PurchaseNoteNavigator;
import com.peldator.trost2.feature.purchase.selectpurchase.SelectPurchaseDependencies;
import com.peldator.trost2.feature.soundplayer.SoundPlayerViewModelKeyFactory;
import com.peldator.trost2.feature.soundplayer.SoundPlayerViewModelLazyKey;
import com.peldator.trost2.feature.webview.extend.ExtendedWebNavigatorImpl;
import com.peldator.trost2.feature.webview.legacy.WebActivity;
import com.peldator.trost2.feature.webview.legacy.WebActivityMembersInjector;
import com.peldator.trost2.newtrost.scene.intro.view.IntroLoginNavigatorImpl;
import com.peldator.trost2.newtrost.scene.intro.view.NTIntroLoginActivity;
import com.peldator.trost2.newtrost.scene.register_nickname.AgreementInSignupActivity;
import com.peldator.trost2.newtrost.scene.routine.finishroutine.view.NTFinishRoutineActivity;
import com.peldator.trost2.newtrost.scene.routine.mivarex.view.NTMivaRexActivity;
import com.peldator.trost2.newtrost.scene.routine.mivarex.view.NTMivaRexActivityMembersInjector;
import com.peldator.trost2.newtrost.scene.setting.taldadex.view.NTTaldaDexActivity;
import com.peldator.trost2.newtrost.scene.signup.view.NTEmailSignUpActivity;
import com.peldator.trost2.newtrost.scene.signup.view.NTPhoneAuthActivity;
import com.peldator.trost2.newtrost.scene.voicetime.view.NTFaceTimeActivity;
import com.peldator.trost2.shared.feature.base.extended.ExtendedBaseActivity_MembersInjector;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import com.peldator.trost2.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di3.ContextModule;
import app.headbar.HeadBarScroller;
import com.peldator.trost2.feature.webview.extend.ExtendedWebNavigator;
import ntbase.NTBaseActivity_MembersInjector;
import presentation.PresentationViewModelKeyFactory;
import presentation.PresentationViewModelLazyKey;
import repository.CounselingCheckRepository;
import screen.ScreenViewModelKeyFactory;
import screen.ScreenViewModelLazyKey;
import sound.SoundPlayerManager;
import state.StateViewModelKeyFactory;
import state.StateViewModelLazyKey;

import java.util.Map;

// Dagger component of the app: builders, component implementations and activity injection.
public final class DaggerAppComponent {

  /**
   * Entry point for creating the application-level component. Only the application context module
   * is required; the context module falls back to a default instance when it is not supplied.
   */
  public static final class ApplicationComponentBuilder {
    private ContextModule applicationModule;

    private ApplicationContextModule applicationContextModule;

    private ApplicationComponentBuilder() {
    }

    /**
     * Rejects null right away with a NullPointerException, so a missing module shows up at the
     * call site rather than later inside build().
     */
    public ApplicationComponentBuilder applicationModule(ContextModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponentBuilder applicationContextModule(
        ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Builds the root of the component tree. Every activity-retained, activity, fragment,
     * view-model and view component built later reaches its application-wide bindings through this
     * instance.
     */
    public ApplicationComponent build() {
      // Throws IllegalStateException when applicationContextModule(...) was never called. Unlike
      // the context module, this one has no default.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Leaving the context module unset is allowed. A new ContextModule is created here, so
      // calling applicationModule(...) is optional.
      if (applicationModule == null) {
        this.applicationModule = new ContextModule();
      }
      return new SingletonCImpl(applicationContextModule, applicationModule);
    }
  }

  /**
   * Builds one view-model component per view model. The saved state handle and the lifecycle are
   * both required, and build() fails if either is missing.
   */
  private static final class ViewModelCBuilder implements ViewModelComponent.Builder {
    private final SingletonCImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
      return this;
    }

    /**
     * The check order only decides which missing input is reported first; both must be set before
     * a component is created.
     */
    @Override
    public ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(appComponent, activityRetainedComponent, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds a view component under a given activity component. The parent components come in
   * through the constructor; only the view is supplied afterwards.
   */
  private static final class ViewCBuilder implements ViewComponent.Builder {
    private final SingletonCImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    private View view;

    private ViewCBuilder(SingletonCImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException when view(...) was not called before build().
     */
    @Override
    public ViewComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewComponentImpl(appComponent, activityRetainedComponent, activityComponent, view);
    }
  }

  /**
   * Like ViewCBuilder, but the view is placed under a fragment component, so the fragment's
   * bindings are visible as well as the activity's.
   */
  private static final class ViewWithFragmentCBuilder implements FragmentViewComponent.Builder {
    private final SingletonCImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    private final FragmentComponentImpl fragmentComponent;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
        FragmentComponentImpl fragmentComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
      this.fragmentComponent = fragmentComponent;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * The view is the only input checked here. The application, retained, activity and fragment
     * components were fixed when this builder was created.
     */
    @Override
    public FragmentViewComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new FragmentViewComponentImpl(appComponent, activityRetainedComponent, activityComponent, fragmentComponent, view);
    }
  }

  /**
   * Builds the per-activity component. The activity instance is required; the application and
   * retained components come from whoever creates this builder.
   */
  private static final class ActivityCBuilder implements ActivityComponent.Builder {
    private final SingletonCImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Fails with IllegalStateException if activity(...) was never set, so an activity component
     * never exists without its activity.
     */
    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, activityRetainedComponent, activity);
    }
  }

  /**
   * View-level component. It keeps references to its parent components so view bindings can reach
   * activity, retained and application scope.
   */
  private static final class ViewComponentImpl extends ViewComponent {
    private final SingletonCImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    private final ViewComponentImpl viewComponentImpl = this;

    /**
     * The view parameter is required by the builder, but this constructor does not store it.
     */
    private ViewComponentImpl(SingletonCImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent, View view) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }
  }

  /**
   * Per-activity component. It holds the providers used for member injection and navigation, and
   * it is the parent handed to fragment builders.
   */
  private static final class ActivityComponentImpl extends ActivityComponent {
    private final SingletonCImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponentImpl = this;

    /**
     * Each provider below is read through get() at injection time. The activity receives whatever
     * the provider returns when it is injected, not when this component was built.
     */
    private Provider<CouponNavigatorImpl> couponNavigatorProvider;

    private Provider<CounselingSummaryDependencies> counselingSummaryNavigatorProvider;

    private Provider<TokenDataSourceWrapper> tokenRepoProvider;

    private Provider<FirebaseAnalytics> analyticsProvider;

    private Provider<FirebaseCrashlytics> crashlyticsProvider;

    private Provider<HeadBarScroller> headHelperProvider;

    private Provider<IntroLoginNavigatorImpl> ntIntroLoginNavigatorProvider;

    private Provider<ActivityNavigator> holdNavigatorProvider;

    private Provider<ChatRoomNavigator> chatRoomProvider;

    private Provider<ChatRoomLauncher> counselingRoomProvider;

    private Provider<ExtendedWebNavigatorImpl> extendedWebNavigatorProvider;

    private Provider<SchemeDependencies> schemeNavigatorProvider;

    private Provider<PurchaseNoteNavigator> notePurchaseNavigatorProvider;

    private Provider<DalneFenNavigator> eapProvider;

    private Provider<SctDependencies> sctProvider;

    private Provider<PartnerNavigator> partnerProvider;

    private Provider<ClientActivitiesNavigator> clientActivitiesProvider;

    private Provider<ClientActivitiesDetailNavigator> clientActivitiesDetailProvider;

    private Provider<SelectPurchaseDependencies> selectPurchaseNavigatorProvider;

    /**
     * Fills the fields that ExtendedBaseActivity declares. This same set of six injections opens
     * every inject method for a class derived from ExtendedBaseActivity.
     */
    private WarningActivity injectWarningActivity2(WarningActivity instance) {
      ExtendedBaseActivity_MembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedBaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedBaseActivity_MembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedBaseActivity_MembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedBaseActivity_MembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Base-class fields are injected first and WebActivity's own fields second. This keeps the
     * usual order in which superclass members are injected before subclass members.
     */
    private WebActivity injectWebActivity2(WebActivity instance) {
      ExtendedBaseActivity_MembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedBaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedBaseActivity_MembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedBaseActivity_MembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedBaseActivity_MembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      // The sound player manager comes from the application-level component rather than from one
      // of this activity component's providers.
      WebActivityMembersInjector.injectSoundPlayerManager(instance, (SoundPlayerManager) SingletonCImpl.getSoundPlayerManagerProvider(appComponent).get());
      WebActivityMembersInjector.injectSchemeNavigator(instance, schemeNavigatorProvider.get());
      WebActivityMembersInjector.injectNotePurchaseNavigator(instance, notePurchaseNavigatorProvider.get());
      WebActivityMembersInjector.injectExtendedWebNavigator(instance, extendedWebNavigatorProvider.get());
      WebActivityMembersInjector.injectCouponNavigator(instance, couponNavigatorProvider.get());
      return instance;
    }

    private CouponActivity injectCouponActivity2(CouponActivity instance) {
      ExtendedBaseActivity_MembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedBaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedBaseActivity_MembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedBaseActivity_MembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedBaseActivity_MembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    private ClientWebSearchFilterActivity injectClientWebSearchFilterActivity2(
        ClientWebSearchFilterActivity instance) {
      ExtendedBaseActivity_MembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedBaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedBaseActivity_MembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedBaseActivity_MembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedBaseActivity_MembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    private UserLikePartnerActivity injectUserLikePartnerActivity2(
        UserLikePartnerActivity instance) {
      ExtendedBaseActivity_MembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedBaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedBaseActivity_MembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedBaseActivity_MembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedBaseActivity_MembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    private UserModifyReserveActivity injectUserModifyReserveActivity2(
        UserModifyReserveActivity instance) {
      ExtendedBaseActivity_MembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedBaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedBaseActivity_MembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedBaseActivity_MembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedBaseActivity_MembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    private ContentsChannelActivity injectContentsChannelActivity2(
        ContentsChannelActivity instance) {
      ExtendedBaseActivity_MembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedBaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedBaseActivity_MembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedBaseActivity_MembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedBaseActivity_MembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    private UserStartGuideActivity injectUserStartGuideActivity2(UserStartGuideActivity instance) {
      ExtendedBaseActivity_MembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedBaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedBaseActivity_MembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedBaseActivity_MembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedBaseActivity_MembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    private CorporationAuthActivity injectCorporationAuthActivity2(
        CorporationAuthActivity instance) {
      ExtendedBaseActivity_MembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedBaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedBaseActivity_MembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedBaseActivity_MembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedBaseActivity_MembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    private CounselingSummaryActivity injectCounselingSummaryActivity2(
        CounselingSummaryActivity instance) {
      ExtendedBaseActivity_MembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedBaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedBaseActivity_MembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedBaseActivity_MembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedBaseActivity_MembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Only CounselingCheckActivity receives a repository on top of the shared base-class fields.
     */
    private CounselingCheckActivity injectCounselingCheckActivity2(CounselingCheckActivity instance) {
      ExtendedBaseActivity_MembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedBaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedBaseActivity_MembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedBaseActivity_MembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedBaseActivity_MembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      // The repository is taken from the application-level component, just as the sound player
      // manager is for the web and routine player activities.
      CounselingCheckActivity_MembersInjector.injectRepository(instance, (CounselingCheckRepository) SingletonCImpl.getCounselingCheckRepositoryProvider(appComponent).get());
      return instance;
    }

    private WriteWorriedStoryActivity injectWriteWorriedStoryActivity2(
        WriteWorriedStoryActivity instance) {
      ExtendedBaseActivity_MembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedBaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedBaseActivity_MembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedBaseActivity_MembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedBaseActivity_MembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Activities derived from NTBaseActivity receive only the hold navigator. They do not get the
     * token, analytics, crashlytics, head bar or intro login fields that ExtendedBaseActivity
     * subclasses get.
     */
    private NTIntroLoginActivity injectNTIntroLoginActivity2(NTIntroLoginActivity instance) {
      NTBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    private NTEmailSignUpActivity injectNTEmailSignUpActivity2(NTEmailSignUpActivity instance) {
      NTBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    private NTPhoneAuthActivity injectNTPhoneAuthActivity2(NTPhoneAuthActivity instance) {
      NTBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * The routine player gets the base hold navigator first and then a sound player manager. That
     * manager comes from the same application-level provider used by WebActivity.
     */
    private NTMivaRexActivity injectNTMivaRexActivity2(NTMivaRexActivity instance) {
      NTBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      NTMivaRexActivityMembersInjector.injectSoundPlayerManager(instance, (SoundPlayerManager) SingletonCImpl.getSoundPlayerManagerProvider(appComponent).get());
      return instance;
    }

    private NTFinishRoutineActivity injectNTFinishRoutineActivity2(NTFinishRoutineActivity instance) {
      NTBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    private NTTaldaDexActivity injectNTTaldaDexActivity2(NTTaldaDexActivity instance) {
      NTBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    private NTFaceTimeActivity injectNTFaceTimeActivity2(NTFaceTimeActivity instance) {
      NTBaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * The public inject entry points only forward to the private helpers. Those helpers return the
     * same instance they were given, and the return value is ignored here.
     */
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

    /**
     * Exposes the activity-scoped web navigator. It returns whatever extendedWebNavigatorProvider
     * yields on each call.
     */
    @Override
    public ExtendedWebNavigator extendedWebNavigator() {
      return extendedWebNavigatorProvider.get();
    }

    /**
     * Creates a new builder on every call. Each fragment component built from it has this activity
     * component as its parent.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(appComponent, activityRetainedComponent, activityComponentImpl);
    }

    /**
     * Pairs the set of known view-model keys with a new ViewModelCBuilder. The factory can then
     * decide per class whether the injected path applies, and build a view-model component when it
     * does.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A separate ViewModelCBuilder is created here instead of reusing
      // getViewModelComponentBuilder(). A builder holds mutable state, so it is never shared
      // between callers.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
          new ViewModelCBuilder(appComponent, activityRetainedComponent));
    }

    /**
     * Returns a new builder each time. Callers must set both the saved state handle and the
     * lifecycle before build().
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(appComponent, activityRetainedComponent);
    }

    // Marks which view models are provided, keyed lazily by class name.
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Keys are class names stored as strings, and LazyClassKeyMap maps lookups by Class back to
      // those names. The nine view-model classes therefore need not be loaded just to build this
      // map. The expected size of 9 matches the nine entries. ImmutableMap's build() throws
      // IllegalArgumentException if two entries share a key name, so every lazy key must be
      // distinct. Each value is whatever the key factory's provide() returns, boxed with
      // Boolean.valueOf.
      return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(9)
          .put(SettingViewModelLazyKey.lazyClassKeyName, Boolean.valueOf(SettingViewModelKeyFactory.provide()))
          .put(DalneFenViewModelLazyKey.lazyClassKeyName, Boolean.valueOf(DalneFenViewModelKeyFactory.provide()))
          .put(EapViewModelLazyKey.lazyClassKeyName, Boolean.valueOf(EapViewModelKeyFactory.provide()))
          .put(PresentationViewModelLazyKey.lazyClassKeyName, Boolean.valueOf(PresentationViewModelKeyFactory.provide()))
          .put(AlarmViewModelLazyKey.lazyClassKeyName, Boolean.valueOf(AlarmViewModelKeyFactory.provide()))
          .put(QuateRexViewModelLazyKey.lazyClassKeyName, Boolean.valueOf(QuateRexViewModelKeyFactory.provide()))
          .put(ScreenViewModelLazyKey.lazyClassKeyName, Boolean.valueOf(ScreenViewModelKeyFactory.provide()))
          .put(SoundPlayerViewModelLazyKey.lazyClassKeyName, Boolean.valueOf(SoundPlayerViewModelKeyFactory.provide()))
          .put(StateViewModelLazyKey.lazyClassKeyName, Boolean.valueOf(StateViewModelKeyFactory.provide()))
          .build());
    }
  }

}
