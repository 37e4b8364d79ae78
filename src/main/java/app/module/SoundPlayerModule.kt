/*
 * Returns a new SoundPlayerController instance on each call, typed as the app.sound2 interface.
 */
package app.module

import app.sound2.SoundPlayerController
import soundplayer.ui.SoundPlayerController as SoundPlayerControllerImpl

object SoundPlayerModule {

    fun provideSoundPlayerManager(): SoundPlayerController {
        return SoundPlayerControllerImpl()
    }
}
