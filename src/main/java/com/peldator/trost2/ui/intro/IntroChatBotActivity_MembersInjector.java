package com.peldator.trost2.ui.intro;

import app.sound2.SoundPlayerController;

/** Sets the member that IntroChatBotActivity adds to its base's injected members. */
public final class IntroChatBotActivity_MembersInjector {

    private IntroChatBotActivity_MembersInjector() {
    }

    public static void injectSoundPlayerManager(IntroChatBotActivity instance, SoundPlayerController soundPlayerManager) {
        instance.soundPlayerManager = soundPlayerManager;
    }
}
