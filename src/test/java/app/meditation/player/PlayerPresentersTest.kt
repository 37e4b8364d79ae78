/*
 * Builds MeditationPlayerPresenter and PlayerListBuilder over a real
 * ActivitySoundPlayerBindingImpl and a PlayerDataResult from the data helper. Every PlayerCommand
 * they send goes through their last constructor lambda into sent. Each test reads the adapter that
 * comes back and drives its listeners as the UI would. It then checks the commands sent and the
 * thumbnail store the presenter fills. Mixpanel is set in AppDependencies before each test, ahead
 * of building the presenters.
 */
package app.meditation.player

import android.view.LayoutInflater
import app.di.AppDependencies
import app.player.PlayerDataResult
import app.player.SoundItemData
import app.player.SoundMainData
import app.sound.SoundPlayerSettings
import app.soundplayer.databinding.ActivitySoundPlayerBindingImpl
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.peldator.trost2.feature.soundplayer.SoundPlayerLayoutIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import player.ui.PlayerMode
import sound.command.PlayerCommand
import soundplayer.ui.SoundPlayerController

/** How the meditation and theme presenters split the player document and drive the players. */
@RunWith(RobolectricTestRunner::class)
class PlayerPresentersTest {

    private val context = RuntimeEnvironment.getApplication()
    private val sent = mutableListOf<PlayerCommand>()
    private lateinit var binding: ActivitySoundPlayerBindingImpl

    /**
     * Volume is given in percent and shows up in the commands as a fraction, for example 30
     * becomes 0.3f.
     */
    private fun item(title: String, content: String, volume: Int) =
        SoundItemData(volume, title, content, "$title 설명", "$title.png", "$title.mp3", "", "#FF000000")

    /**
     * Only the title, the main item and the item list vary between tests.
     */
    private fun data(main: SoundMainData, vararg items: SoundItemData) =
        PlayerDataResult("제목", "", "", "", "", "", main, items.toList(), emptyList(), 0)

    @Before
    fun setUp() {
        AppDependencies.mixpanelAPI = MixpanelAPI.getInstance(context, "test", false)
        binding = ActivitySoundPlayerBindingImpl(
            null, LayoutInflater.from(context).inflate(SoundPlayerLayoutIds.activity_sound_player, null)
        )
    }

    @Test
    fun meditationPlaysTheFirstVoiceAndTheBackgroundsAndSwitchesVoices() {
        // Three leading nulls; the presenter appends its thumbnails after them, as the assertions
        // below show.
        val thumbnails = mutableListOf<String?>(null, null, null)
        val presenter = MeditationPlayerPresenter(
            context, binding, SoundPlayerController(), true, "201", PlayerMode.MEDITATION,
            thumbnails, {}, { SoundPlayerSettings() }, { sent += it }
        )
        // Here the two items with content text become voices and 파도 becomes a background sound
        // played at 0.3f.
        val adapter = presenter.initMeditationData(data(SoundMainData(), item("목소리1", "여성", 100), item("파도", "", 30), item("목소리2", "남성", 100)))

        // One row holds both voices; then the partition, the title and one background seekbar.
        assertEquals(4, adapter.itemCount)
        assertEquals(
            listOf(PlayerCommand.ChangeNotification("제목"), PlayerCommand.PlayMainVoice("목소리1.mp3"), PlayerCommand.PlaySubPlayers(listOf("파도.mp3"), listOf(0.3f))),
            sent
        )
        // The first voice's and the background's thumbnails are appended at indices 3 and 4.
        assertEquals(listOf(null, null, null, "목소리1.png", "파도.png"), thumbnails)

        // Selecting voice 1 sends the second voice's file with its index and replaces the
        // thumbnail at index 3.
        adapter.voiceListener.setVoice(1, 0)
        assertEquals(PlayerCommand.ChangeMainVoice("목소리2.mp3", 1), sent.last())
        assertEquals("목소리2.png", thumbnails[3])

        // Muting background 0 sends SetSubVolume(0, 0f) and drops its thumbnail, leaving the list
        // four long.
        adapter.volumeListener.setVolume(0f, 0, 0)
        assertEquals(PlayerCommand.SetSubVolume(0, 0f), sent.last())
        assertEquals(listOf(null, null, null, "목소리2.png"), thumbnails)
    }

    @Test
    fun themeVolumeOfTheMelodyGoesToTheMainPlayerAndTheRestToTheSubPlayers() {
        // In theme mode the thumbnails are keyed by position instead of being held in a list.
        val thumbnails = LinkedHashMap<Int, String>()
        val builder = PlayerListBuilder(
            context, binding, SoundPlayerController(), true, "101", PlayerMode.THEME,
            thumbnails, {}, { SoundPlayerSettings() }, { sent += it }
        )
        // Main volume 70 is expected as 0.7f on PlayMainTheme.
        val main = SoundMainData(70, "빗소리", "", "rain.mp3", "", "#FF000000", "rain.png")
        val adapter = builder.initThemeData(data(main, item("새소리", "", 40)))

        assertTrue(sent.contains(PlayerCommand.PlayMainTheme("rain.mp3", 0.7f)))
        assertTrue(sent.contains(PlayerCommand.PlaySubPlayers(listOf("새소리.mp3"), listOf(0.4f))))

        // Position 0 is the melody, so its volume goes to SetMainVolume.
        adapter.volumeListener.setVolume(0.5f, 0, 0)
        assertEquals(PlayerCommand.SetMainVolume(0.5f), sent.last())
        // Position 1 maps to sub player 0, one behind the melody; at zero volume the thumbnail
        // under key 1 is removed.
        adapter.volumeListener.setVolume(0f, 1, 1)
        assertEquals(PlayerCommand.SetSubVolume(0, 0f), sent.last())
        assertEquals(false, thumbnails.containsKey(1))
    }
}
