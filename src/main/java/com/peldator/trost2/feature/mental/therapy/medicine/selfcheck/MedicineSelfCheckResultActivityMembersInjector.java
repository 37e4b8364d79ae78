/*
 * Fills the injectable fields of a MedicineSelfCheckResultActivity from seven providers kept since
 * construction. Every injectMembers call fetches a value from each provider and hands six of them
 * to ExtendedActivityMembersInjector for the base-activity fields. It then sets
 * profileClientNavigator through the static method of this class, which can also be called on its
 * own.
 */
package com.peldator.trost2.feature.mental.therapy.medicine.selfcheck;

import app.headbar.HeadBarScroller;

import app.screen.HoldNavigator;
import app.screen.NtIntroLoginNavigator;
import app.screen.ProfileClientNavigator;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector;

public final class MedicineSelfCheckResultActivityMembersInjector implements dagger.MembersInjector<MedicineSelfCheckResultActivity> {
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

  /**
   * Providers are not checked here; a null one shows up as a NullPointerException only when
   * injectMembers calls get() on it.
   */
  public MedicineSelfCheckResultActivityMembersInjector(javax.inject.Provider<TokenDataSourceWrapper> tokenRepoProvider,
      javax.inject.Provider<FirebaseAnalytics> analyticsProvider, javax.inject.Provider<FirebaseCrashlytics> crashlyticsProvider,
      javax.inject.Provider<HeadBarScroller> headHelperProvider, javax.inject.Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
      javax.inject.Provider<HoldNavigator> holdNavigatorProvider,
      javax.inject.Provider<ProfileClientNavigator> profileClientNavigatorProvider) {
    this.tokenRepoProvider = tokenRepoProvider;
    this.analyticsProvider = analyticsProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.headHelperProvider = headHelperProvider;
    this.ntIntroLoginNavigatorProvider = ntIntroLoginNavigatorProvider;
    this.holdNavigatorProvider = holdNavigatorProvider;
    this.profileClientNavigatorProvider = profileClientNavigatorProvider;
  }

  /**
   * Static factory equal to the constructor; it returns the dagger.MembersInjector interface, so
   * callers see only injectMembers.
   */
  public static dagger.MembersInjector<MedicineSelfCheckResultActivity> create(
      javax.inject.Provider<TokenDataSourceWrapper> tokenRepoProvider, javax.inject.Provider<FirebaseAnalytics> analyticsProvider,
      javax.inject.Provider<FirebaseCrashlytics> crashlyticsProvider, javax.inject.Provider<HeadBarScroller> headHelperProvider,
      javax.inject.Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider, javax.inject.Provider<HoldNavigator> holdNavigatorProvider,
      javax.inject.Provider<ProfileClientNavigator> profileClientNavigatorProvider) {
    return new MedicineSelfCheckResultActivityMembersInjector(tokenRepoProvider, analyticsProvider, crashlyticsProvider, headHelperProvider, ntIntroLoginNavigatorProvider, holdNavigatorProvider, profileClientNavigatorProvider);
  }

  /**
   * A second call fetches again and overwrites all seven fields.
   */
  @Override
  public void injectMembers(MedicineSelfCheckResultActivity instance) {
    // Base-activity fields come first, in this order. If a provider's get() throws, the remaining
    // fields stay unassigned; for example, a failure at crashlyticsProvider leaves four fields
    // unset.
    ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
    ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
    ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
    ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
    ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
    // Set last, through this class's own method rather than ExtendedActivityMembersInjector.
    injectProfileClientNavigator(instance, profileClientNavigatorProvider.get());
  }

  /**
   * Injects the class member {@code profileClientNavigator}.
   */
  public static void injectProfileClientNavigator(MedicineSelfCheckResultActivity instance,
      ProfileClientNavigator profileClientNavigator) {
    // Plain assignment with no check, so null is stored as given and the last call wins; the field
    // must be visible from this package.
    instance.profileClientNavigator = profileClientNavigator;
  }
}
