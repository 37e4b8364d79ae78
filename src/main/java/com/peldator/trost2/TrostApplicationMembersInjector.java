/*
 * Writes injected values into TrostApplication's public field from outside the class.
 */
package com.peldator.trost2;

import app.sound2.SoundPlayerController;

/**
 * Sets the application's injected fields.
 */
public final class TrostApplicationMembersInjector {
    /**
     * For static use only; no instances.
     */
    private TrostApplicationMembersInjector() {}

    public static void injectSoundPlayerManager(TrostApplication instance, SoundPlayerController soundPlayerManager) {
        instance.soundPlayerManager = soundPlayerManager;
    }
}
