package com.peldator.trost2.feature.soundplayer.service

import android.content.Intent
import app.screen.IntentSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import player.ui.PlayerMode
import sound.command.PlayerCommand
import sound.command.PlayerConnection

@RunWith(RobolectricTestRunner::class)
class SoundPlayerServiceTest {
    private val connection = PlayerConnection()

    private fun createService(): SoundPlayerService {
        val controller = Robolectric.buildService(SoundPlayerService::class.java)
        controller.get().connection = connection
        controller.get().soundPlayerNavigator = object : IntentSource {
            override val intent: Intent get() = Intent()
        }
        return controller.create().get()
    }

    @Test
    fun sleepTimerCommandsReachTheTimerState() {
        createService()
        connection.sendConnectionEvent(PlayerCommand.StartThemeTimer(120))
        ShadowLooper.idleMainLooper()
        Thread.sleep(200)
        assertEquals(120, connection.playerTimerState.value)

        connection.sendConnectionEvent(PlayerCommand.StopThemeTimer)
        ShadowLooper.idleMainLooper()
        assertEquals(0, connection.playerTimerState.value)
    }

    @Test
    fun voiceChangeIsSavedInTheSettingsAndDestroyAllLeavesNothingPlaying() {
        val service = createService()
        connection.sendConnectionEvent(PlayerCommand.InitData("7", PlayerMode.MEDITATION))
        connection.sendConnectionEvent(PlayerCommand.PlayMainVoice("asset:///none.mp3"))
        connection.sendConnectionEvent(PlayerCommand.ChangeMainVoice("asset:///none2.mp3", 2))
        ShadowLooper.idleMainLooper()
        assertEquals(2, connection.settingState.value.selectedVoiceIndex)

        connection.sendConnectionEvent(PlayerCommand.DestroyAll)
        ShadowLooper.idleMainLooper()
        assertFalse(service.isPlaying())
    }
}
