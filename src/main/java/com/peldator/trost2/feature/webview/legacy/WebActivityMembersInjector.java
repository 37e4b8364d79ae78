/*
 * Fills the dependency fields of a WebActivity from eleven stored providers. Each provider's get()
 * is called once per injectMembers call, so no resolved value is cached here. The first six values
 * are passed to ExtendedActivityMembersInjector's static setters, and the other five to this
 * class's own static setters, which write the activity's fields directly. The static create method
 * builds the same object as the constructor.
 */
package com.peldator.trost2.feature.webview.legacy;

import app.headbar.HeadBarScroller;

import app.navigation2.Navigator;
import screen.ExtendedWebRoute;
import app.screen.HoldNavigator;
import app.screen.NotePurchaseNavigator;
import app.screen.NtIntroLoginNavigator;
import app.screen.SkipNavigationRoute;

import app.sound2.SoundPlayerController;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only providers, so a second injectMembers call on the same activity asks every provider
 * again and overwrites every field.
 */
public final class WebActivityMembersInjector implements MembersInjector<WebActivity> {
  private final Provider<TokenDataSourceWrapper> tokenRepoProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private final Provider<HeadBarScroller> headHelperProvider;

  private final Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider;

  private final Provider<HoldNavigator> holdNavigatorProvider;

  private final Provider<SoundPlayerController> soundPlayerManagerProvider;

  private final Provider<SkipNavigationRoute> schemeNavigatorProvider;

  private final Provider<NotePurchaseNavigator> notePurchaseNavigatorProvider;

  private final Provider<ExtendedWebRoute> extendedWebNavigatorProvider;

  private final Provider<Navigator> couponNavigatorProvider;

  /**
   * Stores the providers without checking them, so a null provider fails with a
   * NullPointerException only when injectMembers calls its get().
   */
  public WebActivityMembersInjector(Provider<TokenDataSourceWrapper> tokenRepoProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<HeadBarScroller> headHelperProvider,
      Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
      Provider<HoldNavigator> holdNavigatorProvider,
      Provider<SoundPlayerController> soundPlayerManagerProvider,
      Provider<SkipNavigationRoute> schemeNavigatorProvider,
      Provider<NotePurchaseNavigator> notePurchaseNavigatorProvider,
      Provider<ExtendedWebRoute> extendedWebNavigatorProvider,
      Provider<Navigator> couponNavigatorProvider) {
    this.tokenRepoProvider = tokenRepoProvider;
    this.analyticsProvider = analyticsProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.headHelperProvider = headHelperProvider;
    this.ntIntroLoginNavigatorProvider = ntIntroLoginNavigatorProvider;
    this.holdNavigatorProvider = holdNavigatorProvider;
    this.soundPlayerManagerProvider = soundPlayerManagerProvider;
    this.schemeNavigatorProvider = schemeNavigatorProvider;
    this.notePurchaseNavigatorProvider = notePurchaseNavigatorProvider;
    this.extendedWebNavigatorProvider = extendedWebNavigatorProvider;
    this.couponNavigatorProvider = couponNavigatorProvider;
  }

  /**
   * Takes its arguments in the same order as the constructor and returns the instance typed only
   * as MembersInjector.
   */
  public static MembersInjector<WebActivity> create(
      Provider<TokenDataSourceWrapper> tokenRepoProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<HeadBarScroller> headHelperProvider,
      Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
      Provider<HoldNavigator> holdNavigatorProvider,
      Provider<SoundPlayerController> soundPlayerManagerProvider,
      Provider<SkipNavigationRoute> schemeNavigatorProvider,
      Provider<NotePurchaseNavigator> notePurchaseNavigatorProvider,
      Provider<ExtendedWebRoute> extendedWebNavigatorProvider,
      Provider<Navigator> couponNavigatorProvider) {
    return new WebActivityMembersInjector(tokenRepoProvider, analyticsProvider, crashlyticsProvider, headHelperProvider, ntIntroLoginNavigatorProvider, holdNavigatorProvider, soundPlayerManagerProvider, schemeNavigatorProvider, notePurchaseNavigatorProvider, extendedWebNavigatorProvider, couponNavigatorProvider);
  }

  /**
   * Static and instance-free, like the ExtendedActivityMembersInjector setters used below. It
   * assigns the field directly, so couponNavigator must be visible from this package.
   */
  public static void injectCouponNavigator(WebActivity instance,
      Navigator couponNavigator) {
    instance.couponNavigator = couponNavigator;
  }

  /**
   * The method is named for the extended web navigator, but it writes the field externalNavigator.
   */
  public static void injectExtendedWebNavigator(WebActivity instance,
      ExtendedWebRoute externalNavigator) {
    instance.externalNavigator = externalNavigator;
  }

  /**
   * The method is named for the note purchase navigator, but it writes the field letterNavigator.
   */
  public static void injectNotePurchaseNavigator(WebActivity instance,
      NotePurchaseNavigator letterNavigator) {
    instance.letterNavigator = letterNavigator;
  }

  /**
   * The method is named for the scheme navigator, but it writes the field mainNavigator.
   */
  public static void injectSchemeNavigator(WebActivity instance,
      SkipNavigationRoute mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  /**
   * The method is named for the sound player manager, but it writes the field soundPlayer.
   */
  public static void injectSoundPlayerManager(WebActivity instance,
      SoundPlayerController soundPlayer) {
    instance.soundPlayer = soundPlayer;
  }

  /**
   * The order is fixed: the six setters from ExtendedActivityMembersInjector run first, then this
   * class's five. If any get() throws, the fields set before it stay set and the later ones stay
   * unset.
   */
  @Override
  public void injectMembers(WebActivity instance) {
    // These six fields are set through ExtendedActivityMembersInjector's static setters, not by
    // this class.
    ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
    ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
    ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
    ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
    ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
    // The remaining five fields are written through this class's own setters.
    injectSoundPlayerManager(instance, soundPlayerManagerProvider.get());
    injectSchemeNavigator(instance, schemeNavigatorProvider.get());
    injectNotePurchaseNavigator(instance, notePurchaseNavigatorProvider.get());
    injectExtendedWebNavigator(instance, extendedWebNavigatorProvider.get());
    injectCouponNavigator(instance, couponNavigatorProvider.get());
  }
}
