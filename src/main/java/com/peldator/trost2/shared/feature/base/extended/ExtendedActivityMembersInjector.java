/*
 * Fills the injected fields of an ExtendedActivity from six javax.inject providers through
 * Dagger's MembersInjector contract. The constructor, or create, stores one provider per field.
 * injectMembers calls get on each provider and writes the result through the matching static
 * inject method, in this order: token source, analytics, crashlytics, head bar, intro login
 * navigator, hold navigator. The inject methods assign package-private and protected fields
 * directly, which requires this class to share ExtendedActivity's package.
 */
package com.peldator.trost2.shared.feature.base.extended;

import app.headbar.HeadBarScroller;
import app.screen.HoldNavigator;
import app.screen.NtIntroLoginNavigator;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtendedActivityMembersInjector implements MembersInjector<ExtendedActivity> {
    /**
     * Providers are kept instead of values, so get runs on every injectMembers call; whether it
     * yields a new or a shared object depends on the provider.
     */
    private final Provider<TokenDataSourceWrapper> tokenRepoProvider;
    private final Provider<FirebaseAnalytics> analyticsProvider;
    private final Provider<FirebaseCrashlytics> crashlyticsProvider;
    private final Provider<HeadBarScroller> headHelperProvider;
    private final Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider;
    private final Provider<HoldNavigator> holdNavigatorProvider;

    public ExtendedActivityMembersInjector(Provider<TokenDataSourceWrapper> tokenRepoProvider, Provider<FirebaseAnalytics> analyticsProvider, Provider<FirebaseCrashlytics> crashlyticsProvider, Provider<HeadBarScroller> headHelperProvider, Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider, Provider<HoldNavigator> holdNavigatorProvider) {
        this.tokenRepoProvider = tokenRepoProvider;
        this.analyticsProvider = analyticsProvider;
        this.crashlyticsProvider = crashlyticsProvider;
        this.headHelperProvider = headHelperProvider;
        this.ntIntroLoginNavigatorProvider = ntIntroLoginNavigatorProvider;
        this.holdNavigatorProvider = holdNavigatorProvider;
    }

    /**
     * Static factory with the same effect as the constructor, typed as a MembersInjector.
     */
    public static MembersInjector<ExtendedActivity> create(Provider<TokenDataSourceWrapper> tokenRepoProvider, Provider<FirebaseAnalytics> analyticsProvider, Provider<FirebaseCrashlytics> crashlyticsProvider, Provider<HeadBarScroller> headHelperProvider, Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider, Provider<HoldNavigator> holdNavigatorProvider) {
        return new ExtendedActivityMembersInjector(tokenRepoProvider, analyticsProvider, crashlyticsProvider, headHelperProvider, ntIntroLoginNavigatorProvider, holdNavigatorProvider);
    }

    /**
     * Each static setter writes one field without a null check, so a null from a provider is
     * stored as it is.
     */
    public static void injectAnalytics(ExtendedActivity instance, FirebaseAnalytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectCrashlytics(ExtendedActivity instance, FirebaseCrashlytics crashlytics) {
        instance.crashlytics = crashlytics;
    }

    public static void injectHeadHelper(ExtendedActivity instance, HeadBarScroller headHelper) {
        instance.headHelper = headHelper;
    }

    public static void injectHoldNavigator(ExtendedActivity instance, HoldNavigator holdNavigator) {
        instance.holdNavigator = holdNavigator;
    }

    public static void injectNtIntroLoginNavigator(ExtendedActivity instance, NtIntroLoginNavigator ntIntroLoginNavigator) {
        instance.ntIntroLoginNavigator = ntIntroLoginNavigator;
    }

    public static void injectTokenRepo(ExtendedActivity instance, TokenDataSourceWrapper tokenRepo) {
        instance.tokenRepo = tokenRepo;
    }

    @Override
    public void injectMembers(ExtendedActivity instance) {
        // Must run before onResume uses holdNavigator or handleIntroMessage uses
        // ntIntroLoginNavigator, or those fields are still null when used.
        injectTokenRepo(instance, tokenRepoProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectCrashlytics(instance, crashlyticsProvider.get());
        injectHeadHelper(instance, headHelperProvider.get());
        injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
        injectHoldNavigator(instance, holdNavigatorProvider.get());
    }
}
