/*
 * Each command is a plain value carrying what the service needs, such as source urls, volumes,
 * indices and durations. Data classes and data objects give value equality, so two commands with
 * the same fields compare equal.
 */
package sound.command

import player.ui.PlayerMode

/**
 * Commands the player screens send to SoundPlayerService through PlayerConnection.
 */
sealed class PlayerCommand {
    /**
     * Before queuing, PlayerConnection updates its settings state from this soundId. It resets the
     * settings to their defaults for ClearData.
     */
    data class InitData(val soundId: String, val playerMode: PlayerMode) : PlayerCommand()
    data object ClearData : PlayerCommand()
    data object DestroyAll : PlayerCommand()
    data class PlayMainTheme(val themeSrc: String, val volume: Float) : PlayerCommand()
    data class PlayMainVoice(val soundSrc: String) : PlayerCommand()
    data class ChangeMainVoice(val soundSrc: String, val voiceIndex: Int) : PlayerCommand()
    data class PlaySubPlayers(val soundSrcs: List<String>, val volumes: List<Float>) : PlayerCommand()
    data object StartAllPlayers : PlayerCommand()
    data object PauseAllPlayers : PlayerCommand()
    data object ResumeAllPlayers : PlayerCommand()
    data object ReplayAllPlayers : PlayerCommand()
    data class SetMainSpeed(val soundSpeed: Float) : PlayerCommand()
    data class SetMainVolume(val volume: Float) : PlayerCommand()
    data class SetSubVolume(val index: Int, val volume: Float) : PlayerCommand()
    /**
     * With no argument, both seeks move by SEEK_MILLIS.
     */
    data class SeekMainForward(val millis: Long = SEEK_MILLIS) : PlayerCommand()
    data class SeekMainBackward(val millis: Long = SEEK_MILLIS) : PlayerCommand()
    data class StartThemeTimer(val totalSecond: Int) : PlayerCommand()
    data object StopThemeTimer : PlayerCommand()
    data object StartPlayTimeCheckTimer : PlayerCommand()
    data class ChangeNotification(val text: String) : PlayerCommand()

    companion object {
        /**
         * Ten seconds, in milliseconds.
         */
        const val SEEK_MILLIS = 10_000L
    }
}
