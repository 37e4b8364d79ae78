package com.peldator.trost2.feature.soundplayer

import android.content.ComponentName
import android.content.Intent
import android.view.View
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.peldator.trost2.feature.soundplayer.service.SoundPlayerService
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil

/** The theme sound player, opened as its deep link opens it: the heart follows the sound on the server. */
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
        // The player binds its playback service, as the system would hand it the service's binder.
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(SoundPlayerService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, SoundPlayerService::class.java), service.get().onBind(null))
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
}
