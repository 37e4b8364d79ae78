package com.peldator.trost2.feature.mental.therapy.medicine.selfcheck;

import app.headbar.HeadBarScroller;

import screen.HoldRoute;
import screen.IntroLoginRoute;
import screen.ProfileClientRoute;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector;

/**
 * Fills MedicineSelfCheckResultActivity: six ExtendedActivity members plus profileClientNavigator.
 * Adding a field needs a provider here, in the constructor and in create.
 */
public final class MedicineSelfCheckResultActivityMembersInjector implements xa.b_2<MedicineSelfCheckResultActivity> {
  private final zc.a_2<TokenDataSourceWrapper> tokenRepoProvider;

  private final zc.a_2<FirebaseAnalytics> analyticsProvider;

  private final zc.a_2<FirebaseCrashlytics> crashlyticsProvider;

  private final zc.a_2<HeadBarScroller> headHelperProvider;

  private final zc.a_2<IntroLoginRoute> ntIntroLoginNavigatorProvider;

  private final zc.a_2<HoldRoute> holdNavigatorProvider;

  private final zc.a_2<ProfileClientRoute> profileClientNavigatorProvider;

  public MedicineSelfCheckResultActivityMembersInjector(zc.a_2<TokenDataSourceWrapper> tokenRepoProvider,
      zc.a_2<FirebaseAnalytics> analyticsProvider, zc.a_2<FirebaseCrashlytics> crashlyticsProvider,
      zc.a_2<HeadBarScroller> headHelperProvider, zc.a_2<IntroLoginRoute> ntIntroLoginNavigatorProvider,
      zc.a_2<HoldRoute> holdNavigatorProvider,
      zc.a_2<ProfileClientRoute> profileClientNavigatorProvider) {
    this.tokenRepoProvider = tokenRepoProvider;
    this.analyticsProvider = analyticsProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.headHelperProvider = headHelperProvider;
    this.ntIntroLoginNavigatorProvider = ntIntroLoginNavigatorProvider;
    this.holdNavigatorProvider = holdNavigatorProvider;
    this.profileClientNavigatorProvider = profileClientNavigatorProvider;
  }

  /**
   * Static factory. Arguments are passed to the constructor in the same order, so the two
   * signatures must stay aligned.
   */
  public static xa.b_2<MedicineSelfCheckResultActivity> create(
      zc.a_2<TokenDataSourceWrapper> tokenRepoProvider, zc.a_2<FirebaseAnalytics> analyticsProvider,
      zc.a_2<FirebaseCrashlytics> crashlyticsProvider, zc.a_2<HeadBarScroller> headHelperProvider,
      zc.a_2<IntroLoginRoute> ntIntroLoginNavigatorProvider, zc.a_2<HoldRoute> holdNavigatorProvider,
      zc.a_2<ProfileClientRoute> profileClientNavigatorProvider) {
    return new MedicineSelfCheckResultActivityMembersInjector(tokenRepoProvider, analyticsProvider, crashlyticsProvider, headHelperProvider, ntIntroLoginNavigatorProvider, holdNavigatorProvider, profileClientNavigatorProvider);
  }

  /**
   * One get() per field on every call. If a provider throws, the fields after it are left unset.
   */
  @Override
  public void injectMembers(MedicineSelfCheckResultActivity instance) {
    // Inherited ExtendedActivity members are set first, then the activity's own field.
    ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
    ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
    ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
    ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
    ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
    injectProfileClientNavigator(instance, profileClientNavigatorProvider.get());
  }

  /**
   * Injects the class member {@code profileClientNavigator}.
   */
  public static void injectProfileClientNavigator(MedicineSelfCheckResultActivity instance,
      ProfileClientRoute profileClientNavigator) {
    // Written directly, so the field must not be private. A null argument is stored unchanged.
    instance.profileClientNavigator = profileClientNavigator;
  }
}
