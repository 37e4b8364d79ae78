/*
 * Dagger members injector for CounselingCheckActivity. It keeps one provider per injected field,
 * and on each injectMembers call it asks every provider for a value and writes that value into the
 * activity. The six fields declared by the extended base activity are set through the static
 * setters of ExtendedActivityMembersInjector. Only the repository field is written here. create is
 * the factory entry point and simply wraps the constructor.
 */
package com.peldator.trost2.domain.counselingcheck;

import app.counseling.answer.CounselingRepository;
import app.headbar.HeadBarScroller;
import app.screen.HoldNavigator;
import app.screen.NtIntroLoginNavigator;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CounselingCheckActivity_MembersInjector implements MembersInjector<CounselingCheckActivity> {
  private final Provider<TokenDataSourceWrapper> tokenRepository;

  private final Provider<FirebaseAnalytics> analytics;

  private final Provider<FirebaseCrashlytics> crashlytics;

  private final Provider<HeadBarScroller> headHelper;

  private final Provider<NtIntroLoginNavigator> ntIntroLoginNavigator;

  private final Provider<HoldNavigator> holdNavigator;

  private final Provider<CounselingRepository> repository;

  /**
   * Stores the providers without calling them, so no dependency is resolved until injectMembers
   * runs.
   */
  public CounselingCheckActivity_MembersInjector(Provider<TokenDataSourceWrapper> tokenRepository,
      Provider<FirebaseAnalytics> analytics, Provider<FirebaseCrashlytics> crashlytics,
      Provider<HeadBarScroller> headHelper, Provider<NtIntroLoginNavigator> ntIntroLoginNavigator,
      Provider<HoldNavigator> holdNavigator, Provider<CounselingRepository> repository) {
    this.tokenRepository = tokenRepository;
    this.analytics = analytics;
    this.crashlytics = crashlytics;
    this.headHelper = headHelper;
    this.ntIntroLoginNavigator = ntIntroLoginNavigator;
    this.holdNavigator = holdNavigator;
    this.repository = repository;
  }

  public static MembersInjector<CounselingCheckActivity> create(
      Provider<TokenDataSourceWrapper> tokenRepository, Provider<FirebaseAnalytics> analytics,
      Provider<FirebaseCrashlytics> crashlytics, Provider<HeadBarScroller> headHelper,
      Provider<NtIntroLoginNavigator> ntIntroLoginNavigator, Provider<HoldNavigator> holdNavigator,
      Provider<CounselingRepository> repository) {
    return new CounselingCheckActivity_MembersInjector(tokenRepository, analytics, crashlytics, headHelper, ntIntroLoginNavigator, holdNavigator, repository);
  }

  /**
   * Assigns the field directly, so repository must stay visible to this package. It is static and
   * takes a ready value, so it can be called without an injector instance.
   */
  public static void injectRepository(CounselingCheckActivity instance,
      CounselingRepository repository) {
    instance.repository = repository;
  }

  @Override
  public void injectMembers(CounselingCheckActivity instance) {
    // Base fields are set before repository, and every get() runs again on each injection. Whether
    // that yields a fresh object or a shared one depends on how each type is bound.
    ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepository.get());
    ExtendedActivityMembersInjector.injectAnalytics(instance, analytics.get());
    ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlytics.get());
    ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelper.get());
    ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigator.get());
    ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigator.get());
    injectRepository(instance, repository.get());
  }
}
