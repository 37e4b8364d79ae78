package com.peldator.trost2.feature.mental.therapy.medicine;

import app.headbar.HeadBarScroller;

import screen.HoldRoute;
import screen.IntroLoginRoute;
import screen.ProfileClientRoute;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector;

/**
 * Fills MentalTherapyMedicineActivity: six members from ExtendedActivity plus
 * profileClientNavigator. A new field needs a provider here, in the constructor and in create.
 */
public final class MentalTherapyMedicineActivityMembersInjector implements xa.b_2<MentalTherapyMedicineActivity> {
  private final zc.a_2<TokenDataSourceWrapper> tokenRepoProvider;

  private final zc.a_2<FirebaseAnalytics> analyticsProvider;

  private final zc.a_2<FirebaseCrashlytics> crashlyticsProvider;

  private final zc.a_2<HeadBarScroller> headHelperProvider;

  private final zc.a_2<IntroLoginRoute> ntIntroLoginNavigatorProvider;

  private final zc.a_2<HoldRoute> holdNavigatorProvider;

  private final zc.a_2<ProfileClientRoute> profileClientNavigatorProvider;

  public MentalTherapyMedicineActivityMembersInjector(zc.a_2<TokenDataSourceWrapper> tokenRepoProvider,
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
   * Static factory. The argument order matches the constructor exactly, so keep both in step.
   */
  public static xa.b_2<MentalTherapyMedicineActivity> create(
      zc.a_2<TokenDataSourceWrapper> tokenRepoProvider, zc.a_2<FirebaseAnalytics> analyticsProvider,
      zc.a_2<FirebaseCrashlytics> crashlyticsProvider, zc.a_2<HeadBarScroller> headHelperProvider,
      zc.a_2<IntroLoginRoute> ntIntroLoginNavigatorProvider, zc.a_2<HoldRoute> holdNavigatorProvider,
      zc.a_2<ProfileClientRoute> profileClientNavigatorProvider) {
    return new MentalTherapyMedicineActivityMembersInjector(tokenRepoProvider, analyticsProvider, crashlyticsProvider, headHelperProvider, ntIntroLoginNavigatorProvider, holdNavigatorProvider, profileClientNavigatorProvider);
  }

  /**
   * Providers are queried on every call, one get() per field. If one throws, the fields after it
   * stay unset.
   */
  @Override
  public void injectMembers(MentalTherapyMedicineActivity instance) {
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
  public static void injectProfileClientNavigator(MentalTherapyMedicineActivity instance,
      ProfileClientRoute profileClientNavigator) {
    // Direct field write, so the field must not be private. A null argument is stored as is.
    instance.profileClientNavigator = profileClientNavigator;
  }
}
