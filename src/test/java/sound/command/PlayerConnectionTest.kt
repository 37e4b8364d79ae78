/*
 * Checks PlayerConnection's two outputs: the settings state, which InitData keeps or resets by
 * sound id, and the command flow, which must hold commands sent before anyone collects it.
 */
package sound.command

import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import player.ui.PlayerMode

class PlayerConnectionTest {

    @Test
    fun initDataKeepsSettingsOfTheSameSoundAndResetsForAnother() {
        val connection = PlayerConnection()
        connection.sendConnectionEvent(PlayerCommand.InitData("a", PlayerMode.THEME))
        connection.updateSettingState { it.copy(voiceSpeed = 1.5f) }

        connection.sendConnectionEvent(PlayerCommand.InitData("a", PlayerMode.THEME))
        assertEquals(1.5f, connection.settingState.value.voiceSpeed)
        assertEquals(false, connection.settingState.value.isNewSound("a"))

        // Switching to sound b must not carry the earlier 1.5 speed over, so the state restarts
        // from its defaults under the new id.
        connection.sendConnectionEvent(PlayerCommand.InitData("b", PlayerMode.MEDITATION))
        assertEquals("b", connection.settingState.value.soundId)
        assertEquals(1.0f, connection.settingState.value.voiceSpeed)

        connection.sendConnectionEvent(PlayerCommand.ClearData)
        assertEquals("", connection.settingState.value.soundId)
    }

    @Test
    fun commandsSentBeforeCollectionArriveOnceInOrder() = runBlocking {
        val connection = PlayerConnection()
        connection.sendConnectionEvent(PlayerCommand.PauseAllPlayers)
        connection.sendConnectionEvent(PlayerCommand.SeekMainForward())

        // take(2) ends the collection after two commands, so a dropped command makes this hang
        // rather than fail.
        val received = connection.connectionFlow.take(2).toList()
        // SeekMainForward() equals SeekMainForward(10_000L), so its default step is 10 000 ms.
        assertEquals(listOf(PlayerCommand.PauseAllPlayers, PlayerCommand.SeekMainForward(10_000L)), received)
    }
}
