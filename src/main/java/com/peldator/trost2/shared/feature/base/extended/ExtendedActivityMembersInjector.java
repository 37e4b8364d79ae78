package com.peldator.trost2.shared.feature.base.extended;

import app.headbar.HeadBarScroller;
import navigator.HoldNavigator;
import navigator.NtIntroLoginNavigator;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;

import xa.b_2;

import zc.a_2;

/**
 * Assigns ExtendedActivity's package-private and protected dependency fields. It has to stay in
 * the same package to reach tokenRepo, ntIntroLoginNavigator and holdNavigator.
 */
public final class ExtendedActivityMembersInjector implements b_2<ExtendedActivity> {
    private final a_2<TokenDataSourceWrapper> tokenRepoProvider;
    private final a_2<FirebaseAnalytics> analyticsProvider;
    private final a_2<FirebaseCrashlytics> crashlyticsProvider;
    private final a_2<HeadBarScroller> headHelperProvider;
    private final a_2<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider;
    private final a_2<HoldNavigator> holdNavigatorProvider;

    public ExtendedActivityMembersInjector(a_2<TokenDataSourceWrapper> tokenRepoProvider, a_2<FirebaseAnalytics> analyticsProvider, a_2<FirebaseCrashlytics> crashlyticsProvider, a_2<HeadBarScroller> headHelperProvider, a_2<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider, a_2<HoldNavigator> holdNavigatorProvider) {
        this.tokenRepoProvider = tokenRepoProvider;
        this.analyticsProvider = analyticsProvider;
        this.crashlyticsProvider = crashlyticsProvider;
        this.headHelperProvider = headHelperProvider;
        this.ntIntroLoginNavigatorProvider = ntIntroLoginNavigatorProvider;
        this.holdNavigatorProvider = holdNavigatorProvider;
    }

    /**
     * Does the same as the constructor, exposed as a static factory.
     */
    public static b_2<ExtendedActivity> create(a_2<TokenDataSourceWrapper> tokenRepoProvider, a_2<FirebaseAnalytics> analyticsProvider, a_2<FirebaseCrashlytics> crashlyticsProvider, a_2<HeadBarScroller> headHelperProvider, a_2<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider, a_2<HoldNavigator> holdNavigatorProvider) {
        return new ExtendedActivityMembersInjector(tokenRepoProvider, analyticsProvider, crashlyticsProvider, headHelperProvider, ntIntroLoginNavigatorProvider, holdNavigatorProvider);
    }

    /**
     * Each static inject method sets one field and needs no injector instance.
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
        // Each provider is queried once per call, in this fixed order.
        injectTokenRepo(instance, tokenRepoProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectCrashlytics(instance, crashlyticsProvider.get());
        injectHeadHelper(instance, headHelperProvider.get());
        injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
        injectHoldNavigator(instance, holdNavigatorProvider.get());
    }
}
