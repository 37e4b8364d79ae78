/*
 * Static setters that write a PlayerConnection and a SoundPlayerNavigator straight into
 * SoundPlayerService's fields. Those fields are assigned from another package, so they must be
 * public.
 */
package soundservice;

import com.peldator.trost2.feature.soundplayer.service.SoundPlayerService;

import navigation.SoundPlayerNavigator;
import sound.command.PlayerConnection;

/**
 * Sets the sound player service's injected fields.
 */
public final class SoundPlayerServiceInjector {
    /**
     * Not instantiable: only the static methods are meant to be used.
     */
    private SoundPlayerServiceInjector() {}

    public static void injectConnection(SoundPlayerService instance, PlayerConnection connection) {
        instance.connection = connection;
    }

    public static void injectSoundPlayerNavigator(SoundPlayerService instance, SoundPlayerNavigator soundPlayerNavigator) {
        instance.soundPlayerNavigator = soundPlayerNavigator;
    }
}
