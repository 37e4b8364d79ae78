/*
 * Fills the fields of a PaymentsWebActivity from seven providers. The constructor, or create,
 * stores the providers. injectMembers calls get on each provider and assigns the result: first the
 * six fields set through ExtendedActivityMembersInjector, then the activity's own navigator field.
 * Unlike the select-purchase injector, there is no web navigator here. Each injectMembers call
 * asks every provider again.
 */
package com.peldator.trost2.feature.purchase.web;

import app.headbar.HeadBarScroller;

import app.screen.HoldNavigator;
import app.screen.NtIntroLoginNavigator;
import app.screen.SkipNavigationRoute;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentsWebActivity_MembersInjector implements MembersInjector<PaymentsWebActivity> {
    /**
     * Providers are kept unresolved until injectMembers runs.
     */
    private final Provider<TokenDataSourceWrapper> tokenRepoProvider;

    private final Provider<FirebaseAnalytics> analyticsProvider;

    private final Provider<FirebaseCrashlytics> crashlyticsProvider;

    private final Provider<HeadBarScroller> headHelperProvider;

    private final Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider;

    private final Provider<HoldNavigator> holdNavigatorProvider;

    private final Provider<SkipNavigationRoute> schemeNavigatorProvider;

    public PaymentsWebActivity_MembersInjector(
            Provider<TokenDataSourceWrapper> tokenRepoProvider, Provider<FirebaseAnalytics> analyticsProvider,
            Provider<FirebaseCrashlytics> crashlyticsProvider, Provider<HeadBarScroller> headHelperProvider,
            Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
            Provider<HoldNavigator> holdNavigatorProvider,
            Provider<SkipNavigationRoute> schemeNavigatorProvider) {
        this.tokenRepoProvider = tokenRepoProvider;
        this.analyticsProvider = analyticsProvider;
        this.crashlyticsProvider = crashlyticsProvider;
        this.headHelperProvider = headHelperProvider;
        this.ntIntroLoginNavigatorProvider = ntIntroLoginNavigatorProvider;
        this.holdNavigatorProvider = holdNavigatorProvider;
        this.schemeNavigatorProvider = schemeNavigatorProvider;
    }

    /**
     * Static factory that passes its seven providers to the constructor in the same order.
     */
    public static MembersInjector<PaymentsWebActivity> create(
            Provider<TokenDataSourceWrapper> tokenRepoProvider,
            Provider<FirebaseAnalytics> analyticsProvider,
            Provider<FirebaseCrashlytics> crashlyticsProvider,
            Provider<HeadBarScroller> headHelperProvider,
            Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
            Provider<HoldNavigator> holdNavigatorProvider,
            Provider<SkipNavigationRoute> schemeNavigatorProvider) {
        return new PaymentsWebActivity_MembersInjector(tokenRepoProvider, analyticsProvider, crashlyticsProvider, headHelperProvider, ntIntroLoginNavigatorProvider, holdNavigatorProvider, schemeNavigatorProvider);

    }

    @Override
    public void injectMembers(PaymentsWebActivity instance) {
        // The shared fields are set first and the activity's own field last, and each get runs
        // just before its assignment.
        ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
        ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
        ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
        ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
        ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance,
                ntIntroLoginNavigatorProvider.get());
        ExtendedActivityMembersInjector.injectHoldNavigator(instance,
                holdNavigatorProvider.get());
        injectSchemeNavigator(instance,
                schemeNavigatorProvider.get());
    }

    /**
     * Despite the method name, this sets the activity's field called navigator, with a
     * SkipNavigationRoute taken from the scheme-navigator provider.
     */
    public static void injectSchemeNavigator(PaymentsWebActivity instance,
            SkipNavigationRoute navigator) {
        instance.navigator = navigator;
    }
}
