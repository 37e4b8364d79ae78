package com.peldator.trost2;

import android.app.Activity;
import android.view.View;
import androidx.lifecycle.SavedStateHandle;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.peldator.trost2.domain.deeplink.SchemeActivity;
import com.peldator.trost2.domain.deeplink.SchemeActivity_MembersInjector;
import com.peldator.trost2.domain.mental.SyveVoBoardActivity;
import com.peldator.trost2.domain.mental.SyveVoDetailActivity;
import com.peldator.trost2.domain.mental.SyveVoJoinActivity;
import com.peldator.trost2.domain.mental.SyveVoPostActivity;
import com.peldator.trost2.domain.mental.SyveVoPostNavigator;
import com.peldator.trost2.domain.review.ReviewActivity;
import com.peldator.trost2.domain.selectemotion.SelectEmotionActivity;
import com.peldator.trost2.domain.support.SupportDependencies;
import com.peldator.trost2.feature.alarm.SyveVoAlarmActivity;
import com.peldator.trost2.feature.alarm.SyveVoAlarmActivity_MembersInjector;
import com.peldator.trost2.feature.counseling.chat.reservation.ReservationListActivity;
import com.peldator.trost2.feature.counseling.chat.reservation.ReservationListActivity_MembersInjector;
import com.peldator.trost2.feature.counseling.chat.reservation.client.ReserveCounselingActivity;
import com.peldator.trost2.feature.counseling.sct.SctActivity;
import com.peldator.trost2.feature.mental.therapy.detail.MentalTherapyDetailActivity;
import com.peldator.trost2.feature.mental.therapy.detail.MentalTherapyDetailActivity_MembersInjector;
import com.peldator.trost2.feature.mental.therapy.medicine.selfcheck.MedicineSelfCheckResultActivity;
import com.peldator.trost2.feature.mental.therapy.medicine.selfcheck.MedicineSelfCheckResultActivity_MembersInjector;
import com.peldator.trost2.feature.search.SearchActivity;
import com.peldator.trost2.feature.search.SearchActivity_MembersInjector;
import com.peldator.trost2.shared.feature.base.extended.BaseActivity_MembersInjector;
import app.counseling.chat.ChatRoomLauncher;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di3.ContextModule;
import app.headbar.HeadBarScroller;
import syvevo.data.SyveVoRepository;
import screen.ClientDetailRoute;
import screen.ClientMainRoute;
import screen.ExtendedWebRoute;
import app.screen.HoldNavigator;
import screen.MentalTalkBoardRoute;
import screen.MentalTalkPostRoute;
import screen.NotePurchaseRoute;
import screen.NtIntroLoginRoute;
import screen.ProfileClientRoute;
import screen.SchemeRoute;
import screen.SupportWebRoute;
import usecase.ReservationUseCaseProvider;
import usecase.UseCaseHandlerProvider;

/**
 * The accessors return raw Provider and injection sites cast the provided values, so raw-type and
 * unchecked warnings are silenced for the whole file.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DaggerAppComponent {

  // Builds the root component. applicationContextModule is mandatory and applicationModule is
  // optional.
  public static final class ApplicationComponentBuilder {
    private ContextModule applicationModule;

    private ApplicationContextModule applicationContextModule;

    private ApplicationComponentBuilder() {
    }

    public ApplicationComponentBuilder applicationContextModule(
        ApplicationContextModule applicationContextModule) {
      // A null argument throws NullPointerException here, at the setter, rather than later in
      // build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public ApplicationComponentBuilder applicationModule(ContextModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      // Throws IllegalStateException if applicationContextModule was never set.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // If no ContextModule was supplied, a fresh default instance is used, so omitting this
      // setter is allowed.
      if (applicationModule == null) {
        this.applicationModule = new ContextModule();
      }
      return new SingletonCImpl(applicationContextModule, applicationModule);
    }
  }

  // Keeps references to the application and retained components so a ViewModel component can reach
  // bindings from both parent scopes.
  private static final class ViewModelComponentBuilder implements ViewModelComponent.ViewModelComponentBuilder {
    private final SingletonCImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle lifecycle;

    private ViewModelComponentBuilder(SingletonCImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // Null is rejected immediately with NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      this.lifecycle = Preconditions.checkNotNull(lifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Both the SavedStateHandle and the ViewModelLifecycle are required. A missing one throws
      // IllegalStateException, and no component is created.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(lifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(appComponent, activityRetainedComponent, savedStateHandle, lifecycle);
    }
  }

  // Collects the View for a fragment-level view component. The four parent components are fixed at
  // construction, and only the view is supplied afterwards.
  private static final class ViewSubcomponentBuilder implements ViewWithFragmentComponent.ViewWithFragmentComponentBuilder {
    private final SingletonCImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    private final FragmentComponentImpl fragmentComponent;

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
    public ViewSubcomponentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewWithFragmentComponent build() {
      // Throws IllegalStateException if view() was not called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new FragmentViewComponentImpl(appComponent, activityRetainedComponent, activityComponent, fragmentComponent, view);
    }
  }

  // Holds only its parent components. The View it is built with is not stored.
  private static final class FragmentViewComponentImpl extends ViewWithFragmentComponent {
    private final SingletonCImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    private final FragmentComponentImpl fragmentComponent;

    /**
     * Self-reference for the same purpose as in ActivityComponentImpl: providers created inside
     * can be handed this exact instance.
     */
    private final FragmentViewComponentImpl fragmentViewComponentImpl = this;

    private FragmentViewComponentImpl(SingletonCImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent, View viewParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
      this.fragmentComponent = fragmentComponent;
    }
  }

  // Collects the Activity for one ActivityComponentImpl. A new builder and a new component are
  // expected per activity instance.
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
      // Null is rejected here with NullPointerException.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppInjectionComponent build() {
      // Throws IllegalStateException if activity() was not called before build().
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, activityRetainedComponent, activity);
    }
  }

  // Activity-scoped component. Each instance owns its own set of memoized providers, so bindings
  // are shared within one activity but not across activities.
  private static final class ActivityComponentImpl extends AppInjectionComponent {
    private final SingletonCImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Self-reference passed to every ActivityProvider, so a binding built by id resolves its own
     * dependencies through this same component's fields.
     */
    private final ActivityComponentImpl activityComponent = this;

    /**
     * Every provider field below is assigned only in initializeActivityHelpers and is null before
     * that call.
     */
    private Provider<com.peldator.trost2.data.auth.token.TokenDataSourceWrapper> tokenRepoProvider;

    private Provider<FirebaseAnalytics> analyticsProvider;

    private Provider<FirebaseCrashlytics> crashlyticsProvider;

    private Provider<HeadBarScroller> headHelperProvider;

    private Provider<com.peldator.trost2.newtrost.scene.intro.view.NtIntroView> ntIntroLoginNavigatorProvider;

    private Provider<com.peldator.trost2.domain.view.lockScreen.ActivityNavigator> holdNavigatorProvider;

    private Provider<ChatRoomLauncher> counselingRoomProvider;

    private Provider<com.peldator.trost2.feature.counseling.chat.chatroom.ChatRoomNavigator> chatRoomProvider;

    private Provider<com.peldator.trost2.domain.channel.ChannelRepository> channelRepo;

    private Provider<com.peldator.trost2.feature.webview.detail.TrostClientNavigator> trostClientDetailNavigatorProvider;

    private Provider<com.peldator.trost2.feature.webview.extend.ExtendedWebNavigator> extendedWebNavigatorProvider;

    private Provider<com.peldator.trost2.domain.deeplink.SchemeDependencies> schemeNavigatorProvider;

    private Provider<com.peldator.trost2.feature.purchase.purchasenote.PurchaseNoteNavigator> notePurchaseNavigatorProvider;

    private Provider<com.peldator.trost2.domain.profilepartner.ProfileDependencies> profileClientNavigatorProvider;

    private Provider<SyveVoPostNavigator> syveVoPostNavigatorProvider;

    private Provider<com.peldator.trost2.domain.mental.SyveVoBoardNavigator> syveVoBoardNavigatorProvider;

    private Provider<com.peldator.trost2.feature.counseling.eap.DalneFenNavigator> eapProvider;

    private Provider<com.peldator.trost2.feature.counseling.sct.SctDependencies> sctProvider;

    private Provider<com.peldator.trost2.domain.partner.PartnerNavigator> partnerProvider;

    private Provider<com.peldator.trost2.domain.client.activities.ClientActivitiesDependencies> clientActivitiesProvider;

    private Provider<com.peldator.trost2.domain.client.activities.ClientActivityDetailDependencies> clientActivitiesDetailProvider;

    private Provider<com.peldator.trost2.domain.coupon.CouponNavigator> couponNavigatorProvider;

    private Provider<com.peldator.trost2.domain.recommend.RecommendDependencies> recommendProvider;

    private Provider<com.peldator.trost2.domain.counselingcheck.CounselingCheckDependencies> counselingCheckProvider;

    private Provider<SupportDependencies> supportWebNavigatorProvider;

    private Provider<com.peldator.trost2.feature.main.word.share.ShareActivityNavigator> shareActivityNavigatorProvider;

    // Static accessors for providers read from outside this component
    static Provider channelRepoOf(ActivityComponentImpl component) {
      // Returns the same DoubleCheck instance this component uses itself, so outside callers share
      // its single cached value.
      return component.channelRepo;
    }

    /**
     * Same base injection as the other activities, plus a ProfileClientRoute navigator from id 13.
     */
    private MedicineSelfCheckResultActivity injectMedicineSelfCheckResultActivity2(
        MedicineSelfCheckResultActivity activity) {
      // The BaseActivity fields are injected first and the subclass fields after, so by the time
      // the subclass fields are set the base fields are already filled. The same order holds in
      // every inject method here.
      BaseActivity_MembersInjector.injectTokenRepo(activity, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(activity, analyticsProvider.get());
      BaseActivity_MembersInjector.injectCrashlytics(activity, crashlyticsProvider.get());
      BaseActivity_MembersInjector.injectHeadHelper(activity, headHelperProvider.get());
      // The provider is declared with its concrete type but injected as NtIntroLoginRoute. If the
      // object bound for id 4 does not implement that route, the cast throws ClassCastException
      // during injection, not at build time.
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(activity,
          (NtIntroLoginRoute) ntIntroLoginNavigatorProvider.get());
      BaseActivity_MembersInjector.injectHoldNavigator(activity, (HoldNavigator) holdNavigatorProvider.get());
      MedicineSelfCheckResultActivity_MembersInjector.injectProfileClientNavigator(activity,
          (ProfileClientRoute) profileClientNavigatorProvider.get());
      return activity;
    }

    /**
     * Besides the base fields, this activity gets a use-case handler and a reservations use case
     * from static factories.
     */
    private ReservationListActivity injectReservationListActivity2(ReservationListActivity activity) {
      BaseActivity_MembersInjector.injectTokenRepo(activity, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(activity, analyticsProvider.get());
      BaseActivity_MembersInjector.injectCrashlytics(activity, crashlyticsProvider.get());
      BaseActivity_MembersInjector.injectHeadHelper(activity, headHelperProvider.get());
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(activity,
          (NtIntroLoginRoute) ntIntroLoginNavigatorProvider.get());
      BaseActivity_MembersInjector.injectHoldNavigator(activity, (HoldNavigator) holdNavigatorProvider.get());
      // These two values come straight from static factory calls, not from a DoubleCheck field.
      // Each injection gets whatever those calls return, and this component does not cache them.
      ReservationListActivity_MembersInjector.injectHandler(activity,
          UseCaseHandlerProvider.provideUseCaseHandler());
      ReservationListActivity_MembersInjector.injectGetReservations(activity,
          ReservationUseCaseProvider.provideGetReservationsUseCase());
      return activity;
    }

    /**
     * Hands the raw, memoized provider to code outside this class. Callers cast the value they
     * get. The result is null if called before initializeActivityHelpers.
     */
    static Provider chatRoomProviderOf(ActivityComponentImpl component) {
      return component.chatRoomProvider;
    }

    /**
     * Mixes one application-level binding (the repository) with five activity-level navigators,
     * ids 11 through 15.
     */
    private SyveVoAlarmActivity injectSyveVoAlarmActivity2(SyveVoAlarmActivity activity) {
      BaseActivity_MembersInjector.injectTokenRepo(activity, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(activity, analyticsProvider.get());
      BaseActivity_MembersInjector.injectCrashlytics(activity, crashlyticsProvider.get());
      BaseActivity_MembersInjector.injectHeadHelper(activity, headHelperProvider.get());
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(activity,
          (NtIntroLoginRoute) ntIntroLoginNavigatorProvider.get());
      BaseActivity_MembersInjector.injectHoldNavigator(activity, (HoldNavigator) holdNavigatorProvider.get());
      // The repository is read from the application component, not from this one. The same object
      // is therefore shared by every activity that uses that binding, instead of one per activity.
      // The raw Provider it returns is cast here.
      SyveVoAlarmActivity_MembersInjector.injectRepository(activity,
          (SyveVoRepository) SingletonCImpl.syveVoRepositoryProviderOf(appComponent).get());
      SyveVoAlarmActivity_MembersInjector.injectSchemeNavigator(activity,
          (SchemeRoute) schemeNavigatorProvider.get());
      SyveVoAlarmActivity_MembersInjector.injectNotePurchaseNavigator(activity,
          (NotePurchaseRoute) notePurchaseNavigatorProvider.get());
      SyveVoAlarmActivity_MembersInjector.injectProfileClientNavigator(activity,
          (ProfileClientRoute) profileClientNavigatorProvider.get());
      SyveVoAlarmActivity_MembersInjector.injectSyveVoPostNavigator(activity,
          (MentalTalkPostRoute) syveVoPostNavigatorProvider.get());
      SyveVoAlarmActivity_MembersInjector.injectSyveVoBoardNavigator(activity,
          (MentalTalkBoardRoute) syveVoBoardNavigatorProvider.get());
      return activity;
    }

    /**
     * Only the BaseActivity fields are set, with no subclass-specific injection. The same holds
     * for the board, review, detail, join, SCT, post and select-emotion activities.
     */
    private ReserveCounselingActivity injectReserveCounselingActivity2(ReserveCounselingActivity activity) {
      BaseActivity_MembersInjector.injectTokenRepo(activity, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(activity, analyticsProvider.get());
      BaseActivity_MembersInjector.injectCrashlytics(activity, crashlyticsProvider.get());
      BaseActivity_MembersInjector.injectHeadHelper(activity, headHelperProvider.get());
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(activity,
          (NtIntroLoginRoute) ntIntroLoginNavigatorProvider.get());
      BaseActivity_MembersInjector.injectHoldNavigator(activity, (HoldNavigator) holdNavigatorProvider.get());
      return activity;
    }

    static Provider shareActivityNavigatorProviderOf(ActivityComponentImpl component) {
      return component.shareActivityNavigatorProvider;
    }

    private SyveVoBoardActivity injectSyveVoBoardActivity2(SyveVoBoardActivity activity) {
      BaseActivity_MembersInjector.injectTokenRepo(activity, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(activity, analyticsProvider.get());
      BaseActivity_MembersInjector.injectCrashlytics(activity, crashlyticsProvider.get());
      BaseActivity_MembersInjector.injectHeadHelper(activity, headHelperProvider.get());
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(activity,
          (NtIntroLoginRoute) ntIntroLoginNavigatorProvider.get());
      BaseActivity_MembersInjector.injectHoldNavigator(activity, (HoldNavigator) holdNavigatorProvider.get());
      return activity;
    }

    private ReviewActivity injectReviewActivity2(ReviewActivity activity) {
      BaseActivity_MembersInjector.injectTokenRepo(activity, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(activity, analyticsProvider.get());
      BaseActivity_MembersInjector.injectCrashlytics(activity, crashlyticsProvider.get());
      BaseActivity_MembersInjector.injectHeadHelper(activity, headHelperProvider.get());
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(activity,
          (NtIntroLoginRoute) ntIntroLoginNavigatorProvider.get());
      BaseActivity_MembersInjector.injectHoldNavigator(activity, (HoldNavigator) holdNavigatorProvider.get());
      return activity;
    }

    static Provider ntIntroLoginNavigatorProviderOf(ActivityComponentImpl component) {
      return component.ntIntroLoginNavigatorProvider;
    }

    private SyveVoDetailActivity injectSyveVoDetailActivity2(SyveVoDetailActivity activity) {
      BaseActivity_MembersInjector.injectTokenRepo(activity, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(activity, analyticsProvider.get());
      BaseActivity_MembersInjector.injectCrashlytics(activity, crashlyticsProvider.get());
      BaseActivity_MembersInjector.injectHeadHelper(activity, headHelperProvider.get());
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(activity,
          (NtIntroLoginRoute) ntIntroLoginNavigatorProvider.get());
      BaseActivity_MembersInjector.injectHoldNavigator(activity, (HoldNavigator) holdNavigatorProvider.get());
      return activity;
    }

    /**
     * Only these two navigators are set. None of the BaseActivity fields (token repo, analytics,
     * crashlytics, head helper, intro and hold navigators) are injected, so they stay at their
     * defaults for this activity.
     */
    private SchemeActivity injectSchemeActivity2(SchemeActivity activity) {
      // Casts to ClientDetailRoute and ExtendedWebRoute. A binding that does not implement the
      // route fails here with ClassCastException.
      SchemeActivity_MembersInjector.injectClientDetailNavigator(activity,
          (ClientDetailRoute) trostClientDetailNavigatorProvider.get());
      SchemeActivity_MembersInjector.injectExtendedWebNavigator(activity,
          (ExtendedWebRoute) extendedWebNavigatorProvider.get());
      return activity;
    }

    static Provider schemeNavigatorProviderOf(ActivityComponentImpl component) {
      return component.schemeNavigatorProvider;
    }

    private SyveVoJoinActivity injectSyveVoJoinActivity2(SyveVoJoinActivity activity) {
      BaseActivity_MembersInjector.injectTokenRepo(activity, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(activity, analyticsProvider.get());
      BaseActivity_MembersInjector.injectCrashlytics(activity, crashlyticsProvider.get());
      BaseActivity_MembersInjector.injectHeadHelper(activity, headHelperProvider.get());
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(activity,
          (NtIntroLoginRoute) ntIntroLoginNavigatorProvider.get());
      BaseActivity_MembersInjector.injectHoldNavigator(activity, (HoldNavigator) holdNavigatorProvider.get());
      return activity;
    }

    private SctActivity injectSctActivity2(SctActivity activity) {
      BaseActivity_MembersInjector.injectTokenRepo(activity, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(activity, analyticsProvider.get());
      BaseActivity_MembersInjector.injectCrashlytics(activity, crashlyticsProvider.get());
      BaseActivity_MembersInjector.injectHeadHelper(activity, headHelperProvider.get());
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(activity,
          (NtIntroLoginRoute) ntIntroLoginNavigatorProvider.get());
      BaseActivity_MembersInjector.injectHoldNavigator(activity, (HoldNavigator) holdNavigatorProvider.get());
      return activity;
    }

    static Provider trostClientDetailNavigatorProviderOf(ActivityComponentImpl component) {
      return component.trostClientDetailNavigatorProvider;
    }

    private SyveVoPostActivity injectSyveVoPostActivity2(SyveVoPostActivity activity) {
      BaseActivity_MembersInjector.injectTokenRepo(activity, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(activity, analyticsProvider.get());
      BaseActivity_MembersInjector.injectCrashlytics(activity, crashlyticsProvider.get());
      BaseActivity_MembersInjector.injectHeadHelper(activity, headHelperProvider.get());
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(activity,
          (NtIntroLoginRoute) ntIntroLoginNavigatorProvider.get());
      BaseActivity_MembersInjector.injectHoldNavigator(activity, (HoldNavigator) holdNavigatorProvider.get());
      return activity;
    }

    /**
     * Adds SupportWebRoute on top of the base fields. The cast fails with ClassCastException if
     * the supportWebNavigatorProvider binding does not implement that route.
     */
    private SearchActivity injectSearchActivity2(SearchActivity activity) {
      BaseActivity_MembersInjector.injectTokenRepo(activity, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(activity, analyticsProvider.get());
      BaseActivity_MembersInjector.injectCrashlytics(activity, crashlyticsProvider.get());
      BaseActivity_MembersInjector.injectHeadHelper(activity, headHelperProvider.get());
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(activity,
          (NtIntroLoginRoute) ntIntroLoginNavigatorProvider.get());
      BaseActivity_MembersInjector.injectHoldNavigator(activity, (HoldNavigator) holdNavigatorProvider.get());
      SearchActivity_MembersInjector.injectSupportWebNavigator(activity,
          (SupportWebRoute) supportWebNavigatorProvider.get());
      return activity;
    }

    // Provider ids select the binding built by the component's switching provider
    private void initializeActivityHelpers(Activity activity) {
      // Each DoubleCheck wrapper builds its binding on the first get() and returns that same
      // object on every later call, so there is at most one instance per binding per
      // ActivityComponentImpl. The integer picks the binding inside ActivityProvider and has to
      // match the case that builds that type there.
      tokenRepoProvider = DoubleCheck.provider(new ActivityProvider(appComponent, activityRetainedComponent, activityComponent, 0));
      analyticsProvider = DoubleCheck.provider(new ActivityProvider(appComponent, activityRetainedComponent, activityComponent, 1));
      crashlyticsProvider = DoubleCheck.provider(new ActivityProvider(appComponent, activityRetainedComponent, activityComponent, 2));
      headHelperProvider = DoubleCheck.provider(new ActivityProvider(appComponent, activityRetainedComponent, activityComponent, 3));
      ntIntroLoginNavigatorProvider = DoubleCheck.provider(new ActivityProvider(appComponent, activityRetainedComponent, activityComponent, 4));
      holdNavigatorProvider = DoubleCheck.provider(new ActivityProvider(appComponent, activityRetainedComponent, activityComponent, 5));
      chatRoomProvider = DoubleCheck.provider(new ActivityProvider(appComponent, activityRetainedComponent, activityComponent, 7));
      channelRepo = DoubleCheck.provider(new ActivityProvider(appComponent, activityRetainedComponent, activityComponent, 8));
      // Id 6 is assigned after ids 7 and 8 on purpose being harmless: DoubleCheck defers creation
      // until the first get(), so the order of these assignments creates nothing and changes
      // nothing. Only the id decides which binding a field gets.
      counselingRoomProvider = DoubleCheck.provider(new ActivityProvider(appComponent, activityRetainedComponent, activityComponent, 6));
      trostClientDetailNavigatorProvider = DoubleCheck.provider(new ActivityProvider(appComponent, activityRetainedComponent, activityComponent, 9));
      extendedWebNavigatorProvider = DoubleCheck.provider(new ActivityProvider(appComponent, activityRetainedComponent, activityComponent, 10));
      schemeNavigatorProvider = DoubleCheck.provider(new ActivityProvider(appComponent, activityRetainedComponent, activityComponent, 11));
      notePurchaseNavigatorProvider = DoubleCheck.provider(new ActivityProvider(appComponent, activityRetainedComponent, activityComponent, 12));
      profileClientNavigatorProvider = DoubleCheck.provider(new ActivityProvider(appComponent, activityRetainedComponent, activityComponent, 13));
      syveVoPostNavigatorProvider = DoubleCheck.provider(new ActivityProvider(appComponent, activityRetainedComponent, activityComponent, 14));
      syveVoBoardNavigatorProvider = DoubleCheck.provider(new ActivityProvider(appComponent, activityRetainedComponent, activityComponent, 15));
      eapProvider = DoubleCheck.provider(new ActivityProvider(appComponent, activityRetainedComponent, activityComponent, 16));
      sctProvider = DoubleCheck.provider(new ActivityProvider(appComponent, activityRetainedComponent, activityComponent, 17));
      partnerProvider = DoubleCheck.provider(new ActivityProvider(appComponent, activityRetainedComponent, activityComponent, 18));
      clientActivitiesProvider = DoubleCheck.provider(new ActivityProvider(appComponent, activityRetainedComponent, activityComponent, 19));
      clientActivitiesDetailProvider = DoubleCheck.provider(new ActivityProvider(appComponent, activityRetainedComponent, activityComponent, 20));
      selectPurchaseProvider = DoubleCheck.provider(new ActivityProvider(appComponent, activityRetainedComponent, activityComponent, 21));
      couponNavigatorProvider = DoubleCheck.provider(new ActivityProvider(appComponent, activityRetainedComponent, activityComponent, 22));
      recommendProvider = DoubleCheck.provider(new ActivityProvider(appComponent, activityRetainedComponent, activityComponent, 23));
      counselingCheckProvider = DoubleCheck.provider(new ActivityProvider(appComponent, activityRetainedComponent, activityComponent, 24));
    }

    /**
     * Adds SupportWebRoute and ClientMainRoute after the base fields. Either cast throws
     * ClassCastException if its binding does not implement that route.
     */
    private MentalTherapyDetailActivity injectMentalTherapyDetailActivity2(
        MentalTherapyDetailActivity activity) {
      BaseActivity_MembersInjector.injectTokenRepo(activity, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(activity, analyticsProvider.get());
      BaseActivity_MembersInjector.injectCrashlytics(activity, crashlyticsProvider.get());
      BaseActivity_MembersInjector.injectHeadHelper(activity, headHelperProvider.get());
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(activity,
          (NtIntroLoginRoute) ntIntroLoginNavigatorProvider.get());
      BaseActivity_MembersInjector.injectHoldNavigator(activity, (HoldNavigator) holdNavigatorProvider.get());
      MentalTherapyDetailActivity_MembersInjector.injectSupportWebNavigator(activity,
          (SupportWebRoute) supportWebNavigatorProvider.get());
      MentalTherapyDetailActivity_MembersInjector.injectClientMainNavigator(activity,
          (ClientMainRoute) clientMainNavigatorProvider.get());
      return activity;
    }

    private SelectEmotionActivity injectSelectEmotionActivity2(SelectEmotionActivity activity) {
      BaseActivity_MembersInjector.injectTokenRepo(activity, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(activity, analyticsProvider.get());
      BaseActivity_MembersInjector.injectCrashlytics(activity, crashlyticsProvider.get());
      BaseActivity_MembersInjector.injectHeadHelper(activity, headHelperProvider.get());
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(activity,
          (NtIntroLoginRoute) ntIntroLoginNavigatorProvider.get());
      BaseActivity_MembersInjector.injectHoldNavigator(activity, (HoldNavigator) holdNavigatorProvider.get());
      return activity;
    }
  }
}
