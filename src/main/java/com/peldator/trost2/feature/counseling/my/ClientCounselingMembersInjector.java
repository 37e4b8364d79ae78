/*
 * Fills a ClientCounselingActivity from eleven providers when injectMembers runs. Six inherited
 * fields go through ExtendedActivityMembersInjector, then five more fields are set through the
 * public static setters here. The constructor and create only store the providers, so nothing is
 * fetched until injection. Each injectMembers call queries every provider once, in a fixed order,
 * and overwrites each field. The static setters can also be called alone, without an injector
 * instance, to set one field.
 */
package com.peldator.trost2.feature.counseling.my;

import app.counseling.chat.ChatRoomLauncher;
import app.headbar.HeadBarScroller;
import app.screen.ReadOnlySaveIntentRoute;
import app.screen.HoldNavigator;
import app.screen.NtIntroLoginNavigator;
import app.screen.SctSubmitRoute;
import app.screen.SkipNavigationRoute;
import app.sound2.SoundPlayerController;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ClientCounselingMembersInjector implements MembersInjector<ClientCounselingActivity> {
  /**
   * The first six providers each feed the inherited field set by the
   * ExtendedActivityMembersInjector setter named after it, for example tokenRepoProvider through
   * injectTokenRepo.
   */
  private final Provider<TokenDataSourceWrapper> tokenRepoProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private final Provider<HeadBarScroller> headHelperProvider;

  private final Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider;

  private final Provider<HoldNavigator> holdNavigatorProvider;

  /**
   * Provider names differ from the fields they fill: sctNavigatorProvider feeds
   * counselingSctNavigator, categoryNavigatorProvider feeds counselingCategoryNavigator,
   * counselingRoomProvider feeds counselingRoom and soundPlayerManagerProvider feeds
   * soundPlayerManager.
   */
  private final Provider<SctSubmitRoute> sctNavigatorProvider;

  private final Provider<ReadOnlySaveIntentRoute> categoryNavigatorProvider;

  private final Provider<SkipNavigationRoute> schemeNavigatorProvider;

  private final Provider<ChatRoomLauncher> counselingRoomProvider;

  private final Provider<SoundPlayerController> soundPlayerManagerProvider;

  /**
   * Stores each provider without checks; a null provider fails only later, when injectMembers
   * calls get() on it.
   */
  public ClientCounselingMembersInjector(Provider<TokenDataSourceWrapper> tokenRepoProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<HeadBarScroller> headHelperProvider,
      Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
      Provider<HoldNavigator> holdNavigatorProvider,
      Provider<SctSubmitRoute> sctNavigatorProvider,
      Provider<ReadOnlySaveIntentRoute> categoryNavigatorProvider,
      Provider<SkipNavigationRoute> schemeNavigatorProvider,
      Provider<ChatRoomLauncher> counselingRoomProvider,
      Provider<SoundPlayerController> soundPlayerManagerProvider) {
    this.tokenRepoProvider = tokenRepoProvider;
    this.analyticsProvider = analyticsProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.headHelperProvider = headHelperProvider;
    this.ntIntroLoginNavigatorProvider = ntIntroLoginNavigatorProvider;
    this.holdNavigatorProvider = holdNavigatorProvider;
    this.sctNavigatorProvider = sctNavigatorProvider;
    this.categoryNavigatorProvider = categoryNavigatorProvider;
    this.schemeNavigatorProvider = schemeNavigatorProvider;
    this.counselingRoomProvider = counselingRoomProvider;
    this.soundPlayerManagerProvider = soundPlayerManagerProvider;
  }

  /**
   * Builds the injector from the same eleven providers, in the same order as the constructor.
   */
  public static MembersInjector<ClientCounselingActivity> create(
      Provider<TokenDataSourceWrapper> tokenRepoProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<HeadBarScroller> headHelperProvider,
      Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
      Provider<HoldNavigator> holdNavigatorProvider, Provider<SctSubmitRoute> sctNavigatorProvider,
      Provider<ReadOnlySaveIntentRoute> categoryNavigatorProvider,
      Provider<SkipNavigationRoute> schemeNavigatorProvider,
      Provider<ChatRoomLauncher> counselingRoomProvider,
      Provider<SoundPlayerController> soundPlayerManagerProvider) {
    return new ClientCounselingMembersInjector(tokenRepoProvider, analyticsProvider, crashlyticsProvider, headHelperProvider, ntIntroLoginNavigatorProvider, holdNavigatorProvider, sctNavigatorProvider, categoryNavigatorProvider, schemeNavigatorProvider, counselingRoomProvider, soundPlayerManagerProvider);
  }

  /**
   * Each setter below writes one field directly with no null check, so passing null leaves that
   * field null.
   */
  public static void injectCounselingCategoryNavigator(ClientCounselingActivity instance,
      ReadOnlySaveIntentRoute counselingCategoryNavigator) {
    instance.counselingCategoryNavigator = counselingCategoryNavigator;
  }

  public static void injectCounselingRoom(ClientCounselingActivity instance,
      ChatRoomLauncher counselingRoom) {
    instance.counselingRoom = counselingRoom;
  }

  public static void injectCounselingSctNavigator(ClientCounselingActivity instance,
      SctSubmitRoute counselingSctNavigator) {
    instance.counselingSctNavigator = counselingSctNavigator;
  }

  /**
   * Sets a field of the same name and SkipNavigationRoute type as
   * DalneFenActivityMembersInjector.injectSchemeNavigator does, but on a different activity class.
   */
  public static void injectSchemeNavigator(ClientCounselingActivity instance,
      SkipNavigationRoute schemeNavigator) {
    instance.schemeNavigator = schemeNavigator;
  }

  public static void injectSoundPlayerManager(ClientCounselingActivity instance,
      SoundPlayerController soundPlayerManager) {
    instance.soundPlayerManager = soundPlayerManager;
  }

  @Override
  public void injectMembers(ClientCounselingActivity instance) {
    // The inherited fields are set before this activity's own fields, and this order also fixes
    // the order of the get() calls.
    ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
    ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
    ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
    ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
    ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
    // The five fields specific to this activity follow, in the same order as their providers are
    // declared.
    injectCounselingSctNavigator(instance, sctNavigatorProvider.get());
    injectCounselingCategoryNavigator(instance, categoryNavigatorProvider.get());
    injectSchemeNavigator(instance, schemeNavigatorProvider.get());
    injectCounselingRoom(instance, counselingRoomProvider.get());
    // A get() that throws here leaves the earlier fields assigned and this one unset, since no
    // step is rolled back.
    injectSoundPlayerManager(instance, soundPlayerManagerProvider.get());
  }
}
