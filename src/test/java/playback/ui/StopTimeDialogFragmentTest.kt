package playback.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.peldator.trost2.R
import com.peldator.trost2.feature.soundplayer.SoundPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import testsupport.Isolation
import testsupport.boundSoundPlayerService
import testsupport.SignedIn
import testsupport.idleUntil
import testsupport.touch

/** The theme player's sleep timer: the timer button opens the choice, the chosen time counts down on the player, and the countdown reopens the choice. */
@RunWith(RobolectricTestRunner::class)
class StopTimeDialogFragmentTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theChosenTimeCountsDownAndReopensTheChoice() {
        StandInServer.start()
        SignedIn.start()
        val app = RuntimeEnvironment.getApplication()
        val service = boundSoundPlayerService()
        try {
            val player = isolation.start(SoundPlayerActivity::class.java, Intent(app, SoundPlayerActivity::class.java)
                .putExtra("solutionID", "101").putExtra("type", "themePlayer"))
            idleUntil { player.findViewById<View>(R.id.btn_follow).tag != null }
            touch(player.findViewById(R.id.btn_timer))
            val dialog = player.supportFragmentManager.fragments.filterIsInstance<StopTimeDialogFragment>().single()
            // The user keeps the offered 30 minutes and confirms.
            Thread.sleep(310) // past the click debounce that all screens share (300 ms of wall time)
            touch(dialog.requireView().findViewById(R.id.btn_submit))
            val counting = player.findViewById<View>(R.id.btn_timer_counting)
            idleUntil { counting.visibility == View.VISIBLE }
            assertTrue(counting.visibility == View.VISIBLE)
            assertEquals("00:30", player.findViewById<TextView>(R.id.text_timer).text.toString())

            // While it counts, the countdown itself reopens the choice.
            Thread.sleep(310)
            touch(counting)
            assertTrue(player.supportFragmentManager.fragments.filterIsInstance<StopTimeDialogFragment>().any { it !== dialog && it.isAdded })
        } finally {
            service.destroy()
        }
    }
}
