/*
 * Fills eight injected fields of a MentalTherapyDetailActivity from providers held since
 * construction. Six are set through ExtendedActivityMembersInjector's static setters, and the two
 * remaining navigator fields through the static methods here. injectMembers asks each provider for
 * its value once per call, the ExtendedActivityMembersInjector fields first. create is a static
 * factory that does the same as the constructor.
 */
package com.peldator.trost2.feature.mental.therapy.detail;

import app.headbar.HeadBarScroller;
import app.screen.ClientMainNavigator;
import app.screen.HoldNavigator;
import app.screen.NtIntroLoginNavigator;
import app.screen.SupportWebNavigator;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MentalTherapyDetailMembersInjector
        implements MembersInjector<MentalTherapyDetailActivity>
{
    /**
     * Each provider is kept and queried at injection time, not at construction, so a provider's
     * value is only resolved when injectMembers runs.
     */
    private final Provider<TokenDataSourceWrapper> tokenRepoProvider;

    private final Provider<FirebaseAnalytics> analyticsProvider;

    private final Provider<FirebaseCrashlytics> crashlyticsProvider;

    private final Provider<HeadBarScroller> headHelperProvider;

    private final Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider;

    private final Provider<HoldNavigator> holdNavigatorProvider;

    private final Provider<SupportWebNavigator> supportWebNavigatorProvider;

    private final
    Provider<ClientMainNavigator> clientMainNavigatorProvider;

    /**
     * All eight providers are stored as given and none is checked for null here, so a null one
     * only fails when injectMembers calls get on it.
     */
    public MentalTherapyDetailMembersInjector(
            Provider<TokenDataSourceWrapper> tokenRepoProvider,
            Provider<FirebaseAnalytics> analyticsProvider,
            Provider<FirebaseCrashlytics> crashlyticsProvider,
            Provider<HeadBarScroller> headHelperProvider,
            Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
            Provider<HoldNavigator> holdNavigatorProvider,
            Provider<SupportWebNavigator> supportWebNavigatorProvider,
            Provider<ClientMainNavigator> clientMainNavigatorProvider)
    {
        this.tokenRepoProvider = tokenRepoProvider;
        this.analyticsProvider = analyticsProvider;
        this.crashlyticsProvider = crashlyticsProvider;
        this.headHelperProvider = headHelperProvider;
        this.ntIntroLoginNavigatorProvider = ntIntroLoginNavigatorProvider;
        this.holdNavigatorProvider = holdNavigatorProvider;
        this.supportWebNavigatorProvider = supportWebNavigatorProvider;
        this.clientMainNavigatorProvider = clientMainNavigatorProvider;
    }

    /**
     * Returns the injector as the MembersInjector interface, so callers depend only on
     * injectMembers.
     */
    public static MembersInjector<MentalTherapyDetailActivity> create(
            Provider<TokenDataSourceWrapper> tokenRepoProvider,
            Provider<FirebaseAnalytics> analyticsProvider,
            Provider<FirebaseCrashlytics> crashlyticsProvider,
            Provider<HeadBarScroller> headHelperProvider,
            Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
            Provider<HoldNavigator> holdNavigatorProvider,
            Provider<SupportWebNavigator> supportWebNavigatorProvider,
            Provider<ClientMainNavigator> clientMainNavigatorProvider)
    {
        return new MentalTherapyDetailMembersInjector(tokenRepoProvider,
                analyticsProvider,
                crashlyticsProvider,
                headHelperProvider,
                ntIntroLoginNavigatorProvider,
                holdNavigatorProvider,
                supportWebNavigatorProvider,
                clientMainNavigatorProvider);
    }

    /**
     * Writes the field directly, so clientMainNavigator must stay visible to this package; callers
     * may use it to set just this one field.
     */
    public static void injectClientMainNavigator(
            MentalTherapyDetailActivity instance,
            ClientMainNavigator clientMainNavigator)
    {
        instance.clientMainNavigator = clientMainNavigator;
    }

    /**
     * Same direct field write as injectClientMainNavigator, for supportWebNavigator.
     */
    public static void injectSupportWebNavigator(
            MentalTherapyDetailActivity instance,
            SupportWebNavigator supportWebNavigator)
    {
        instance.supportWebNavigator = supportWebNavigator;
    }

    @Override
    public void injectMembers(MentalTherapyDetailActivity instance)
    {
        // Each setter writes one field, and a provider that throws stops the remaining fields from
        // being set.
        ExtendedActivityMembersInjector.injectTokenRepo(instance, tokenRepoProvider.get());
        ExtendedActivityMembersInjector.injectAnalytics(instance, analyticsProvider.get());
        ExtendedActivityMembersInjector.injectCrashlytics(instance, crashlyticsProvider.get());
        ExtendedActivityMembersInjector.injectHeadHelper(instance, headHelperProvider.get());
        ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, ntIntroLoginNavigatorProvider.get());
        ExtendedActivityMembersInjector.injectHoldNavigator(instance, holdNavigatorProvider.get());
        // The last two fields go through this class's own setters rather than
        // ExtendedActivityMembersInjector.
        injectSupportWebNavigator(instance, supportWebNavigatorProvider.get());
        injectClientMainNavigator(instance, clientMainNavigatorProvider.get());
    }
}
