/*
 * Declares one method through which an implementer supplies a SoundPlayerController to callers.
 */
package com.peldator.trost2.newtrost.scene.clientmain.view

import app.sound2.SoundPlayerController

interface SoundPlayerProvider {
    fun soundPlayerManager(): SoundPlayerController
}
