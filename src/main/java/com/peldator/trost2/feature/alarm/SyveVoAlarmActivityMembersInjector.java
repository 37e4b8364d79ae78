/*
 * Copies twelve dependencies into a SyveVoAlarmActivity, one from each Provider it holds. The
 * constructor, or create, stores the providers. injectMembers then calls get on each one once and
 * hands the results to ExtendedActivityMembersInjector's static setters or to this class's own
 * setters. Provider comes from javax.inject and MembersInjector from Dagger. Whether get returns a
 * new or a shared object depends on the binding behind each provider, not on this class.
 */
package com.peldator.trost2.feature.alarm;

import app.headbar.HeadBarScroller;

import app.screen.HoldNavigator;
import screen.MentalTalkBoardNavigator;
import screen.MentalTalkPostNavigator;
import app.screen.NotePurchaseNavigator;
import app.screen.NtIntroLoginNavigator;
import app.screen.ProfileClientNavigator;
import app.screen.SkipNavigationRoute;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector;

import app.syvevo.SyveVoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills twelve fields of SyveVoAlarmActivity: six inherited from ExtendedActivity, then six
 * declared on the activity itself.
 */
public final class SyveVoAlarmActivityMembersInjector implements MembersInjector<SyveVoAlarmActivity> {
  /**
   * One provider per injected field. Each is read only inside injectMembers and is never unwrapped
   * at construction.
   */
  private final Provider<TokenDataSourceWrapper> tokenRepoProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private final Provider<HeadBarScroller> headHelperProvider;

  private final Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider;

  private final Provider<HoldNavigator> holdNavigatorProvider;

  private final Provider<SyveVoRepository> repositoryProvider;

  private final Provider<SkipNavigationRoute> schemeNavigatorProvider;

  private final Provider<NotePurchaseNavigator> notePurchaseNavigatorProvider;

  private final Provider<ProfileClientNavigator> profileClientNavigatorProvider;

  private final Provider<MentalTalkPostNavigator> syveVoPostNavigatorProvider;

  private final Provider<MentalTalkBoardNavigator> syveVoBoardNavigatorProvider;

  /**
   * Stores the twelve providers without checks. A null one only fails when injectMembers calls get
   * on it, with a NullPointerException.
   */
  public SyveVoAlarmActivityMembersInjector(Provider<TokenDataSourceWrapper> tokenRepoProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider, Provider<HeadBarScroller> headHelperProvider,
      Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
      Provider<HoldNavigator> holdNavigatorProvider,
      Provider<SyveVoRepository> repositoryProvider,
      Provider<SkipNavigationRoute> schemeNavigatorProvider,
      Provider<NotePurchaseNavigator> notePurchaseNavigatorProvider,
      Provider<ProfileClientNavigator> profileClientNavigatorProvider,
      Provider<MentalTalkPostNavigator> syveVoPostNavigatorProvider,
      Provider<MentalTalkBoardNavigator> syveVoBoardNavigatorProvider) {

    this.tokenRepoProvider = tokenRepoProvider;
    this.analyticsProvider = analyticsProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.headHelperProvider = headHelperProvider;
    this.ntIntroLoginNavigatorProvider = ntIntroLoginNavigatorProvider;
    this.holdNavigatorProvider = holdNavigatorProvider;
    this.repositoryProvider = repositoryProvider;
    this.schemeNavigatorProvider = schemeNavigatorProvider;
    this.notePurchaseNavigatorProvider = notePurchaseNavigatorProvider;
    this.profileClientNavigatorProvider = profileClientNavigatorProvider;
    this.syveVoPostNavigatorProvider = syveVoPostNavigatorProvider;
    this.syveVoBoardNavigatorProvider = syveVoBoardNavigatorProvider;
  }

  /**
   * Static factory that takes the constructor's twelve parameters in the same order and returns
   * the new object as a MembersInjector.
   */
  public static MembersInjector<SyveVoAlarmActivity> create(
      Provider<TokenDataSourceWrapper> tokenRepoProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<HeadBarScroller> headHelperProvider,
      Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
      Provider<HoldNavigator> holdNavigatorProvider,
      Provider<SyveVoRepository> repositoryProvider,
      Provider<SkipNavigationRoute> schemeNavigatorProvider,
      Provider<NotePurchaseNavigator> notePurchaseNavigatorProvider,
      Provider<ProfileClientNavigator> profileClientNavigatorProvider,
      Provider<MentalTalkPostNavigator> syveVoPostNavigatorProvider,
      Provider<MentalTalkBoardNavigator> syveVoBoardNavigatorProvider) {
    // All twelve Provider types differ, so an argument in the wrong position fails to compile
    // rather than filling the wrong field.
    return new SyveVoAlarmActivityMembersInjector(tokenRepoProvider, analyticsProvider, crashlyticsProvider, headHelperProvider, ntIntroLoginNavigatorProvider, holdNavigatorProvider, repositoryProvider, schemeNavigatorProvider, notePurchaseNavigatorProvider, profileClientNavigatorProvider, syveVoPostNavigatorProvider, syveVoBoardNavigatorProvider);
  }

  /**
   * These static setters write the field directly, so the matching fields on
   * SyveVoAlarmActivity cannot be private.
   */
  public static void injectSyveVoBoardNavigator(SyveVoAlarmActivity instance,
      MentalTalkBoardNavigator syveVoBoardNavigator) {
    instance.syveVoBoardNavigator = syveVoBoardNavigator;
  }

  /**
   * Each setter is public and static, so one field can be set without building the injector or
   * touching the other eleven.
   */
  public static void injectSyveVoPostNavigator(SyveVoAlarmActivity instance,
      MentalTalkPostNavigator syveVoPostNavigator) {
    instance.syveVoPostNavigator = syveVoPostNavigator;
  }

  public static void injectNotePurchaseNavigator(SyveVoAlarmActivity instance,
      NotePurchaseNavigator notePurchaseNavigator) {
    instance.notePurchaseNavigator = notePurchaseNavigator;
  }

  public static void injectProfileClientNavigator(SyveVoAlarmActivity instance,
      ProfileClientNavigator profileClientNavigator) {
    instance.profileClientNavigator = profileClientNavigator;
  }

  public static void injectRepository(SyveVoAlarmActivity instance,
      SyveVoRepository repository) {
    instance.repository = repository;
  }

  public static void injectSchemeNavigator(SyveVoAlarmActivity instance,
      SkipNavigationRoute schemeNavigator) {
    instance.schemeNavigator = schemeNavigator;
  }

  /**
   * Each call fetches values from all twelve providers and overwrites the fields. Injecting twice
   * replaces the earlier objects unless a provider returns the same ones.
   */
  @Override
  public void injectMembers(SyveVoAlarmActivity instance) {
    // If any get throws, fields set on earlier lines keep their new values and later fields stay
    // as they were.
    ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
    ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
    ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
    ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
    ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
    // Fields, constructor parameters and these calls share one order, from tokenRepo first to
    // syveVoBoardNavigator last. Keep them aligned when adding a dependency.
    injectRepository(instance, repositoryProvider.get());
    injectSchemeNavigator(instance, schemeNavigatorProvider.get());
    injectNotePurchaseNavigator(instance, notePurchaseNavigatorProvider.get());
    injectProfileClientNavigator(instance, profileClientNavigatorProvider.get());
    injectSyveVoPostNavigator(instance, syveVoPostNavigatorProvider.get());
    injectSyveVoBoardNavigator(instance, syveVoBoardNavigatorProvider.get());
  }
}
