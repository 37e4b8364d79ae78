/*
 * Fills an NTMivaRexActivity from two providers. injectMembers passes the navigator to
 * NTBaseActivity_MembersInjector and the sound player to the static injectSoundPlayerManager,
 * which other code can also call directly.
 */
package com.peldator.trost2.newtrost.scene.routine.mivarex.view;

import ntbase.NTBaseActivity_MembersInjector;

import javax.inject.Provider;
import dagger.MembersInjector;
import app.screen.HoldNavigator;
import app.sound2.SoundPlayerController;

/**
 * Fills the navigator and sound player fields of an NTMivaRexActivity.
 */
public final class NTMivaRexActivityMembersInjector implements MembersInjector<NTMivaRexActivity> {
    private final Provider<SoundPlayerController> soundPlayerManagerProvider;
    private final Provider<HoldNavigator> holdNavigatorProvider;

    @Override
    public void injectMembers(NTMivaRexActivity instance) {
        // Each call asks both providers anew, so whether instances are shared depends on the
        // providers. The navigator, handled by the base activity injector, is set first.
        NTBaseActivity_MembersInjector.injectHoldNavigator(instance, this.holdNavigatorProvider.get());
        injectSoundPlayerManager(instance, this.soundPlayerManagerProvider.get());
    }

    public NTMivaRexActivityMembersInjector(Provider<HoldNavigator> holdNavigatorProvider, Provider<SoundPlayerController> soundPlayerManagerProvider) {
        this.holdNavigatorProvider = holdNavigatorProvider;
        this.soundPlayerManagerProvider = soundPlayerManagerProvider;
    }

    public static MembersInjector<NTMivaRexActivity> create(Provider<HoldNavigator> holdNavigatorProvider, Provider<SoundPlayerController> soundPlayerManagerProvider) {
        return new NTMivaRexActivityMembersInjector(holdNavigatorProvider, soundPlayerManagerProvider);
    }

    public static void injectSoundPlayerManager(NTMivaRexActivity instance, SoundPlayerController soundPlayerManager) {
        // A direct field write, so soundPlayerManager must be visible from this package.
        instance.soundPlayerManager = soundPlayerManager;
    }
}
