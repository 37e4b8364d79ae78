/*
 * Fills the twelve dependency fields of an ExtendedWebActivity from twelve providers. The
 * constructor, or create, only stores the providers, and nothing is resolved until injectMembers
 * runs. injectMembers then calls get on each provider in a fixed order. It hands the first six
 * values to ExtendedActivityMembersInjector and assigns the last six through this class's own
 * static setters. Each provider is asked once per injectMembers call, so the instance an activity
 * receives depends on how that provider is scoped.
 */
package com.peldator.trost2.feature.webview.extend;

import app.headbar.HeadBarScroller;

import app.screen.SkipNavigationRoute;
import screen.ScreenRoute;
import screen.LegacyWebRoute;
import app.screen.HoldNavigator;
import app.screen.NotePurchaseNavigator;
import app.screen.NtIntroLoginNavigator;
import screen.PaymentsWebRoute;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.sound2.SoundPlayerController;

public final class ExtendedWebActivityMembersInjector implements MembersInjector<ExtendedWebActivity> {
  /**
   * Providers are kept instead of instances so that values are only obtained when an activity is
   * actually injected.
   */
  private final Provider<TokenDataSourceWrapper> tokenRepoProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private final Provider<HeadBarScroller> headHelperProvider;

  private final Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider;

  private final Provider<HoldNavigator> holdNavigatorProvider;

  private final Provider<SoundPlayerController> soundPlayerManagerProvider;

  private final Provider<SkipNavigationRoute> schemeNavigatorProvider;

  private final Provider<PaymentsWebRoute> paymentsWebNavigatorProvider;

  private final Provider<NotePurchaseNavigator> notePurchaseNavigatorProvider;

  private final Provider<LegacyWebRoute> webNavigatorProvider;

  private final Provider<ScreenRoute> supportWebNavigatorProvider;

  public ExtendedWebActivityMembersInjector(Provider<TokenDataSourceWrapper> tokenRepoProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<HeadBarScroller> headHelperProvider,
      Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
      Provider<HoldNavigator> holdNavigatorProvider,
      Provider<SoundPlayerController> soundPlayerManagerProvider,
      Provider<SkipNavigationRoute> schemeNavigatorProvider,
      Provider<PaymentsWebRoute> paymentsWebNavigatorProvider,
      Provider<NotePurchaseNavigator> notePurchaseNavigatorProvider,
      Provider<LegacyWebRoute> webNavigatorProvider,
      Provider<ScreenRoute> supportWebNavigatorProvider) {
    this.tokenRepoProvider = tokenRepoProvider;
    this.analyticsProvider = analyticsProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.headHelperProvider = headHelperProvider;
    this.ntIntroLoginNavigatorProvider = ntIntroLoginNavigatorProvider;
    this.holdNavigatorProvider = holdNavigatorProvider;
    this.soundPlayerManagerProvider = soundPlayerManagerProvider;
    this.schemeNavigatorProvider = schemeNavigatorProvider;
    this.paymentsWebNavigatorProvider = paymentsWebNavigatorProvider;
    this.notePurchaseNavigatorProvider = notePurchaseNavigatorProvider;
    this.webNavigatorProvider = webNavigatorProvider;
    this.supportWebNavigatorProvider = supportWebNavigatorProvider;
  }

  /**
   * Takes the same twelve providers in the same order as the constructor and returns the result
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<ExtendedWebActivity> create(
      Provider<TokenDataSourceWrapper> tokenRepoProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<HeadBarScroller> headHelperProvider,
      Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
      Provider<HoldNavigator> holdNavigatorProvider,
      Provider<SoundPlayerController> soundPlayerManagerProvider,
      Provider<SkipNavigationRoute> schemeNavigatorProvider,
      Provider<PaymentsWebRoute> paymentsWebNavigatorProvider,
      Provider<NotePurchaseNavigator> notePurchaseNavigatorProvider,
      Provider<LegacyWebRoute> webNavigatorProvider,
      Provider<ScreenRoute> supportWebNavigatorProvider) {
    return new ExtendedWebActivityMembersInjector(tokenRepoProvider, analyticsProvider, crashlyticsProvider, headHelperProvider, ntIntroLoginNavigatorProvider, holdNavigatorProvider, soundPlayerManagerProvider, schemeNavigatorProvider, paymentsWebNavigatorProvider, notePurchaseNavigatorProvider, webNavigatorProvider, supportWebNavigatorProvider);
  }

  @Override
  public void injectMembers(ExtendedWebActivity instance) {
    // Values are fetched and assigned one at a time in this order; if a provider's get throws, the
    // fields set before it stay set and the later ones stay unassigned.
    ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
    ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
    ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
    ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
    ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
    // The remaining six fields are assigned through this class's static setters.
    injectSoundPlayerManager(instance, soundPlayerManagerProvider.get());
    injectSchemeNavigator(instance, schemeNavigatorProvider.get());
    injectPaymentsWebNavigator(instance, paymentsWebNavigatorProvider.get());
    injectNotePurchaseNavigator(instance, notePurchaseNavigatorProvider.get());
    injectWebNavigator(instance, webNavigatorProvider.get());
    injectSupportWebNavigator(instance, supportWebNavigatorProvider.get());
  }

  /**
   * The static setters write the activity's fields directly, so those fields must be visible from
   * this package and cannot be private.
   */
  public static void injectSoundPlayerManager(ExtendedWebActivity instance,
      SoundPlayerController soundPlayerManager) {
    instance.soundPlayerManager = soundPlayerManager;
  }

  public static void injectSchemeNavigator(ExtendedWebActivity instance,
      SkipNavigationRoute schemeNavigator) {
    instance.schemeNavigator = schemeNavigator;
  }

  public static void injectPaymentsWebNavigator(ExtendedWebActivity instance,
      PaymentsWebRoute paymentsWebNavigator) {
    instance.paymentsWebNavigator = paymentsWebNavigator;
  }

  public static void injectNotePurchaseNavigator(ExtendedWebActivity instance,
      NotePurchaseNavigator notePurchaseNavigator) {
    instance.notePurchaseNavigator = notePurchaseNavigator;
  }

  public static void injectWebNavigator(ExtendedWebActivity instance,
      LegacyWebRoute webNavigator) {
    instance.webNavigator = webNavigator;
  }

  public static void injectSupportWebNavigator(ExtendedWebActivity instance,
      ScreenRoute supportWebNavigator) {
    instance.supportWebNavigator = supportWebNavigator;
  }
}
