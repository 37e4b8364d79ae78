package com.peldator.trost2.feature.counseling.chat.reservation;

import scheduler.UseCaseHandler;

import navigation.NtIntroLoginNavigator;

import app.headbar.HeadBarScroller;
import navigation.HoldNavigator;
import counseling.CounselingReservationUseCase;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector;

/**
 * Fills ReservationListActivity's fields in two groups. The six fields of ExtendedActivity are set
 * first, then the activity's own handler and reservation use case.
 */
public final class ReservationListMembersInjector implements xa.b_2<ReservationListActivity> {
  private final zc.a_2<TokenDataSourceWrapper> tokenRepoProvider;

  private final zc.a_2<FirebaseAnalytics> analyticsProvider;

  private final zc.a_2<FirebaseCrashlytics> crashlyticsProvider;

  private final zc.a_2<HeadBarScroller> headHelperProvider;

  private final zc.a_2<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider;

  private final zc.a_2<HoldNavigator> holdNavigatorProvider;

  private final zc.a_2<UseCaseHandler> handlerProvider;

  private final zc.a_2<CounselingReservationUseCase> getReservationsProvider;

  /**
   * Only the providers are stored here. No value is fetched until injectMembers runs, and each
   * call fetches every value again.
   */
  public ReservationListMembersInjector(zc.a_2<TokenDataSourceWrapper> tokenRepoProvider,
      zc.a_2<FirebaseAnalytics> analyticsProvider,
      zc.a_2<FirebaseCrashlytics> crashlyticsProvider,
      zc.a_2<HeadBarScroller> headHelperProvider,
      zc.a_2<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
      zc.a_2<HoldNavigator> holdNavigatorProvider, zc.a_2<UseCaseHandler> handlerProvider,
      zc.a_2<CounselingReservationUseCase> getReservationsProvider) {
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
   * Takes the same arguments in the same order as the constructor. If the constructor's parameter
   * list changes, this list must change with it.
   */
  public static xa.b_2<ReservationListActivity> create(
      zc.a_2<TokenDataSourceWrapper> tokenRepoProvider,
      zc.a_2<FirebaseAnalytics> analyticsProvider,
      zc.a_2<FirebaseCrashlytics> crashlyticsProvider,
      zc.a_2<HeadBarScroller> headHelperProvider,
      zc.a_2<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
      zc.a_2<HoldNavigator> holdNavigatorProvider, zc.a_2<UseCaseHandler> handlerProvider,
      zc.a_2<CounselingReservationUseCase> getReservationsProvider) {
    return new ReservationListMembersInjector(tokenRepoProvider, analyticsProvider, crashlyticsProvider, headHelperProvider, ntIntroLoginNavigatorProvider, holdNavigatorProvider, handlerProvider, getReservationsProvider);
  }

  /**
   * Assigns the field directly with no check, so a null argument leaves getReservations null.
   */
  public static void injectGetReservations(ReservationListActivity instance,
      CounselingReservationUseCase getReservations) {
    instance.getReservations = getReservations;
  }

  /**
   * Assigns the field directly with no check, so a null argument leaves handler null.
   */
  public static void injectHandler(ReservationListActivity instance, UseCaseHandler handler) {
    instance.handler = handler;
  }

  /**
   * The base-class fields are set before the subclass fields. A new ExtendedActivity dependency
   * needs its own line in this block.
   */
  @Override
  public void injectMembers(ReservationListActivity instance) {
    ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
    ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
    ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
    ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
    ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
    injectHandler(instance, handlerProvider.get());
    injectGetReservations(instance, getReservationsProvider.get());
  }
}
