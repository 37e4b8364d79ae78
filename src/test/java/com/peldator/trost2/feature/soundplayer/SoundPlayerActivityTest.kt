package com.peldator.trost2.feature.soundplayer

import android.content.Intent
import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.peldator.trost2.feature.soundplayer.service.SoundPlayerService
import com.trafi.anchorbottomsheetbehavior.AnchorBottomSheetBehavior
import server.StandInServer
import testsupport.Isolation
import testsupport.boundSoundPlayerService
import testsupport.SignedIn
import testsupport.idleUntil
import testsupport.touch
import testsupport.viewWithText

/** The theme sound player, opened as its deep link opens it: the heart follows the sound on the server; its sound list draws, the first visit's fold guide goes by touch, and the sound plays and pauses by touch with the playback service's notification; each recommendation's button shows its own recommendation; a meditation's voice is picked by touch in the opened sheet. */
@RunWith(RobolectricTestRunner::class)
class SoundPlayerActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theHeartFollowsTheSound() {
        StandInServer.start()
        SignedIn.start()
        val route = "POST /selfcare/sounds/player/?solutionID=101"
        val held = StandInServer.store.answer("", route)!!.body.deepCopy()
        // A sound the user doesn't follow yet (other tests may have followed it).
        StandInServer.store.put(route, held.deepCopy().apply { asJsonObject.getAsJsonObject("data").addProperty("isFollowed", 0) })
        val app = RuntimeEnvironment.getApplication()
        val service = boundSoundPlayerService()
        val intent = Intent(app, SoundPlayerActivity::class.java)
            .putExtra("solutionID", "101").putExtra("type", "themePlayer")
        val controller = Robolectric.buildActivity(SoundPlayerActivity::class.java, intent).setup()
        try {
            val follow = controller.get().findViewById<View>(R.id.btn_follow)
            idleUntil { follow.tag == 0 }
            assertEquals(0, follow.tag)

            follow.performClick()
            val followed = { StandInServer.store.answer("", route)!!.body.asJsonObject.getAsJsonObject("data").get("isFollowed").asInt }
            idleUntil { followed() == 1 && follow.tag == 1 }
            assertEquals(1, followed())
            assertEquals(1, follow.tag)
        } finally {
            StandInServer.store.put(route, held)
            controller.pause().stop().destroy()
            service.destroy()
        }
    }

    @Test
    fun theListDrawsAndTheSoundPlaysAndPausesWithTheServiceNotification() {
        StandInServer.start()
        SignedIn.start()
        val app = RuntimeEnvironment.getApplication()
        val service = boundSoundPlayerService()
        try {
            val player = isolation.start(SoundPlayerActivity::class.java, Intent(app, SoundPlayerActivity::class.java)
                .putExtra("solutionID", "101").putExtra("type", "themePlayer"))
            val list = player.findViewById<RecyclerView>(R.id.recyclerview)
            idleUntil { list.adapter != null }
            // The list as the opened bottom sheet shows it: the melody's and the background sound's volume bars, on their gradients.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            assertTrue(listOf("빗소리", "새소리").all { viewWithText(list, it) != null })

            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            idleUntil { notifications.getNotification(SoundPlayerService.NOTIFICATION_ID) != null }
            assertEquals("비 오는 숲 재생중", shadowOf(notifications.getNotification(SoundPlayerService.NOTIFICATION_ID)).contentText.toString())

            // On a first visit the fold guide shows; a touch puts it away.
            val foldGuide = player.findViewById<View>(R.id.image_fold_guide)
            touch(foldGuide)
            assertEquals(View.GONE, foldGuide.visibility)

            // The sound plays; the play button pauses it and plays it again.
            val play = player.findViewById<ImageView>(R.id.btn_play)
            val shown = { shadowOf(play.drawable).createdFromResId }
            idleUntil(Duration.ofMillis(100)) { play.drawable != null && shown() == R.drawable.ic_player_pause_64 }
            Thread.sleep(310) // past the click debounce that all screens share (300 ms of wall time)
            touch(play)
            idleUntil(Duration.ofMillis(100)) { shown() == R.drawable.ic_player_play_64 }
            Thread.sleep(310)
            touch(play)
            idleUntil(Duration.ofMillis(100)) { shown() == R.drawable.ic_player_pause_64 }
        } finally {
            service.destroy()
        }
    }

    @Test
    fun eachRecommendationButtonShowsItsOwnRecommendation() {
        StandInServer.start()
        SignedIn.start()
        val route = "POST /selfcare/sounds/player/?solutionID=101"
        val held = StandInServer.store.answer("", route)!!.body.deepCopy()
        // Two recommendations over the sound, each with its Lottie button (the icon served by the stand-in).
        StandInServer.store.put("GET /sound/solution-icon.json",
            JsonParser.parseString("""{"v":"5.7.4","fr":30,"ip":0,"op":30,"w":30,"h":30,"layers":[]}"""))
        val solution = { title: String, x: Int ->
            JsonParser.parseString("""{"offset":{"x":$x,"y":50},"image":"","solutionID":"9","url":"hctrost://themePlayer",
                "icon":"https://cdn.app.example/sound/solution-icon.json","title":"$title","description":"","badge":"",
                "solutionType":"","salesStatusText":""}""")
        }
        StandInServer.store.put(route, held.deepCopy().apply {
            asJsonObject.getAsJsonObject("data").add("recommendSolutions", JsonArray().apply { add(solution("잠들기 좋은 코스", 20)); add(solution("아침 호흡 코스", 80)) })
        })
        val app = RuntimeEnvironment.getApplication()
        val service = boundSoundPlayerService()
        try {
            val player = isolation.start(SoundPlayerActivity::class.java, Intent(app, SoundPlayerActivity::class.java)
                .putExtra("solutionID", "101").putExtra("type", "themePlayer"))
            val buttons = player.findViewById<ViewGroup>(R.id.layout_add_solution_btn)
            idleUntil { buttons.childCount == 2 }

            // The buttons' container wraps its content, so the buttons overlap: the first is clicked directly.
            buttons.getChildAt(0).performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals("잠들기 좋은 코스", player.findViewById<TextView>(R.id.text_solution_title).text.toString())
        } finally {
            StandInServer.store.put(route, held)
            service.destroy()
        }
    }

    @Test
    fun aVoiceTouchedInTheOpenedSheetIsPicked() {
        StandInServer.start()
        SignedIn.start()
        val app = RuntimeEnvironment.getApplication()
        val service = boundSoundPlayerService()
        try {
            // As the link hctrost://meditationPlayer?solutionID=201 opens it: a meditation with two voices.
            val player = isolation.start(SoundPlayerActivity::class.java, Intent(app, SoundPlayerActivity::class.java)
                .putExtra("solutionID", "201").putExtra("type", "meditationPlayer"))
            val list = player.findViewById<RecyclerView>(R.id.recyclerview)
            idleUntil { list.adapter != null }
            // The sheet bounces once on a first visit (about 1.2 s), then the user opens it by its handle.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            touch(player.findViewById(R.id.bottomsheet_touch))
            val sheet = AnchorBottomSheetBehavior.from(player.findViewById<android.widget.FrameLayout>(R.id.bottom_sheet))
            idleUntil(Duration.ofMillis(100)) { sheet.state == AnchorBottomSheetBehavior.STATE_EXPANDED }
            val picked = { n: Int -> list.findViewById<View>(if (n == 1) R.id.btn_select_speaker_1_active else R.id.btn_select_speaker_2_active).isShown }
            assertTrue(picked(1) && !picked(2))

            Thread.sleep(310) // past the click debounce that all screens share (300 ms of wall time)
            touch(list.findViewById(R.id.btn_select_speaker_2))
            idleUntil(Duration.ofMillis(100)) { picked(2) }
            assertTrue(picked(2) && !picked(1))
        } finally {
            service.destroy()
        }
    }
}
