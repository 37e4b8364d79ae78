package com.peldator.trost2;

import android.app.Activity;
import android.app.Service;
import android.view.View;
import androidx.lifecycle.SavedStateHandle;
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
import com.peldator.trost2.feature.soundplayer.service.SoundPlayerService;
import com.peldator.trost2.newtrost.scene.routine.routinesupporting.view.NTSupportingPopupActivity;
import com.peldator.trost2.newtrost.scene.signup.view.NTSignUpActivity;
import com.peldator.trost2.newtrost.scene.snapshot.snapshot.view.NTSnapshotActivity;
import com.peldator.trost2.newtrost.scene.snapshot.snapshot.view.NTSnapshotDiaryActivity;
import com.peldator.trost2.newtrost.scene.snapshot.melvatra.view.NTMelvaTraActivity;
import com.peldator.trost2.newtrost.scene.voicetime.view.NTVoiceTimeActivity;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

// Dagger Hilt component wiring: component builders and component implementations.
public final class DaggerAppComponent {

  /**
   * Collects the modules for the root singleton component. Each setter returns the builder for
   * chaining.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private di.ApplicationModule applicationModule;

    /**
     * Rejects null at once, so build() can only fail on a module that was never set, not one set
     * to null.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder applicationModule(di.ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * applicationContextModule is required and build() throws if it was never set.
     * applicationModule is optional: a missing one is replaced by a default instance, so both
     * arguments to SingletonCImpl are never null.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (applicationModule == null) {
        this.applicationModule = new di.ApplicationModule();
      }
      return new SingletonCImpl(applicationContextModule, applicationModule);
    }

    private Builder() {}
  }

  /**
   * Service-scoped component. It only injects SoundPlayerService, with dependencies taken from the
   * singleton component.
   */
  private static final class ServiceCImpl extends ServiceC {
    private final ServiceCImpl self = this;

    private final SingletonCImpl singletonCImpl;

    /**
     * Sets the player connection first, then the sound player navigator. It returns the same
     * instance it was given.
     */
    private SoundPlayerService injectService(SoundPlayerService instance) {
      playback.PlaybackServiceInjector.injectConnection(instance, (sound.command.PlayerConnection) SingletonCImpl.getConnectionProvider(singletonCImpl).get());
      playback.PlaybackServiceInjector.injectSoundPlayerNavigator(instance, SingletonCImpl.getSoundPlayerNavigator(singletonCImpl));
      return instance;
    }

    @Override
    public void injectSoundPlayerService(SoundPlayerService soundPlayerService) {
      injectService(soundPlayerService);
    }

    /**
     * The Service argument is accepted for the builder contract but not stored.
     */
    private ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  /**
   * View-scoped component. It keeps references to its parent components so child bindings can
   * reach them. The View passed in is not stored.
   */
  private static final class ViewComponentImpl extends ViewComponent {
    private final ViewComponentImpl self = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityComponent;

    private ViewComponentImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityComponent,
        View view) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityComponent = activityComponent;
    }
  }

  /**
   * View component for views inside a fragment. It keeps the singleton, retained, activity and
   * fragment parents. The View is not stored.
   */
  private static final class FragmentViewComponentImpl extends FragmentViewComponent {
    private final FragmentViewComponentImpl self = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private final FragmentComponentImpl fragmentCImpl;

    private FragmentViewComponentImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
        FragmentComponentImpl fragmentCImpl, View view) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Builds a ViewModelComponent. build() needs both savedStateHandle and viewModelLifecycle set,
   * or it throws.
   */
  private static final class ViewModelComponentBuilder implements ViewModelComponent.ViewModelCBuilderContract {
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private ViewModelComponentBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelComponent build() {
      // Both checks run before construction, so a missing value fails here and not inside a view
      // model.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }
  }

  /**
   * Builds a ViewComponent tied to the activity component it was created from. A View must be
   * supplied before build().
   */
  private static final class ViewCBuilder implements ViewComponent.ViewCBuilderContract {
    private View view;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private ViewCBuilder(
        SingletonCImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl,
        ActivityComponentImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewComponentImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Builds an ActivityComponent under one retained component. It requires a non-null Activity.
   */
  private static final class ActivityComponentBuilder implements ActivityComponent.ActivityCBuilderContract {
    private Activity activity;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private ActivityComponentBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds the retained component from the singleton component. A SavedStateHandleHolder is
   * required.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponent.ActivityRetainedCBuilderContract {
    private SavedStateHandleHolder savedStateHandleHolder;

    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Throws if savedStateHandleHolder was never supplied. The setter already rejects null.
     */
    @Override
    public ActivityRetainedComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(singletonCImpl, savedStateHandleHolder);
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }
  }

  /**
   * View-model-scoped component. It maps view model classes to providers through
   * getHiltViewModelMap.
   */
  private static final class ViewModelComponentImpl extends ViewModelComponent {
    private Provider<ClientSettingViewModel> clientSettingViewModelProvider;

    private Provider<com.peldator.trost2.feature.counseling.chat.dalnefen.DalneFenPartnerViewModel> dalneFenPartnerViewModelProvider;

    private Provider<com.peldator.trost2.feature.counseling.eap.DalneFenViewModel> dalneFenViewModelProvider;

    /**
     * This is alarm.AlarmViewModel, id 3, keyed by AlarmLazyKeyTwo. alarmViewModelProvider2 is the
     * imported com.peldator.trost2.feature.alarm.AlarmViewModel, id 4, keyed by AlarmLazyKeyOne. The
     * two must keep distinct keys.
     */
    private Provider<alarm.AlarmViewModel> alarmViewModelProvider;

    private Provider<AlarmViewModel> alarmViewModelProvider2;

    private Provider<MindKeyQuateRexViewModel> mindKeyQuateRexViewModelProvider;

    private Provider<app.alarm2.Alarm2ViewModel> alarm2ViewModelProvider;

    private Provider<com.peldator.trost2.feature.soundplayer.SoundPlayerViewModel> soundPlayerViewModelProvider;

    private Provider<app.webview.EmotionViewModel> emotionViewModelProvider;

    private final ViewModelComponentImpl self = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * Wires one SwitchingProvider per view model. They are created up front, but nothing is built
     * until a provider's get() is called.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.clientSettingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 0);
      this.dalneFenPartnerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 1);
      this.dalneFenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 2);
      this.alarmViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 3);
      this.alarmViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 4);
      this.mindKeyQuateRexViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 5);
      this.alarm2ViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 6);
      this.soundPlayerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 7);
      this.emotionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 8);
    }

    /**
     * No view model here uses assisted injection, so this map is empty. It is a new immutable map
     * on every call.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // The keys are class-name strings, not Class objects. LazyClassKeyMap matches them to view
      // model classes when they are looked up. Guava's ImmutableMap builder rejects duplicate keys
      // at build(), so every view model, including both AlarmViewModel classes, needs its own key
      // holder. The expected size of 9 matches the nine puts. The raw Provider casts let the typed
      // providers fit the Provider<ViewModel> value type.
      return LazyClassKeyMap.of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(9).put(ClientSettingLazyKeys.lazyClassKeyName, ((Provider) clientSettingViewModelProvider)).put(com.peldator.trost2.feature.counseling.chat.dalnefen.DalneFenLazyKeyHolder.lazyClassKeyName, ((Provider) dalneFenPartnerViewModelProvider)).put(com.peldator.trost2.feature.counseling.eap.DalneFenActivityKeyHolder.lazyClassKeyName, ((Provider) dalneFenViewModelProvider)).put(alarm.AlarmLazyKeyTwo.lazyClassKeyName, ((Provider) alarmViewModelProvider)).put(com.peldator.trost2.feature.alarm.AlarmLazyKeyOne.lazyClassKeyName, ((Provider) alarmViewModelProvider2)).put(com.peldator.trost2.feature.main.word.share.ShareClassKeys.lazyClassKeyName, ((Provider) mindKeyQuateRexViewModelProvider)).put(app.alarm2.Alarm2LazyKeys.lazyClassKeyName, ((Provider) alarm2ViewModelProvider)).put(com.peldator.trost2.feature.soundplayer.SoundPlayerLazyClassKeyA.lazyClassKeyName, ((Provider) soundPlayerViewModelProvider)).put(app.webview.LazyClassKeyConstants.lazyClassKeyName, ((Provider) emotionViewModelProvider)).build());
    }

    private ViewModelComponentImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      // Both fields must be set before initialize runs. The providers created there read these
      // fields and would otherwise capture null.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * Builds one view model per id. The ids handed out in initialize must match the case labels in
     * get(), because a provider holds nothing but its id. A new entry needs a matching field, a
     * new id here and a map entry in getHiltViewModelMap, or it stays unreachable.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedComponentImpl activityRetainedCImpl;

      private final ViewModelComponentImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedComponentImpl activityRetainedCImpl,
          ViewModelComponentImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Each call constructs a fresh view model and does not cache it. Any reuse of one instance
       * has to come from the caller holding it. The unchecked cast is sound only as long as each
       * id's field is declared with the type its case builds.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.peldator.trost2.domain.client.setting.ClientSettingViewModel
          return (T) new ClientSettingViewModel((notification.NotificationSettingRepository) SingletonCImpl.getNotificationSettingRepositoryProvider(singletonCImpl).get());

          case 1: // com.peldator.trost2.feature.counseling.chat.dalnefen.DalneFenPartnerViewModel
          return (T) new com.peldator.trost2.feature.counseling.chat.dalnefen.DalneFenPartnerViewModel((app.counseling.answer.CounselingRepository) SingletonCImpl.getCounselingRepositoryProvider(singletonCImpl).get());

          case 2: // com.peldator.trost2.feature.counseling.eap.DalneFenViewModel
          return (T) new com.peldator.trost2.feature.counseling.eap.DalneFenViewModel((app.counseling.answer.CounselingRepository) SingletonCImpl.getCounselingRepositoryProvider(singletonCImpl).get());

          // Ids 3, 4 and 6 all build their view model from the same AlarmRepository provider on
          // the singleton component.
          case 3: // alarm.AlarmViewModel
          return (T) new alarm.AlarmViewModel((alarmdata.AlarmRepository) SingletonCImpl.getAlarmRepositoryProvider(singletonCImpl).get());

          case 4: // com.peldator.trost2.feature.alarm.AlarmViewModel
          return (T) new AlarmViewModel((alarmdata.AlarmRepository) SingletonCImpl.getAlarmRepositoryProvider(singletonCImpl).get());

          case 5: // com.peldator.trost2.feature.main.word.share.MindKeyQuateRexViewModel
          return (T) new MindKeyQuateRexViewModel((mindkeyword.MindKeywordRepository) SingletonCImpl.getMindKeywordRepositoryProvider(singletonCImpl).get());

          case 6: // app.alarm2.Alarm2ViewModel
          return (T) new app.alarm2.Alarm2ViewModel((alarmdata.AlarmRepository) SingletonCImpl.getAlarmRepositoryProvider(singletonCImpl).get());

          // The PlayerConnection comes from the same singleton-level provider that ServiceCImpl
          // uses to inject SoundPlayerService.
          case 7: // com.peldator.trost2.feature.soundplayer.SoundPlayerViewModel
          return (T) new com.peldator.trost2.feature.soundplayer.SoundPlayerViewModel((sound.command.PlayerConnection) SingletonCImpl.getConnectionProvider(singletonCImpl).get(),
              (sound.SoundRepository) SingletonCImpl.getSoundRepositoryProvider(singletonCImpl).get());

          case 8: // app.webview.EmotionViewModel
          return (T) new app.webview.EmotionViewModel((emotion.EmotionRepository) SingletonCImpl.getEmotionRepositoryProvider(singletonCImpl).get());

          // An id with no case means initialize and this switch have drifted apart. It fails
          // loudly with the bad id instead of returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-scoped component. It holds the navigator and dependency providers for one activity.
   * The inject methods below fill fields on two families of activities.
   */
  private static final class ActivityComponentImpl extends ActivityComponent {
    private Provider<com.peldator.trost2.domain.coupon.CouponNavigator> couponNavigatorProvider;

    private Provider<com.peldator.trost2.domain.recommend.RecommendDependencies> recommendDependenciesProvider;

    private Provider<com.peldator.trost2.domain.counselingcheck.CounselingCheckDependencies> counselingCheckDependenciesProvider;

    private Provider<com.peldator.trost2.domain.counselingcheck.CounselingCheckResultDependencies> counselingCheckResultDependenciesProvider;

    private Provider<com.peldator.trost2.domain.summary.CounselingSummaryDependencies> counselingSummaryDependenciesProvider;

    private Provider<com.peldator.trost2.domain.mission.MissionDependencies> missionDependenciesProvider;

    private Provider<com.peldator.trost2.domain.therapyspecialist.TherapySpecialistDependencies> therapySpecialistDependenciesProvider;

    private Provider<com.peldator.trost2.feature.purchase.web.PaymentsWebDependencies> paymentsWebDependenciesProvider;

    private Provider<com.peldator.trost2.feature.counseling.category.ui.CategoryNavigator> categoryNavigatorProvider;

    private Provider<com.peldator.trost2.feature.counseling.chat.mediaviewer.MediaViewerNavigator> mediaViewerNavigatorProvider;

    private Provider<com.peldator.trost2.feature.purchase.purchase.PurchaseNavigator> purchaseNavigatorProvider;

    private Provider<com.peldator.trost2.feature.webview.legacy.LegacyWebNavigator> legacyWebNavigatorProvider;

    private Provider<app.helper.SnsSharer> snsSharerProvider;

    private Provider<SupportDependencies> supportDependenciesProvider;

    private Provider<com.peldator.trost2.domain.client.main.MainNavigator> mainNavigatorProvider;

    private Provider<com.peldator.trost2.feature.search.SearchDependencies> searchDependenciesProvider;

    private Provider<com.peldator.trost2.domain.choicepartner.ChoicePartnerDependencies> choicePartnerDependenciesProvider;

    private Provider<com.peldator.trost2.feature.main.word.share.ShareActivityNavigator> shareActivityNavigatorProvider;

    private Provider<com.peldator.trost2.data.auth.token.TokenDataSourceWrapper> tokenDataSourceWrapperProvider;

    private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    private Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

    private Provider<app.headbar.HeadBarScroller> headBarScrollerProvider;

    private Provider<com.peldator.trost2.newtrost.scene.intro.view.NtIntroView> ntIntroViewProvider;

    private Provider<com.peldator.trost2.domain.view.lockScreen.ActivityNavigator> activityNavigatorProvider;

    private Provider<com.peldator.trost2.feature.counseling.chat.chatroom.ChatRoomNavigator> chatRoomNavigatorProvider;

    private Provider<com.peldator.trost2.domain.channel.ChannelRepository> channelRepositoryProvider;

    private Provider<app.counseling.chat.ChatRoomLauncher> chatRoomLauncherProvider;

    private Provider<com.peldator.trost2.feature.webview.detail.TrostClientNavigator> trostClientNavigatorProvider;

    private Provider<com.peldator.trost2.feature.webview.extend.ExtendedWebNavigator> extendedWebNavigatorProvider;

    private Provider<com.peldator.trost2.domain.deeplink.SchemeDependencies> schemeDependenciesProvider;

    private Provider<com.peldator.trost2.feature.purchase.purchasenote.PurchaseNoteNavigator> purchaseNoteNavigatorProvider;

    private Provider<com.peldator.trost2.domain.profilepartner.ProfileDependencies> profileDependenciesProvider;

    private Provider<SyveVoPostNavigator> syveVoPostNavigatorProvider;

    private Provider<com.peldator.trost2.domain.mental.SyveVoBoardNavigator> syveVoBoardNavigatorProvider;

    private Provider<com.peldator.trost2.feature.counseling.eap.DalneFenNavigator> dalneFenNavigatorProvider;

    private Provider<com.peldator.trost2.feature.counseling.sct.SctDependencies> sctDependenciesProvider;

    private Provider<com.peldator.trost2.domain.partner.PartnerNavigator> partnerNavigatorProvider;

    private Provider<com.peldator.trost2.domain.client.activities.ClientActivityVDependencies> clientActivityVDependenciesProvider;

    private Provider<com.peldator.trost2.domain.client.activities.ClientActivityDDependencies> clientActivityDDependenciesProvider;

    private Provider<com.peldator.trost2.feature.purchase.selectpurchase.SelectPurchaseDependencies> selectPurchaseDependenciesProvider;

    private final ActivityComponentImpl self = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final Activity activity;

    /**
     * The extended-activity base fields go in this order: token wrapper, analytics, crashlytics,
     * head-bar scroller, intro view, hold navigator. Each value comes from a fresh get() call on
     * its provider during injection.
     */
    private CreditCardSettingActivity injectCreditCardSettingActivity2(CreditCardSettingActivity instance) {
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenDataSourceWrapperProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectAnalytics(instance, firebaseAnalyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectCrashlytics(instance, firebaseCrashlyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHeadHelper(instance, headBarScrollerProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroViewProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHoldNavigator(instance, activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Activities built on the ntbase view-model activity take only the hold navigator.
     */
    private NTSignUpActivity injectNTSignUpActivity2(NTSignUpActivity instance) {
      ntbase.ViewModelActivityInjector.injectHoldNavigator(instance, activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Same six base fields as the other extended activities, in the same order.
     */
    private DeleteAccountActivity injectDeleteAccountActivity2(DeleteAccountActivity instance) {
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenDataSourceWrapperProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectAnalytics(instance, firebaseAnalyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectCrashlytics(instance, firebaseCrashlyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHeadHelper(instance, headBarScrollerProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroViewProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHoldNavigator(instance, activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Only the hold navigator is injected, as for the other ntbase activities.
     */
    private NTSnapshotActivity injectNTSnapshotActivity2(NTSnapshotActivity instance) {
      ntbase.ViewModelActivityInjector.injectHoldNavigator(instance, activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Same six extended-activity base fields, in the same order.
     */
    private DetailEmotionRecordActivity injectDetailEmotionRecordActivity2(
        DetailEmotionRecordActivity instance) {
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenDataSourceWrapperProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectAnalytics(instance, firebaseAnalyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectCrashlytics(instance, firebaseCrashlyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHeadHelper(instance, headBarScrollerProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroViewProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHoldNavigator(instance, activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Only the hold navigator is injected.
     */
    private NTSnapshotDiaryActivity injectNTSnapshotDiaryActivity2(
        NTSnapshotDiaryActivity instance) {
      ntbase.ViewModelActivityInjector.injectHoldNavigator(instance, activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Takes the six extended-activity base fields plus one of its own, set last.
     */
    private DalneFenActivity injectDalneFenActivity2(DalneFenActivity instance) {
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenDataSourceWrapperProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectAnalytics(instance, firebaseAnalyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectCrashlytics(instance, firebaseCrashlyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHeadHelper(instance, headBarScrollerProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroViewProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHoldNavigator(instance, activityNavigatorProvider.get());
      // The scheme navigator is supplied by the SchemeDependencies provider.
      com.peldator.trost2.feature.counseling.eap.DalneFenActivityMembersInjector.injectSchemeNavigator(instance, schemeDependenciesProvider.get());
      return instance;
    }

    /**
     * Only the hold navigator is injected.
     */
    private NTMelvaTraActivity injectNTMelvaTraActivity2(
        NTMelvaTraActivity instance) {
      ntbase.ViewModelActivityInjector.injectHoldNavigator(instance, activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Same six extended-activity base fields, in the same order.
     */
    private DalneFenPartnerActivity injectDalneFenPartnerActivity2(DalneFenPartnerActivity instance) {
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenDataSourceWrapperProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectAnalytics(instance, firebaseAnalyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectCrashlytics(instance, firebaseCrashlyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHeadHelper(instance, headBarScrollerProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroViewProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHoldNavigator(instance, activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Only the hold navigator is injected.
     */
    private NTSupportingPopupActivity injectNTSupportingPopupActivity2(
        NTSupportingPopupActivity instance) {
      ntbase.ViewModelActivityInjector.injectHoldNavigator(instance, activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Same six extended-activity base fields, in the same order.
     */
    private EmergencyActivity injectEmergencyActivity2(EmergencyActivity instance) {
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenDataSourceWrapperProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectAnalytics(instance, firebaseAnalyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectCrashlytics(instance, firebaseCrashlyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHeadHelper(instance, headBarScrollerProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroViewProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHoldNavigator(instance, activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Only the hold navigator is injected.
     */
    private NTVoiceTimeActivity injectNTVoiceTimeActivity2(NTVoiceTimeActivity instance) {
      ntbase.ViewModelActivityInjector.injectHoldNavigator(instance, activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Same six extended-activity base fields, in the same order.
     */
    private EmergencyReportActivity injectEmergencyReportActivity2(
        EmergencyReportActivity instance) {
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenDataSourceWrapperProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectAnalytics(instance, firebaseAnalyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectCrashlytics(instance, firebaseCrashlyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHeadHelper(instance, headBarScrollerProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroViewProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHoldNavigator(instance, activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Same six extended-activity base fields, in the same order.
     */
    private NewReviewActivity injectNewReviewActivity2(NewReviewActivity instance) {
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenDataSourceWrapperProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectAnalytics(instance, firebaseAnalyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectCrashlytics(instance, firebaseCrashlyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHeadHelper(instance, headBarScrollerProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroViewProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHoldNavigator(instance, activityNavigatorProvider.get());
      return instance;
    }

    /**
     * Same six extended-activity base fields, in the same order.
     */
    private EmotionPartnerConnectActivity injectEmotionPartnerConnectActivity2(
        EmotionPartnerConnectActivity instance) {
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenDataSourceWrapperProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectAnalytics(instance, firebaseAnalyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectCrashlytics(instance, firebaseCrashlyticsProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHeadHelper(instance, headBarScrollerProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroViewProvider.get());
      com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector.injectHoldNavigator(instance, activityNavigatorProvider.get());
      return instance;
    }
  }
}
