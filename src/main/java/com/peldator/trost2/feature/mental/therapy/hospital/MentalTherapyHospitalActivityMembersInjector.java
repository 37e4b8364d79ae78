/*
 * Fills the injectable fields of a MentalTherapyHospitalActivity from nine providers kept since
 * construction. Each injectMembers call fetches a value from every provider and passes the first
 * six to ExtendedActivityMembersInjector for the fields set on the base activity. It then sets the
 * three fields of this activity itself through the static inject methods. Each static method
 * assigns one field and can also be called on its own.
 */
package com.peldator.trost2.feature.mental.therapy.hospital;

import app.headbar.HeadBarScroller;

import app.screen.HoldNavigator;
import app.screen.NtIntroLoginNavigator;
import app.screen.ProfileClientNavigator;
import app.screen.SearchRoute;
import app.screen.ServiceRoute;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector;

public final class MentalTherapyHospitalActivityMembersInjector implements dagger.MembersInjector<MentalTherapyHospitalActivity> {
  /**
   * Providers are stored unresolved; get() runs only inside injectMembers, so building the
   * injector creates no dependency.
   */
  private final javax.inject.Provider<TokenDataSourceWrapper> tokenRepoProvider;

  private final javax.inject.Provider<FirebaseAnalytics> analyticsProvider;

  private final javax.inject.Provider<FirebaseCrashlytics> crashlyticsProvider;

  private final javax.inject.Provider<HeadBarScroller> headHelperProvider;

  private final javax.inject.Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider;

  private final javax.inject.Provider<HoldNavigator> holdNavigatorProvider;

  private final javax.inject.Provider<ProfileClientNavigator> profileClientNavigatorProvider;

  private final javax.inject.Provider<SearchRoute> searchNavigatorProvider;

  private final javax.inject.Provider<ServiceRoute> clientWebKeywordFilterNavigatorProvider;

  /**
   * Providers are not checked here; a null one shows up as a NullPointerException only when
   * injectMembers calls get() on it.
   */
  public MentalTherapyHospitalActivityMembersInjector(javax.inject.Provider<TokenDataSourceWrapper> tokenRepoProvider,
      javax.inject.Provider<FirebaseAnalytics> analyticsProvider, javax.inject.Provider<FirebaseCrashlytics> crashlyticsProvider,
      javax.inject.Provider<HeadBarScroller> headHelperProvider, javax.inject.Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
      javax.inject.Provider<HoldNavigator> holdNavigatorProvider, javax.inject.Provider<ProfileClientNavigator> profileClientNavigatorProvider,
      javax.inject.Provider<SearchRoute> searchNavigatorProvider,
      javax.inject.Provider<ServiceRoute> clientWebKeywordFilterNavigatorProvider) {
    this.tokenRepoProvider = tokenRepoProvider;
    this.analyticsProvider = analyticsProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.headHelperProvider = headHelperProvider;
    this.ntIntroLoginNavigatorProvider = ntIntroLoginNavigatorProvider;
    this.holdNavigatorProvider = holdNavigatorProvider;
    this.profileClientNavigatorProvider = profileClientNavigatorProvider;
    this.searchNavigatorProvider = searchNavigatorProvider;
    this.clientWebKeywordFilterNavigatorProvider = clientWebKeywordFilterNavigatorProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor. It returns the
   * dagger.MembersInjector interface, so callers see only injectMembers.
   */
  public static dagger.MembersInjector<MentalTherapyHospitalActivity> create(
      javax.inject.Provider<TokenDataSourceWrapper> tokenRepoProvider, javax.inject.Provider<FirebaseAnalytics> analyticsProvider,
      javax.inject.Provider<FirebaseCrashlytics> crashlyticsProvider, javax.inject.Provider<HeadBarScroller> headHelperProvider,
      javax.inject.Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider, javax.inject.Provider<HoldNavigator> holdNavigatorProvider,
      javax.inject.Provider<ProfileClientNavigator> profileClientNavigatorProvider,
      javax.inject.Provider<SearchRoute> searchNavigatorProvider,
      javax.inject.Provider<ServiceRoute> clientWebKeywordFilterNavigatorProvider) {
    return new MentalTherapyHospitalActivityMembersInjector(tokenRepoProvider, analyticsProvider, crashlyticsProvider, headHelperProvider, ntIntroLoginNavigatorProvider, holdNavigatorProvider, profileClientNavigatorProvider, searchNavigatorProvider, clientWebKeywordFilterNavigatorProvider);
  }

  /**
   * Every call fetches again from all nine providers and overwrites every field, so a second call
   * replaces the first set of values.
   */
  @Override
  public void injectMembers(MentalTherapyHospitalActivity instance) {
    // Base-activity fields come first, in this order. If a provider's get() throws, the rest stay
    // unassigned; for example, a failure in analyticsProvider leaves the seven later fields unset.
    ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
    ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
    ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
    ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
    ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
    // The last three fields go through this class's own static methods rather than
    // ExtendedActivityMembersInjector.
    injectProfileClientNavigator(instance, profileClientNavigatorProvider.get());
    injectSearchNavigator(instance, searchNavigatorProvider.get());
    injectClientWebKeywordFilterNavigator(instance, clientWebKeywordFilterNavigatorProvider.get());
  }

  /**
   * Injects the class member {@code clientWebKeywordFilterNavigator}.
   */
  public static void injectClientWebKeywordFilterNavigator(MentalTherapyHospitalActivity instance,
      ServiceRoute clientWebKeywordFilterNavigator) {
    // Direct assignment requires clientWebKeywordFilterNavigator to be visible from this package;
    // the ServiceRoute value is stored as given, null included.
    instance.clientWebKeywordFilterNavigator = clientWebKeywordFilterNavigator;
  }

  /**
   * Injects the class member {@code profileClientNavigator}.
   */
  public static void injectProfileClientNavigator(MentalTherapyHospitalActivity instance,
      ProfileClientNavigator profileClientNavigator) {
    // Assigns with no check, so the last call wins.
    instance.profileClientNavigator = profileClientNavigator;
  }

  /**
   * Injects the class member {@code searchNavigator}.
   */
  public static void injectSearchNavigator(MentalTherapyHospitalActivity instance,
      SearchRoute searchNavigator) {
    // Stores the given SearchRoute as searchNavigator and works the same whether or not
    // injectMembers calls it.
    instance.searchNavigator = searchNavigator;
  }
}
