/*
 * Dagger members injector for the reservation list activity. It keeps one provider per dependency,
 * and injectMembers takes a value from each provider and writes it into the activity. The six
 * base-activity fields go first, through the ExtendedActivity injector, and then the activity's
 * own handler and reservation use case fields. create is a static factory over the constructor,
 * and the two static inject methods set one field each.
 */
package com.peldator.trost2.feature.counseling.chat.reservation;

import scheduler.UseCaseHandler;

import app.screen.NtIntroLoginNavigator;

import app.headbar.HeadBarScroller;
import app.screen.HoldNavigator;
import counseling.CounselingReservationUseCase;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector;

public final class ReservationListMembersInjector implements dagger.MembersInjector<ReservationListActivity> {
  /**
   * Providers are only stored here; get is called during injectMembers, so one injector can serve
   * many activity instances.
   */
  private final javax.inject.Provider<TokenDataSourceWrapper> tokenRepoProvider;

  private final javax.inject.Provider<FirebaseAnalytics> analyticsProvider;

  private final javax.inject.Provider<FirebaseCrashlytics> crashlyticsProvider;

  private final javax.inject.Provider<HeadBarScroller> headHelperProvider;

  private final javax.inject.Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider;

  private final javax.inject.Provider<HoldNavigator> holdNavigatorProvider;

  private final javax.inject.Provider<UseCaseHandler> handlerProvider;

  /**
   * Supplies the use case written to the activity's getReservations field.
   */
  private final javax.inject.Provider<CounselingReservationUseCase> getReservationsProvider;

  public ReservationListMembersInjector(javax.inject.Provider<TokenDataSourceWrapper> tokenRepoProvider,
      javax.inject.Provider<FirebaseAnalytics> analyticsProvider,
      javax.inject.Provider<FirebaseCrashlytics> crashlyticsProvider,
      javax.inject.Provider<HeadBarScroller> headHelperProvider,
      javax.inject.Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
      javax.inject.Provider<HoldNavigator> holdNavigatorProvider, javax.inject.Provider<UseCaseHandler> handlerProvider,
      javax.inject.Provider<CounselingReservationUseCase> getReservationsProvider) {
    this.tokenRepoProvider = tokenRepoProvider;
    this.analyticsProvider = analyticsProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.headHelperProvider = headHelperProvider;
    this.ntIntroLoginNavigatorProvider = ntIntroLoginNavigatorProvider;
    this.holdNavigatorProvider = holdNavigatorProvider;
    this.handlerProvider = handlerProvider;
    this.getReservationsProvider = getReservationsProvider;
  }

  /**
   * Takes the same eight providers in the same order as the constructor and passes them straight
   * through.
   */
  public static dagger.MembersInjector<ReservationListActivity> create(
      javax.inject.Provider<TokenDataSourceWrapper> tokenRepoProvider,
      javax.inject.Provider<FirebaseAnalytics> analyticsProvider,
      javax.inject.Provider<FirebaseCrashlytics> crashlyticsProvider,
      javax.inject.Provider<HeadBarScroller> headHelperProvider,
      javax.inject.Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
      javax.inject.Provider<HoldNavigator> holdNavigatorProvider, javax.inject.Provider<UseCaseHandler> handlerProvider,
      javax.inject.Provider<CounselingReservationUseCase> getReservationsProvider) {
    return new ReservationListMembersInjector(tokenRepoProvider, analyticsProvider, crashlyticsProvider, headHelperProvider, ntIntroLoginNavigatorProvider, holdNavigatorProvider, handlerProvider, getReservationsProvider);
  }

  /**
   * Assigns the field directly, which the compiler allows only while getReservations is not
   * private in ReservationListActivity.
   */
  public static void injectGetReservations(ReservationListActivity instance,
      CounselingReservationUseCase getReservations) {
    instance.getReservations = getReservations;
  }

  /**
   * Assigns the field directly, under the same visibility rule as injectGetReservations.
   */
  public static void injectHandler(ReservationListActivity instance, UseCaseHandler handler) {
    instance.handler = handler;
  }

  /**
   * Fills the base-class fields before the subclass fields. Each provider is queried here, once
   * per injected activity, so a provider that returns new objects gives every activity its own.
   */
  @Override
  public void injectMembers(ReservationListActivity instance) {
    ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
    ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
    ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
    ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
    ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
    // These two fields belong to ReservationListActivity itself, so they go through this class's
    // own static injectors rather than the base injector.
    injectHandler(instance, handlerProvider.get());
    injectGetReservations(instance, getReservationsProvider.get());
  }
}
