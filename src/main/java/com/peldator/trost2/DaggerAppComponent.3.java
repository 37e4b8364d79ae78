package com.peldator.trost2;

import android.app.Activity;
import android.view.View;
import androidx.lifecycle.SavedStateHandle;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;
import com.peldator.trost2.domain.choicepartner.ChoicePartnerDependencies;
import com.peldator.trost2.domain.client.main.MainNavigator;
import com.peldator.trost2.domain.client.setting.activities.HoldSettingActivity;
import com.peldator.trost2.domain.deeplink.SchemeDependencies;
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
import com.peldator.trost2.domain.support.SupportDependencies;
import com.peldator.trost2.domain.view.lockScreen.ActivityNavigator;
import com.peldator.trost2.domain.view.lockScreen.HoldActivity;
import com.peldator.trost2.feature.counseling.category.ui.CategoryNavigator;
import com.peldator.trost2.feature.counseling.chat.imagepicker.activity.PickerImageViewerActivity;
import com.peldator.trost2.feature.counseling.chat.mediaviewer.MediaViewerNavigator;
import com.peldator.trost2.feature.counseling.chat.note.NoteActivity;
import com.peldator.trost2.feature.counseling.chat.partnerlast.PartnerLastCounselingActivity;
import com.peldator.trost2.feature.main.word.share.ShareActivityNavigator;
import com.peldator.trost2.feature.purchase.purchase.PurchaseNavigator;
import com.peldator.trost2.feature.purchase.purchasenote.NotePurchaseActivity;
import com.peldator.trost2.feature.purchase.purchasenote.PurchaseNoteNavigator;
import com.peldator.trost2.feature.purchase.web.PaymentsWebActivity;
import com.peldator.trost2.feature.purchase.web.PaymentsWebActivity_MembersInjector;
import com.peldator.trost2.feature.purchase.web.PaymentsWebDependencies;
import com.peldator.trost2.feature.search.SearchDependencies;
import com.peldator.trost2.feature.webview.extend.ExtendedWebActivity;
import com.peldator.trost2.feature.webview.extend.ExtendedWebActivityMembersInjector;
import com.peldator.trost2.feature.webview.legacy.LegacyWebNavigator;
import com.peldator.trost2.newtrost.scene.intro.view.NtIntroView;
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivity;
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector;
import com.peldator.trost2.shared.feature.base.extended.ExtensionFragmentActivity;
import com.peldator.trost2.shared.feature.base.extended.ExtensionFragmentActivityMembersInjector;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.headbar.HeadBarScroller;
import app.helper.SnsSharer;

/**
 * Each nested builder and component carries the components above it, so a child can reach any
 * parent binding without global state.
 */
public final class DaggerAppComponent {
  /**
   * Builds one view-model component. Both the saved-state handle and the view-model lifecycle are
   * required, and the result shares the given app and activity-retained components.
   */
  private static final class ViewModelComponentBuilder
      implements ViewModelComponent.ViewModelCBuilderContract {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle lifecycle;

    private ViewModelComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle fails here at the setter, not later inside build(). Calling the setter again
      // replaces the earlier value.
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
      // These checks catch a setter that was never called; an explicit null was already rejected
      // by the setter, so failing here means the step was skipped.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(lifecycle, ViewModelLifecycle.class);
      // Each build() returns a new component, so one builder can produce several components that
      // share the same parents, handle and lifecycle.
      return new ViewModelComponentImpl(appComponent, activityRetainedComponent, savedStateHandle, lifecycle);
    }
  }

  /**
   * Builds the view-level component under a fragment. It needs the whole chain of app,
   * activity-retained, activity and fragment components, plus exactly one non-null View.
   */
  private static final class ViewSubcomponentBuilder
      implements FragmentViewComponent.ViewWithFragmentComponentBuilder {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityComponentImpl activityComponent;

    private final FragmentComponentImpl fragmentComponent;

    private View view;

    private ViewSubcomponentBuilder(AppComponentImpl appComponent,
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
    public FragmentViewComponent build() {
      // Fails when view(...) was never called; a null View was already rejected by the setter.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new FragmentViewComponentImpl(appComponent, activityRetainedComponent, activityComponent, fragmentComponent, view);
    }
  }

  /**
   * Builds the activity component. activity(...) must be called with a non-null Activity before
   * build(), or build() fails.
   */
  private static final class ActivityComponentBuilder
      implements ActivityComponent.ActivityCBuilderContract {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private Activity activity;

    private ActivityComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Passes both parent components along, so the new activity component is created beneath the
      // retained component.
      return new ActivityComponentImpl(appComponent, activityRetainedComponent, activity);
    }
  }

  // Activity-scoped component: holds the activity-level providers and injects activity members.
  private static final class ActivityComponentImpl extends ActivityComponent {
    /**
     * Kept so app-level providers, such as the sound player, can be fetched at injection time.
     */
    private final AppComponentImpl appComponent;

    /**
     * These providers must be assigned before any inject method runs, because the inject methods
     * call get() on them with no null check; a null field throws partway through and leaves
     * earlier members already set.
     */
    private Provider<TokenDataSourceWrapper> tokenRepoProvider;

    private Provider<FirebaseAnalytics> analyticsProvider;

    private Provider<FirebaseCrashlytics> crashlyticsProvider;

    private Provider<HeadBarScroller> headHelperProvider;

    private Provider<NtIntroView> ntIntroLoginNavigatorProvider;

    private Provider<ActivityNavigator> holdNavigatorProvider;

    private Provider<SnsSharer> externalServiceProvider;

    private Provider<SchemeDependencies> schemeNavigatorProvider;

    private Provider<PaymentsWebDependencies> paymentsWebNavigatorProvider;

    private Provider<PurchaseNoteNavigator> notePurchaseNavigatorProvider;

    private Provider<LegacyWebNavigator> webNavigatorProvider;

    private Provider<SupportDependencies> supportWebNavigatorProvider;

    private Provider<MainNavigator> clientMainProvider;

    private Provider<SearchDependencies> searchNavigator;

    private Provider<ChoicePartnerDependencies> choicePartnerRepo;

    private Provider<CategoryNavigator> categoryNavigator;

    private Provider<PurchaseNavigator> purchaseNavigatorProvider;

    private Provider<CounselingSummaryDependencies> counselingSummaryNavigatorProvider;

    private Provider<MediaViewerNavigator> mediaViewerNavigatorProvider;

    private Provider<ShareActivityNavigator> shareActivityNavigatorProvider;

    /**
     * Sets the six members shared by every ExtendedActivity in a fixed order: token repo,
     * analytics, crashlytics, head helper, intro-login navigator, hold navigator. Each
     * ExtendedActivity subclass below repeats this same sequence, so a member added here must also
     * be added to each of them.
     */
    private ExtendedActivity injectExtendedActivity2(ExtendedActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * The fragment-activity base takes only the token repo and the hold navigator. Activities
     * injected this way get no analytics, crashlytics, head helper or intro-login navigator.
     */
    private ExtensionFragmentActivity injectExtensionFragmentActivity2(
        ExtensionFragmentActivity instance) {
      ExtensionFragmentActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtensionFragmentActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Inherited members are set first through the base-class injector, which takes this instance
     * as well, and the web-specific members follow.
     */
    private ExtendedWebActivity injectExtendedWebActivity2(ExtendedWebActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      // The sound player comes from the app component, not this activity component, so it is
      // fetched through the app component's accessor on every injection.
      ExtendedWebActivityMembersInjector.injectSoundPlayerManager(instance, AppComponentImpl.getSoundPlayerManagerProvider(appComponent).get());
      // Of the activities shown, only this one receives the payments, note-purchase, web and
      // support navigators; the scheme navigator is shared with PaymentsWebActivity.
      ExtendedWebActivityMembersInjector.injectSchemeNavigator(instance, schemeNavigatorProvider.get());
      ExtendedWebActivityMembersInjector.injectPaymentsWebNavigator(instance, paymentsWebNavigatorProvider.get());
      ExtendedWebActivityMembersInjector.injectNotePurchaseNavigator(instance, notePurchaseNavigatorProvider.get());
      ExtendedWebActivityMembersInjector.injectWebNavigator(instance, webNavigatorProvider.get());
      ExtendedWebActivityMembersInjector.injectSupportWebNavigator(instance, supportWebNavigatorProvider.get());
      return instance;
    }

    /**
     * Gets only the six base members. The same holds for every inject method below that calls only
     * ExtendedActivityMembersInjector.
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

    private NotePurchaseActivity injectNotePurchaseActivity2(NotePurchaseActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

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
     * Same six base members as ExtendedActivity, plus the scheme navigator, which goes through
     * this activity's own injector rather than the web-activity one.
     */
    private PaymentsWebActivity injectPaymentsWebActivity2(PaymentsWebActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      // Reads the same schemeNavigatorProvider as ExtendedWebActivity, so both activities resolve
      // the scheme navigator from one binding.
      PaymentsWebActivity_MembersInjector.injectSchemeNavigator(instance, schemeNavigatorProvider.get());
      return instance;
    }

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
     * Goes through the fragment-activity injector, so this activity gets only the token repo and
     * the hold navigator.
     */
    private EmotionRecordsActivity injectEmotionRecordsActivity2(EmotionRecordsActivity instance) {
      ExtensionFragmentActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtensionFragmentActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    /**
     * Same two members as EmotionRecordsActivity, through the fragment-activity injector.
     */
    private PartnerMainActivity injectPartnerMainActivity2(PartnerMainActivity instance) {
      ExtensionFragmentActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtensionFragmentActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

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

    private HoldSettingActivity injectHoldSettingActivity2(HoldSettingActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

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

    private HoldActivity injectHoldActivity2(HoldActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

    private NoteActivity injectNoteActivity2(NoteActivity instance) {
      ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
      ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
      ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
      ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
      ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
      ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
      return instance;
    }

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
  }
}
