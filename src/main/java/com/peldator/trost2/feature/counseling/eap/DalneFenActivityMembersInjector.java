/*
 * Copies values from seven providers into a DalneFenActivity when injectMembers runs. The
 * constructor and create only store the providers, and no get() is called until injectMembers.
 * Each call then pulls one value from every provider. The static injectSchemeNavigator sets that
 * single field and needs no injector instance.
 */
package com.peldator.trost2.feature.counseling.eap;

import app.headbar.HeadBarScroller;
import app.screen.NtIntroLoginNavigator;
import app.screen.SkipNavigationRoute;
import app.screen.HoldNavigator;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the fields of an DalneFenActivity. The six inherited ones go through
 * ExtendedActivityMembersInjector, then schemeNavigator is set.
 */
public final class DalneFenActivityMembersInjector implements MembersInjector<DalneFenActivity> {
  /**
   * Each provider is stored as given; a null one fails only when injectMembers calls get() on it.
   */
  private final Provider<TokenDataSourceWrapper> tokenRepoProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private final Provider<HeadBarScroller> headHelperProvider;

  private final Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider;

  private final Provider<HoldNavigator> holdNavigatorProvider;

  private final Provider<SkipNavigationRoute> schemeNavigatorProvider;

  /**
   * The constructor does no validation; create builds the same object from the same parameters in
   * the same order, and each parameter must match the field it fills.
   */
  public DalneFenActivityMembersInjector(Provider<TokenDataSourceWrapper> tokenRepoProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<HeadBarScroller> headHelperProvider,
      Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
      Provider<HoldNavigator> holdNavigatorProvider,
      Provider<SkipNavigationRoute> schemeNavigatorProvider) {
    this.tokenRepoProvider = tokenRepoProvider;
    this.analyticsProvider = analyticsProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.headHelperProvider = headHelperProvider;
    this.ntIntroLoginNavigatorProvider = ntIntroLoginNavigatorProvider;
    this.holdNavigatorProvider = holdNavigatorProvider;
    this.schemeNavigatorProvider = schemeNavigatorProvider;
  }

  public static MembersInjector<DalneFenActivity> create(
      Provider<TokenDataSourceWrapper> tokenRepoProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<HeadBarScroller> headHelperProvider,
      Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
      Provider<HoldNavigator> holdNavigatorProvider,
      Provider<SkipNavigationRoute> schemeNavigatorProvider) {
    return new DalneFenActivityMembersInjector(tokenRepoProvider, analyticsProvider, crashlyticsProvider, headHelperProvider, ntIntroLoginNavigatorProvider, holdNavigatorProvider, schemeNavigatorProvider);
  }

  /**
   * Writes the field directly with no null check, so a null schemeNavigator leaves the field null.
   */
  public static void injectSchemeNavigator(DalneFenActivity instance,
      SkipNavigationRoute schemeNavigator) {
    instance.schemeNavigator = schemeNavigator;
  }

  @Override
  public void injectMembers(DalneFenActivity instance) {
    // Providers are queried in this fixed order on each call; calling injectMembers twice calls
    // every get() again and overwrites every field.
    ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
    ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
    ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
    ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
    ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
    // schemeNavigator goes through this class's own setter rather than
    // ExtendedActivityMembersInjector.
    injectSchemeNavigator(instance, schemeNavigatorProvider.get());
  }
}
