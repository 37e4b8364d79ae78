/*
 * Fills the injectable fields of a ChatBotActivity from seven providers that are fixed at
 * construction. Each injectMembers call pulls a value from every provider. It writes the six
 * fields declared for ExtendedActivity through that class's static helpers, then sets the
 * activity's own sound player field. The static create factory and injectSoundPlayerManager let
 * callers build the injector, or set that one field, without an instance.
 */
package com.peldator.trost2.domain.chatbot;

import app.screen.HoldNavigator;
import app.screen.NtIntroLoginNavigator;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.peldator.trost2.data.auth.token.TokenDataSourceWrapper;
import com.peldator.trost2.shared.feature.base.extended.ExtendedActivityMembersInjector;

import app.headbar.HeadBarScroller;
import app.sound2.SoundPlayerController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatBotActivityMembersInjector implements MembersInjector<ChatBotActivity> {

    /**
     * Stores the providers without calling them, so no dependency is resolved until injectMembers
     * runs. Each parameter name matches the field it later fills.
     */
    public ChatBotActivityMembersInjector(Provider<TokenDataSourceWrapper> tokenRepoProvider,
                                          Provider<FirebaseAnalytics> analyticsProvider,
                                          Provider<FirebaseCrashlytics> crashlyticsProvider,
                                          Provider<HeadBarScroller> headHelperProvider,
                                          Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider,
                                          Provider<HoldNavigator> holdNavigatorProvider,
                                          Provider<SoundPlayerController> soundPlayerManagerProvider) {
        this.tokenRepoProvider = tokenRepoProvider;
        this.analyticsProvider = analyticsProvider;
        this.crashlyticsProvider = crashlyticsProvider;
        this.headHelperProvider = headHelperProvider;
        this.ntIntroLoginNavigatorProvider = ntIntroLoginNavigatorProvider;
        this.holdNavigatorProvider = holdNavigatorProvider;
        this.soundPlayerManagerProvider = soundPlayerManagerProvider;
    }

    /**
     * Same as the constructor, but returned as the MembersInjector interface. The argument order
     * must stay in step with the constructor's.
     */
    public static MembersInjector<ChatBotActivity> create(Provider<TokenDataSourceWrapper> tokenRepoProvider, Provider<FirebaseAnalytics> analyticsProvider, Provider<FirebaseCrashlytics> crashlyticsProvider, Provider<HeadBarScroller> headHelperProvider, Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider, Provider<HoldNavigator> holdNavigatorProvider, Provider<SoundPlayerController> soundPlayerManagerProvider) {
        return new ChatBotActivityMembersInjector(tokenRepoProvider, analyticsProvider, crashlyticsProvider, headHelperProvider, ntIntroLoginNavigatorProvider, holdNavigatorProvider, soundPlayerManagerProvider);
    }

    /**
     * Writes the field directly, so soundPlayerManager on ChatBotActivity must be visible from
     * this package. No null check is made on either argument.
     */
    public static void injectSoundPlayerManager(ChatBotActivity instance, SoundPlayerController soundPlayerManager) {
        instance.soundPlayerManager = soundPlayerManager;
    }

    @Override
    public void injectMembers(ChatBotActivity instance) {
        // Base-class fields are filled first, in a fixed order. get() is called anew on every
        // injection, so whether instances are shared depends on each provider's binding.
        ExtendedActivityMembersInjector.injectTokenRepo(instance, this.tokenRepoProvider.get());
        ExtendedActivityMembersInjector.injectAnalytics(instance, this.analyticsProvider.get());
        ExtendedActivityMembersInjector.injectCrashlytics(instance, this.crashlyticsProvider.get());
        ExtendedActivityMembersInjector.injectHeadHelper(instance, this.headHelperProvider.get());
        ExtendedActivityMembersInjector.injectNtIntroLoginNavigator(instance, this.ntIntroLoginNavigatorProvider.get());
        ExtendedActivityMembersInjector.injectHoldNavigator(instance, this.holdNavigatorProvider.get());
        // The activity's own field is set last, after everything ExtendedActivity receives.
        injectSoundPlayerManager(instance, this.soundPlayerManagerProvider.get());
    }

    /**
     * The providers are final and stay the same for the injector's whole lifetime.
     */
    private final Provider<TokenDataSourceWrapper> tokenRepoProvider;
    private final Provider<FirebaseAnalytics> analyticsProvider;
    private final Provider<FirebaseCrashlytics> crashlyticsProvider;
    private final Provider<HeadBarScroller> headHelperProvider;
    private final Provider<NtIntroLoginNavigator> ntIntroLoginNavigatorProvider;

    private final Provider<HoldNavigator> holdNavigatorProvider;

    private final Provider<SoundPlayerController> soundPlayerManagerProvider;
}
