/*
 * Fills a SearchActivity's injected members from seven providers captured at construction.
 * injectMembers sets six members through ExtendedActivityMembersInjector's static helpers and then
 * sets supportWebNavigator through this class's own setter. Each call asks every provider for a
 * new get(), so whether instances are shared depends on the providers' scopes.
 */
package com.peldator.trost2.feature.search;

import app.headbar.HeadBarScroller;

import app.screen.SupportWebNavigator;
import app.screen.NtIntroLoginNavigator;
import app.screen.HoldNavigator;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchActivityMembersInjector implements MembersInjector<SearchActivity> {
  /**
   * One provider per injected member, each named after the member it fills.
   */
  private final Provider<TokenDataSourceWrapper> tokenRepoProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private final Provider<HeadBarScroller> headHelperProvider;

  private final Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider;

  private final Provider<HoldNavigator> holdNavigatorProvider;

  private final Provider<SupportWebNavigator> supportWebNavigatorProvider;

  public SearchActivityMembersInjector(Provider<TokenDataSourceWrapper> tokenRepoProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<HeadBarScroller> headHelperProvider,
      Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
      Provider<HoldNavigator> holdNavigatorProvider,
      Provider<SupportWebNavigator> supportWebNavigatorProvider) {
    this.tokenRepoProvider = tokenRepoProvider;
    this.analyticsProvider = analyticsProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.headHelperProvider = headHelperProvider;
    this.ntIntroLoginNavigatorProvider = ntIntroLoginNavigatorProvider;
    this.holdNavigatorProvider = holdNavigatorProvider;
    this.supportWebNavigatorProvider = supportWebNavigatorProvider;
  }

  /**
   * Static factory that is equivalent to the constructor and takes the providers in the same
   * order.
   */
  public static MembersInjector<SearchActivity> create(
      Provider<TokenDataSourceWrapper> tokenRepoProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<HeadBarScroller> headHelperProvider,
      Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
      Provider<HoldNavigator> holdNavigatorProvider,
      Provider<SupportWebNavigator> supportWebNavigatorProvider) {
    return new SearchActivityMembersInjector(tokenRepoProvider, analyticsProvider, crashlyticsProvider, headHelperProvider, ntIntroLoginNavigatorProvider, holdNavigatorProvider, supportWebNavigatorProvider);
  }

  /**
   * The six members handled by ExtendedActivityMembersInjector are set first, and
   * supportWebNavigator is set last. Each provider is queried exactly once per call.
   */
  @Override
  public void injectMembers(SearchActivity instance) {
    ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
    ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
    ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
    ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
    ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
    injectSupportWebNavigator(instance, supportWebNavigatorProvider.get());
  }

  /**
   * Writes the field directly, so SearchActivity.supportWebNavigator must stay visible to this
   * package. Being public and static, it can be called without an injector instance.
   */
  public static void injectSupportWebNavigator(SearchActivity instance,
      SupportWebNavigator supportWebNavigator) {
    instance.supportWebNavigator = supportWebNavigator;
  }
}
