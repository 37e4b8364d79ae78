package com.peldator.trost2;

import android.app.Activity;
import android.view.View;
import androidx.lifecycle.SavedStateHandle;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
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
import app.headbar.HeadBarScroller;
import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;
import com.peldator.trost2.domain.deeplink.SchemeNavigator;
import com.peldator.trost2.domain.summary.CounselingSummaryNavigator;
import com.peldator.trost2.domain.view.lockScreen.ActivityNavigator;
import com.peldator.trost2.feature.counseling.chat.mediaviewer.MediaViewerActivity_MembersInjector;
import com.peldator.trost2.feature.purchase.purchase.PurchaseActivity_MembersInjector;
import com.peldator.trost2.feature.purchase.web.PaymentsWebDependencies;
import com.peldator.trost2.newtrost.scene.intro.view.IntroLoginNavigator;
import com.peldator.trost2.shared.feature.base.extended.BaseActivity_MembersInjector;
import com.peldator.trost2.ui.intro.IntroChatBotActivity_MembersInjector;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import usecase.UseCaseModule;

public final class DaggerAppComponent {

  /**
   * Collects the SavedStateHandle and ViewModelLifecycle for one ViewModel component. It keeps
   * both parent components so the component it builds can reach their bindings as well as its own
   * inputs.
   */
  private static final class ViewModelComponentBuilder implements ViewModelComponent.ViewModelCBuilderContract {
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
    public ViewModelComponentBuilder savedStateHandle(
        SavedStateHandle handle) {
      // Null is rejected here, when the value is set, so the failure points at the caller rather
      // than surfacing later in build(). Calling this setter twice keeps only the last handle.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(
        ViewModelLifecycle viewModelLifecycle) {
      this.lifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Both values are required. build() throws if either setter was never called, so the order
      // of the two setter calls does not matter, but skipping one does.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(lifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(appComponent, activityRetainedComponent, savedStateHandle, lifecycle);
    }
  }

  /**
   * Builds a view-level child under an existing fragment component. The view is its only
   * caller-supplied input; the three parent components are fixed when the builder is constructed.
   */
  private static final class ViewWithFragmentCBuilder implements FragmentViewComponent.ViewWithFragmentComponentBuilder {
    private final SingletonCImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    private final FragmentComponentImpl fragmentComponent;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent,
        FragmentComponentImpl fragmentComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
      this.fragmentComponent = fragmentComponent;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Null is rejected at set time, as in the other builders.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FragmentViewComponent build() {
      // Throws if view() was never called before build().
      Preconditions.checkBuilderRequirement(view, View.class);
      return new FragmentViewComponentImpl(appComponent, activityRetainedComponent, activityComponent, fragmentComponent, view);
    }
  }

  /**
   * Builds the per-activity component. The activity is the only required input, and the parents
   * cannot change after construction.
   */
  private static final class ActivityComponentBuilder implements ActivityComponent.ActivityCBuilderContract {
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
      // Null is rejected here, so the component built later always holds an activity.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Throws if activity() was never called. The activity passed here is the one that activityOf
      // later returns.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, activityRetainedComponent, activity);
    }
  }

  /**
   * Holds one activity and the providers used to fill its members. Each injectX method first sets
   * the six members declared by BaseActivity and then any members declared by that activity's own
   * class. Every method repeats the same six base calls, so a new base member has to be added to
   * each of them.
   */
  private static final class ActivityComponentImpl extends ActivityComponent {
    private final Activity activity;

    private final SingletonCImpl appComponent;

    /**
     * Every injection calls get() on these providers. Whether repeated calls return the same
     * object depends on how each provider was bound, not on this class.
     */
    private Provider<TokenDataSourceWrapper> tokenRepoProvider;

    /**
     * provide yields FirebaseAnalytics and provide2 yields FirebaseCrashlytics. Only the generic
     * type tells the two apart.
     */
    private Provider<FirebaseAnalytics> provide;

    private Provider<FirebaseCrashlytics> provide2;

    private Provider<HeadBarScroller> headHelper;

    private Provider<IntroLoginNavigator> ntIntroLoginNavigator;

    private Provider<ActivityNavigator> holdNavigator;

    private Provider<SchemeNavigator> schemeNavigator;

    private Provider<CounselingSummaryNavigator> counselingSummaryNavigator;

    /**
     * The field is named as a navigator, but the value injected is of type
     * PaymentsWebDependencies.
     */
    private Provider<PaymentsWebDependencies> paymentsWebNavigator;

    /**
     * Sets the base members on the given activity and returns that same instance, so the call can
     * be chained.
     */
    private PreCounselingReportResultActivity injectPreCounselingReport(
        PreCounselingReportResultActivity instance) {
      // In every inject method the base members are set before any subclass member. A subclass
      // injector that runs afterwards therefore finds the inherited fields already filled. Each
      // value is taken at injection time, and the activity keeps whatever was returned then.
      BaseActivity_MembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(instance, provide.get());
      BaseActivity_MembersInjector.injectCrashlytics(instance, provide2.get());
      BaseActivity_MembersInjector.injectHeadHelper(instance, headHelper.get());
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigator.get());
      BaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigator.get());
      return instance;
    }

    private ImagePickerActivity injectImagePicker(ImagePickerActivity instance) {
      BaseActivity_MembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(instance, provide.get());
      BaseActivity_MembersInjector.injectCrashlytics(instance, provide2.get());
      BaseActivity_MembersInjector.injectHeadHelper(instance, headHelper.get());
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigator.get());
      BaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigator.get());
      return instance;
    }

    private ProfileActivity injectProfile(ProfileActivity instance) {
      BaseActivity_MembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(instance, provide.get());
      BaseActivity_MembersInjector.injectCrashlytics(instance, provide2.get());
      BaseActivity_MembersInjector.injectHeadHelper(instance, headHelper.get());
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigator.get());
      BaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigator.get());
      return instance;
    }

    private InformationActivity injectInformation(InformationActivity instance) {
      BaseActivity_MembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(instance, provide.get());
      BaseActivity_MembersInjector.injectCrashlytics(instance, provide2.get());
      BaseActivity_MembersInjector.injectHeadHelper(instance, headHelper.get());
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigator.get());
      BaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigator.get());
      return instance;
    }

    private ProfileClientActivity injectProfileClient(ProfileClientActivity instance) {
      BaseActivity_MembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(instance, provide.get());
      BaseActivity_MembersInjector.injectCrashlytics(instance, provide2.get());
      BaseActivity_MembersInjector.injectHeadHelper(instance, headHelper.get());
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigator.get());
      BaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigator.get());
      return instance;
    }

    private InstantCounselingActivity injectInstantCounseling(InstantCounselingActivity instance) {
      BaseActivity_MembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(instance, provide.get());
      BaseActivity_MembersInjector.injectCrashlytics(instance, provide2.get());
      BaseActivity_MembersInjector.injectHeadHelper(instance, headHelper.get());
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigator.get());
      BaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigator.get());
      return instance;
    }

    private ProfileClientRealtimeActivity injectProfileClientRealtime(
        ProfileClientRealtimeActivity instance) {
      BaseActivity_MembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(instance, provide.get());
      BaseActivity_MembersInjector.injectCrashlytics(instance, provide2.get());
      BaseActivity_MembersInjector.injectHeadHelper(instance, headHelper.get());
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigator.get());
      BaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigator.get());
      return instance;
    }

    private IntroChatBotActivity injectIntroChatBot(IntroChatBotActivity instance) {
      BaseActivity_MembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(instance, provide.get());
      BaseActivity_MembersInjector.injectCrashlytics(instance, provide2.get());
      BaseActivity_MembersInjector.injectHeadHelper(instance, headHelper.get());
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigator.get());
      BaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigator.get());
      // The sound player manager is looked up through the app-level component instead of through a
      // provider field of this component. It is the only member in this class that is obtained
      // that way.
      IntroChatBotActivity_MembersInjector.injectSoundPlayerManager(instance, SingletonCImpl.getSoundPlayerManagerProvider(appComponent).get());
      return instance;
    }

    private ProfileReviewWebActivity injectProfileReviewWeb(ProfileReviewWebActivity instance) {
      BaseActivity_MembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(instance, provide.get());
      BaseActivity_MembersInjector.injectCrashlytics(instance, provide2.get());
      BaseActivity_MembersInjector.injectHeadHelper(instance, headHelper.get());
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigator.get());
      BaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigator.get());
      return instance;
    }

    private IntroPermissionActivity injectIntroPermission(IntroPermissionActivity instance) {
      BaseActivity_MembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(instance, provide.get());
      BaseActivity_MembersInjector.injectCrashlytics(instance, provide2.get());
      BaseActivity_MembersInjector.injectHeadHelper(instance, headHelper.get());
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigator.get());
      BaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigator.get());
      return instance;
    }

    /**
     * Besides the base members, PurchaseActivity receives a use-case handler, a scheme navigator
     * and the payments-web dependencies. They are set in that order after the base members.
     */
    private PurchaseActivity injectPurchase(PurchaseActivity instance) {
      BaseActivity_MembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(instance, provide.get());
      BaseActivity_MembersInjector.injectCrashlytics(instance, provide2.get());
      BaseActivity_MembersInjector.injectHeadHelper(instance, headHelper.get());
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigator.get());
      BaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigator.get());
      // provideUseCaseHandler is called directly on each injection rather than through a provider
      // field, so nothing in this component caches its result.
      PurchaseActivity_MembersInjector.injectUseCaseHandler(instance, UseCaseModule.provideUseCaseHandler());
      PurchaseActivity_MembersInjector.injectSchemeNavigator(instance, schemeNavigator.get());
      // The paymentsWebNavigator provider supplies the PaymentsWebDependencies value set on
      // PurchaseActivity.
      PurchaseActivity_MembersInjector.injectPaymentsWebNavigator(instance, paymentsWebNavigator.get());
      return instance;
    }

    private LoginActivity injectLogin(LoginActivity instance) {
      BaseActivity_MembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(instance, provide.get());
      BaseActivity_MembersInjector.injectCrashlytics(instance, provide2.get());
      BaseActivity_MembersInjector.injectHeadHelper(instance, headHelper.get());
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigator.get());
      BaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigator.get());
      return instance;
    }

    private RecommendActivity injectRecommend(RecommendActivity instance) {
      BaseActivity_MembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(instance, provide.get());
      BaseActivity_MembersInjector.injectCrashlytics(instance, provide2.get());
      BaseActivity_MembersInjector.injectHeadHelper(instance, headHelper.get());
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigator.get());
      BaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigator.get());
      return instance;
    }

    private MallWebActivity injectMallWeb(MallWebActivity instance) {
      BaseActivity_MembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(instance, provide.get());
      BaseActivity_MembersInjector.injectCrashlytics(instance, provide2.get());
      BaseActivity_MembersInjector.injectHeadHelper(instance, headHelper.get());
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigator.get());
      BaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigator.get());
      return instance;
    }

    private RecordWriteAnswerActivity injectRecordWriteAnswer(RecordWriteAnswerActivity instance) {
      BaseActivity_MembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(instance, provide.get());
      BaseActivity_MembersInjector.injectCrashlytics(instance, provide2.get());
      BaseActivity_MembersInjector.injectHeadHelper(instance, headHelper.get());
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigator.get());
      BaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigator.get());
      return instance;
    }

    /**
     * MediaViewerActivity receives one extra member beyond the base members: a use-case handler.
     */
    private MediaViewerActivity injectMediaViewer(MediaViewerActivity instance) {
      BaseActivity_MembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(instance, provide.get());
      BaseActivity_MembersInjector.injectCrashlytics(instance, provide2.get());
      BaseActivity_MembersInjector.injectHeadHelper(instance, headHelper.get());
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigator.get());
      BaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigator.get());
      // This is the same direct module call that PurchaseActivity uses. Whether the two activities
      // end up with one shared handler depends on UseCaseModule, not on this component.
      MediaViewerActivity_MembersInjector.injectUseCaseHandler(instance, UseCaseModule.provideUseCaseHandler());
      return instance;
    }

    private RegisterCreditCardActivity injectRegisterCreditCard(
        RegisterCreditCardActivity instance) {
      BaseActivity_MembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(instance, provide.get());
      BaseActivity_MembersInjector.injectCrashlytics(instance, provide2.get());
      BaseActivity_MembersInjector.injectHeadHelper(instance, headHelper.get());
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigator.get());
      BaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigator.get());
      return instance;
    }

    // Gives other components access to the activity this component was built for.
    static Activity activityOf(ActivityComponentImpl activityComponent) {
      return activityComponent.activity;
    }

    private MedicineSelfCheckActivity injectMedicineSelfCheck(MedicineSelfCheckActivity instance) {
      BaseActivity_MembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(instance, provide.get());
      BaseActivity_MembersInjector.injectCrashlytics(instance, provide2.get());
      BaseActivity_MembersInjector.injectHeadHelper(instance, headHelper.get());
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigator.get());
      BaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigator.get());
      return instance;
    }

    private RegisterNicknameActivity injectRegisterNickname(RegisterNicknameActivity instance) {
      BaseActivity_MembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      BaseActivity_MembersInjector.injectAnalytics(instance, provide.get());
      BaseActivity_MembersInjector.injectCrashlytics(instance, provide2.get());
      BaseActivity_MembersInjector.injectHeadHelper(instance, headHelper.get());
      BaseActivity_MembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigator.get());
      BaseActivity_MembersInjector.injectHoldNavigator(instance, holdNavigator.get());
      return instance;
    }
  }
}
