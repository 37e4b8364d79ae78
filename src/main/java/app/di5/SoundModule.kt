/*
 * Creates a new SoundPlayerServiceExecutor on every call, exposed only as a ServiceBinder.
 */
package app.di5

import player.SoundPlayerServiceExecutor
import service.ServiceBinder

object SoundModule {
  fun provideSoundPlayerServiceExecutor(): ServiceBinder = SoundPlayerServiceExecutor()
}
