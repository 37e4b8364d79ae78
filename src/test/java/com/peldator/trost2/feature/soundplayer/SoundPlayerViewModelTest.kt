package com.peldator.trost2.feature.soundplayer

import app.di.AppDependencies
import app.error.ErrorCallAdapterFactory
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.peldator.trost2.data.sound.SoundApi
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import playback.PlaybackState
import player.ui.PlayerMode
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.StandInServer
import sound.command.PlayerCommand
import sound.command.PlayerConnection
import sound.data.SoundRepositoryImpl
import soundsource.SoundDataSourceImpl
import testsupport.idleUntil

/** The sound player screen's view model and action handler, over the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SoundPlayerViewModelTest {

    /**
     * This connection is shared: the view model writes commands to it, and the tests read them and
     * push player states into it.
     */
    private val connection = PlayerConnection()
    private lateinit var viewModel: SoundPlayerViewModel

    @Before
    fun setUp() {
        StandInServer.start()
        AppDependencies.mixpanelAPI = MixpanelAPI.getInstance(RuntimeEnvironment.getApplication(), "test", false)
        val soundApi = Retrofit.Builder()
            .baseUrl("https://api.demoapp.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ErrorCallAdapterFactory.create())
            .build()
            .create(SoundApi::class.java)
        viewModel = SoundPlayerViewModel(connection, SoundRepositoryImpl(SoundDataSourceImpl(soundApi)))
    }

    /**
     * take(count) ends the collection after exactly count commands; runBlocking waits until then,
     * so if fewer commands are sent the test hangs instead of failing.
     */
    private fun sentCommands(count: Int) = runBlocking { connection.connectionFlow.take(count).toList() }

    @Test
    fun soundDataGoesToTheStateOfThePlayerMode() {
        viewModel.initData("201", PlayerMode.MEDITATION)
        viewModel.getSoundData("201")
        idleUntil { viewModel.meditationPlayerState.value != null }

        assertEquals("잠들기 전 명상", viewModel.meditationPlayerState.value?.title)
        assertNull(viewModel.themePlayerState.value)
        assertTrue(viewModel.followingState.value)
        assertEquals(PlayerCommand.InitData("201", PlayerMode.MEDITATION), sentCommands(1).single())
    }

    @Test
    fun stopTimeInMinutesStartsTheTimerInSecondsAndZeroStopsIt() {
        // Ten minutes become StartThemeTimer(600), since 10 × 60 = 600, and zero minutes become
        // StopThemeTimer. The second argument is stored as stopTimeIndex, and the last call's 7 is
        // the one kept.
        viewModel.setStopTimer(10, 6)
        viewModel.setStopTimer(0, 7)

        assertEquals(listOf(PlayerCommand.StartThemeTimer(600), PlayerCommand.StopThemeTimer), sentCommands(2))
        assertEquals(7, viewModel.stopTimeIndex)
    }

    @Test
    fun playButtonFollowsThePlayerState() {
        // From the assertion: playing leads to pause, completed to replay, buffering sends
        // nothing, and paused leads to resume, so four clicks give three commands.
        connection.updatePlayerState(PlaybackState.PlayingState)
        viewModel.dispatcher.postAction(PlayerAction.OnClickBtnPlay)
        connection.updatePlayerState(PlaybackState.CompletedState)
        viewModel.dispatcher.postAction(PlayerAction.OnClickBtnPlay)
        connection.updatePlayerState(PlaybackState.BufferingState)
        viewModel.dispatcher.postAction(PlayerAction.OnClickBtnPlay)
        connection.updatePlayerState(PlaybackState.PausedState)
        viewModel.dispatcher.postAction(PlayerAction.OnClickBtnPlay)
        ShadowLooper.idleMainLooper()

        assertEquals(
            listOf(PlayerCommand.PauseAllPlayers, PlayerCommand.ReplayAllPlayers, PlayerCommand.ResumeAllPlayers),
            sentCommands(3)
        )
    }

    @Test
    fun followingChangesOnlyAfterTheServerAccepts() {
        // likeSound needs initData first, so that the view model holds sound 101; reloading
        // afterwards shows the server now reports it as followed.
        viewModel.initData("101", PlayerMode.THEME)
        viewModel.likeSound(true)
        idleUntil { viewModel.followingState.value }
        assertTrue(viewModel.followingState.value)

        viewModel.getSoundData("101")
        idleUntil { viewModel.themePlayerState.value != null }
        assertNotNull(viewModel.themePlayerState.value)
        assertEquals(1, viewModel.themePlayerState.value?.isFollowed)
    }
}
