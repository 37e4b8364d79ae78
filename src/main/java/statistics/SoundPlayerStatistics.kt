package statistics

import app.analytics.SoundEventLogger
import player.ui.PlayerMode

/**
 * Play statistics of the sound player: a new sound starting to play counts as a play.
 */
object SoundPlayerStatistics {
    fun onSoundPlay(soundType: PlayerMode, soundId: String) {
        SoundEventLogger.logBtnPlayClickEvent(soundId, soundType, isPlaying = true)
    }
}
