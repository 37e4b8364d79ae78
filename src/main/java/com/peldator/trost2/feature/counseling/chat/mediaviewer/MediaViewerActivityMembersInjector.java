/*
 * Fills a MediaViewerActivity's injected fields from seven providers. create or the constructor
 * only stores the providers, and injectMembers asks each for a value at injection time: six values
 * go through ExtendedActivityMembersInjector's setters, and the activity's own useCaseHandler goes
 * through injectUseCaseHandler. Nothing is resolved at construction, so a provider is called only
 * when an activity is injected.
 */
package com.peldator.trost2.feature.counseling.chat.mediaviewer;

import scheduler.UseCaseHandler;

import app.screen.NtIntroLoginNavigator;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector;

import app.headbar.HeadBarScroller;
import app.screen.HoldNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaViewerActivityMembersInjector implements MembersInjector<MediaViewerActivity> {
  private final Provider<TokenDataSourceWrapper> tokenRepoProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private final Provider<HeadBarScroller> headHelperProvider;

  private final Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider;

  private final Provider<HoldNavigator> holdNavigatorProvider;

  private final Provider<UseCaseHandler> useCaseHandlerProvider;

  /**
   * No provider is checked for null here; a null provider surfaces as a NullPointerException in
   * injectMembers.
   */
  public MediaViewerActivityMembersInjector(Provider<TokenDataSourceWrapper> tokenRepoProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider, Provider<HeadBarScroller> headHelperProvider,
      Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
      Provider<HoldNavigator> holdNavigatorProvider,
      Provider<UseCaseHandler> useCaseHandlerProvider) {
    this.tokenRepoProvider = tokenRepoProvider;
    this.analyticsProvider = analyticsProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.headHelperProvider = headHelperProvider;
    this.ntIntroLoginNavigatorProvider = ntIntroLoginNavigatorProvider;
    this.holdNavigatorProvider = holdNavigatorProvider;
    this.useCaseHandlerProvider = useCaseHandlerProvider;
  }

  /**
   * Factory with the constructor's parameter order; it returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<MediaViewerActivity> create(
      Provider<TokenDataSourceWrapper> tokenRepoProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider, Provider<HeadBarScroller> headHelperProvider,
      Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
      Provider<HoldNavigator> holdNavigatorProvider,
      Provider<UseCaseHandler> useCaseHandlerProvider) {
    return new MediaViewerActivityMembersInjector(tokenRepoProvider, analyticsProvider, crashlyticsProvider, headHelperProvider, ntIntroLoginNavigatorProvider, holdNavigatorProvider, useCaseHandlerProvider);
  }

  /**
   * Each get() runs per call, so injecting two activities asks each provider twice; fields are
   * assigned in this order, with useCaseHandler last.
   */
  @Override
  public void injectMembers(MediaViewerActivity instance) {
    ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
    ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
    ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
    ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
    ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
    injectUseCaseHandler(instance, useCaseHandlerProvider.get());
  }

  /**
   * Writes the field directly, so MediaViewerActivity.useCaseHandler must stay visible to this
   * package; being static, it sets that one field without needing the other six providers.
   */
  public static void injectUseCaseHandler(MediaViewerActivity instance,
      UseCaseHandler useCaseHandler) {
    instance.useCaseHandler = useCaseHandler;
  }
}
