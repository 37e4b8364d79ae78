/*
 * Drives SoundPlayerService under Robolectric by sending PlayerCommand events through the
 * PlayerConnection taken from the created service, then reads that connection's state values to
 * check the effect. createService has to run first in each test, because it is the only place the
 * lateinit connection field is filled. Every burst of sends is followed by idling the main looper
 * before any assertion reads state.
 */
package com.peldator.trost2.feature.soundplayer.service

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import player.ui.PlayerMode
import sound.command.PlayerCommand
import sound.command.PlayerConnection
import testsupport.Isolation

@RunWith(RobolectricTestRunner::class)
class SoundPlayerServiceTest {

    @get:Rule val isolation = Isolation()
    /**
     * Filled by createService; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var connection: PlayerConnection

    /** The service as the app creates it: its component injects the connection the player shares. */
    private fun createService(): SoundPlayerService =
        Robolectric.buildService(SoundPlayerService::class.java).create().get().also { connection = it.connection }

    @Test
    fun sleepTimerCommandsReachTheTimerState() {
        createService()
        connection.sendConnectionEvent(PlayerCommand.StartThemeTimer(120))
        ShadowLooper.idleMainLooper()
        // The 200 ms real wait comes on top of idling the main looper, before the timer value 120
        // is read.
        Thread.sleep(200)
        assertEquals(120, connection.playerTimerState.value)

        connection.sendConnectionEvent(PlayerCommand.StopThemeTimer)
        ShadowLooper.idleMainLooper()
        // After StopThemeTimer, the same timer state is expected back at 0.
        assertEquals(0, connection.playerTimerState.value)
    }

    @Test
    fun voiceChangeIsSavedInTheSettingsAndDestroyAllLeavesNothingPlaying() {
        val service = createService()
        // All three commands are sent before a single idle, and the assertion then expects the
        // index passed with ChangeMainVoice, 2.
        connection.sendConnectionEvent(PlayerCommand.InitData("7", PlayerMode.MEDITATION))
        connection.sendConnectionEvent(PlayerCommand.PlayMainVoice("asset:///none.mp3"))
        connection.sendConnectionEvent(PlayerCommand.ChangeMainVoice("asset:///none2.mp3", 2))
        ShadowLooper.idleMainLooper()
        assertEquals(2, connection.settingState.value.selectedVoiceIndex)

        connection.sendConnectionEvent(PlayerCommand.DestroyAll)
        ShadowLooper.idleMainLooper()
        // isPlaying is read on the service instance kept from createService, not through the
        // connection.
        assertFalse(service.isPlaying())
    }
}
