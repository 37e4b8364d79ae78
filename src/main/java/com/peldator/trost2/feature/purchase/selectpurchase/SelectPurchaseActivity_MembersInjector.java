/*
 * Fills the fields of a SelectPurchaseActivity from eight providers. The constructor, or create,
 * only stores the providers. injectMembers then calls get on each provider and assigns the result:
 * first the six fields set through ExtendedActivityMembersInjector, then this activity's own
 * schemeNavigator and webNavigator through the static helpers below. Every call to injectMembers
 * asks each provider again, so whether two activities share an instance depends on how each
 * provider is scoped.
 */
package com.peldator.trost2.feature.purchase.selectpurchase;

import app.headbar.HeadBarScroller;

import app.screen.HoldNavigator;
import app.screen.NtIntroLoginNavigator;
import app.screen.SkipNavigationRoute;
import screen.LegacyWebRoute;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectPurchaseActivity_MembersInjector implements MembersInjector<SelectPurchaseActivity> {
    /**
     * Providers are kept unresolved, and nothing is fetched until injectMembers runs.
     */
    private final Provider<TokenDataSourceWrapper> tokenRepoProvider;

    private final Provider<FirebaseAnalytics> analyticsProvider;

    private final Provider<FirebaseCrashlytics> crashlyticsProvider;

    private final Provider<HeadBarScroller> headHelperProvider;

    private final Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider;

    private final Provider<HoldNavigator> holdNavigatorProvider;

    private final Provider<SkipNavigationRoute> schemeNavigatorProvider;

    private final Provider<LegacyWebRoute> webNavigatorProvider;

    public SelectPurchaseActivity_MembersInjector(
            Provider<TokenDataSourceWrapper> tokenRepoProvider, Provider<FirebaseAnalytics> analyticsProvider,
            Provider<FirebaseCrashlytics> crashlyticsProvider, Provider<HeadBarScroller> headHelperProvider,
            Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
            Provider<HoldNavigator> holdNavigatorProvider,
            Provider<SkipNavigationRoute> schemeNavigatorProvider, Provider<LegacyWebRoute> webNavigatorProvider) {
        this.tokenRepoProvider = tokenRepoProvider;
        this.analyticsProvider = analyticsProvider;
        this.crashlyticsProvider = crashlyticsProvider;
        this.headHelperProvider = headHelperProvider;
        this.ntIntroLoginNavigatorProvider = ntIntroLoginNavigatorProvider;
        this.holdNavigatorProvider = holdNavigatorProvider;
        this.schemeNavigatorProvider = schemeNavigatorProvider;
        this.webNavigatorProvider = webNavigatorProvider;
    }

    /**
     * Static factory that passes its eight providers to the constructor in the same order and
     * returns the new injector.
     */
    public static MembersInjector<SelectPurchaseActivity> create(
            Provider<TokenDataSourceWrapper> tokenRepoProvider, Provider<FirebaseAnalytics> analyticsProvider,
            Provider<FirebaseCrashlytics> crashlyticsProvider, Provider<HeadBarScroller> headHelperProvider,
            Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
            Provider<HoldNavigator> holdNavigatorProvider,
            Provider<SkipNavigationRoute> schemeNavigatorProvider, Provider<LegacyWebRoute> webNavigatorProvider) {
        return new SelectPurchaseActivity_MembersInjector(tokenRepoProvider, analyticsProvider, crashlyticsProvider, headHelperProvider, ntIntroLoginNavigatorProvider, holdNavigatorProvider, schemeNavigatorProvider, webNavigatorProvider);

    }

    @Override
    public void injectMembers(SelectPurchaseActivity instance) {
        // Each get runs just before its assignment, in order: the six fields set through
        // ExtendedActivityMembersInjector first, then the activity's two own fields.
        ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
        ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
        ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
        ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
        ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
        ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
        injectSchemeNavigator(instance, schemeNavigatorProvider.get());
        injectWebNavigator(instance, webNavigatorProvider.get());
    }

    /**
     * Public static, so one field can be set without building the whole injector; it writes
     * straight into the activity's schemeNavigator field, which must be visible from this package.
     */
    public static void injectSchemeNavigator(SelectPurchaseActivity instance,
            SkipNavigationRoute schemeNavigator) {
        instance.schemeNavigator = schemeNavigator;
    }

    /**
     * Like injectSchemeNavigator, but for the webNavigator field, which only this activity's
     * injector sets.
     */
    public static void injectWebNavigator(SelectPurchaseActivity instance,
            LegacyWebRoute webNavigator) {
        instance.webNavigator = webNavigator;
    }
}
