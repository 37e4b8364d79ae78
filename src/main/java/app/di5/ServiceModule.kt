/*
 * Supplies a new PlayerConnection on every call, with no cached or shared instance.
 */
package app.di5

import sound.command.PlayerConnection

object ServiceModule {
  fun provideServiceConnection() = PlayerConnection()
}
