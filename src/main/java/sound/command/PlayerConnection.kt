package sound.command

import app.sound.SoundPlayerSettings
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import playback.PlaybackState

/**
 * Joins the player screens and SoundPlayerService: commands go one way, player state the other.
 * Commands wait in the channel until the service collects them, and each is delivered once.
 */
class PlayerConnection {
    private val commands = Channel<PlayerCommand>(Channel.UNLIMITED)
    val connectionFlow: Flow<PlayerCommand> = commands.receiveAsFlow()

    private val mutableSettingState = MutableStateFlow(SoundPlayerSettings.createDefault())
    val settingState: StateFlow<SoundPlayerSettings> = mutableSettingState.asStateFlow()

    private val mutablePlayerState = MutableStateFlow<PlaybackState>(PlaybackState.IdleState)
    val playerState: StateFlow<PlaybackState> = mutablePlayerState.asStateFlow()

    // seconds left on the sleep timer, 0 when it is off
    private val mutablePlayerTimerState = MutableStateFlow(0)
    val playerTimerState: StateFlow<Int> = mutablePlayerTimerState.asStateFlow()

    // (remaining time, played position) in milliseconds, as PlayTimeCheckTimer reports them
    private val mutablePlayTimeState = MutableStateFlow(0L to 0L)
    val playTimeState: StateFlow<Pair<Long, Long>> = mutablePlayTimeState.asStateFlow()

    fun sendConnectionEvent(command: PlayerCommand) {
        when (command) {
            is PlayerCommand.InitData -> updateSettingState { it.withSoundIdOrReset(command.soundId) }
            PlayerCommand.ClearData -> mutableSettingState.value = SoundPlayerSettings.createDefault()
            else -> Unit
        }
        commands.trySend(command)
    }

    fun updatePlayerState(state: PlaybackState) {
        mutablePlayerState.value = state
    }

    fun updateSettingState(update: (SoundPlayerSettings) -> SoundPlayerSettings) {
        mutableSettingState.update(update)
    }

    fun updateTimerState(seconds: Int) {
        mutablePlayerTimerState.value = seconds
    }

    fun updateRemainingTimeState(current: Long, total: Long) {
        mutablePlayTimeState.value = current to total
    }
}
