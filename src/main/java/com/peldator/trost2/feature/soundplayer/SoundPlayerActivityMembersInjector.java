/*
 * Fills a SoundPlayerActivity's injected members from nine providers captured at construction.
 * injectMembers first sets six members through ExtendedActivityMembersInjector's static helpers.
 * It then sets the scheme navigator, service executor and player manager through this class's own
 * static setters. Each call asks every provider for a new get(), so whether instances are shared
 * is decided by the providers' scopes.
 */
package com.peldator.trost2.feature.soundplayer;

import app.headbar.HeadBarScroller;

import app.screen.SkipNavigationRoute;
import app.screen.HoldNavigator;
import app.screen.NtIntroLoginNavigator;

import app.sound2.SoundPlayerController;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector;
import service.ServiceBinder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SoundPlayerActivityMembersInjector implements MembersInjector<SoundPlayerActivity> {
  private final Provider<TokenDataSourceWrapper> tokenRepoProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private final Provider<HeadBarScroller> headHelperProvider;

  private final Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider;

  private final Provider<HoldNavigator> holdNavigatorProvider;

  /**
   * Supplies a SkipNavigationRoute, which is stored in the activity's schemeNavigator field.
   */
  private final Provider<SkipNavigationRoute> schemeNavigatorProvider;

  /**
   * Supplies a ServiceBinder, which is stored in soundPlayerServiceExecutor.
   */
  private final Provider<ServiceBinder> soundPlayerServiceExecutorProvider;

  /**
   * Supplies a SoundPlayerController, which is stored in soundPlayerManager.
   */
  private final Provider<SoundPlayerController> soundPlayerManagerProvider;

  public SoundPlayerActivityMembersInjector(Provider<TokenDataSourceWrapper> tokenRepoProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<HeadBarScroller> headHelperProvider,
      Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
      Provider<HoldNavigator> holdNavigatorProvider,
      Provider<SkipNavigationRoute> schemeNavigatorProvider,
      Provider<ServiceBinder> soundPlayerServiceExecutorProvider,
      Provider<SoundPlayerController> soundPlayerManagerProvider) {
    this.tokenRepoProvider = tokenRepoProvider;
    this.analyticsProvider = analyticsProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.headHelperProvider = headHelperProvider;
    this.ntIntroLoginNavigatorProvider = ntIntroLoginNavigatorProvider;
    this.holdNavigatorProvider = holdNavigatorProvider;
    this.schemeNavigatorProvider = schemeNavigatorProvider;
    this.soundPlayerServiceExecutorProvider = soundPlayerServiceExecutorProvider;
    this.soundPlayerManagerProvider = soundPlayerManagerProvider;
  }

  /**
   * Static factory that is equivalent to the constructor and takes the nine providers in the same
   * order.
   */
  public static MembersInjector<SoundPlayerActivity> create(
      Provider<TokenDataSourceWrapper> tokenRepoProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<HeadBarScroller> headHelperProvider,
      Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
      Provider<HoldNavigator> holdNavigatorProvider,
      Provider<SkipNavigationRoute> schemeNavigatorProvider,
      Provider<ServiceBinder> soundPlayerServiceExecutorProvider,
      Provider<SoundPlayerController> soundPlayerManagerProvider) {
    return new SoundPlayerActivityMembersInjector(tokenRepoProvider, analyticsProvider, crashlyticsProvider, headHelperProvider, ntIntroLoginNavigatorProvider, holdNavigatorProvider, schemeNavigatorProvider, soundPlayerServiceExecutorProvider, soundPlayerManagerProvider);
  }

  /**
   * The six members handled by ExtendedActivityMembersInjector are set before the three declared
   * on SoundPlayerActivity. Each provider is queried exactly once per call.
   */
  @Override
  public void injectMembers(SoundPlayerActivity instance) {
    ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
    ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
    ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
    ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
    ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
    injectSchemeNavigator(instance, schemeNavigatorProvider.get());
    injectSoundPlayerServiceExecutor(instance, soundPlayerServiceExecutorProvider.get());
    injectSoundPlayerManager(instance, soundPlayerManagerProvider.get());
  }

  /**
   * These public static setters assign members without needing an injector instance. They write
   * the fields directly, so those fields must stay visible to this package.
   */
  public static void injectSchemeNavigator(SoundPlayerActivity instance,
      SkipNavigationRoute schemeNavigator) {
    instance.schemeNavigator = schemeNavigator;
  }

  public static void injectSoundPlayerServiceExecutor(SoundPlayerActivity instance,
      ServiceBinder soundPlayerServiceExecutor) {
    instance.soundPlayerServiceExecutor = soundPlayerServiceExecutor;
  }

  public static void injectSoundPlayerManager(SoundPlayerActivity instance,
      SoundPlayerController soundPlayerManager) {
    instance.soundPlayerManager = soundPlayerManager;
  }
}
