/*
 * Checks that tapping the share button on the word-share screen starts an image send intent and
 * that the share count StandInServer holds for quote 1 rises by one. A plain Activity hosts
 * ShareActivityNavigator, so the intent it starts can be taken from the host and started as the
 * screen under test.
 */
package com.peldator.trost2.feature.main.word.share

import android.app.Activity
import android.content.Intent
import android.view.View
import app.lorsanex.QuateRexInfo
import app.lorsanex.ShareType
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import testsupport.Isolation
import testsupport.idleUntil

/** The word-share screen, opened by a web tab's share button: sharing the card hands it on as an image and counts the share. */
@RunWith(RobolectricTestRunner::class)
class MindKeyQuateRexActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun sharingTheCardSendsItsImageAndCountsTheShare() {
        StandInServer.start()
        // This is the count before the tap, so the end can expect exactly held + 1.
        val held = StandInServer.store.answer("", "POST /wise-quotes/1/share")!!.body.asJsonObject.get("shareCount").asInt
        val host = isolation.start(Activity::class.java)
        ShareActivityNavigator(host).navigateFrom {
            putExtra("quateRexType", ShareType.WISE_SAYING)
            putExtra("quateRexInfo", QuateRexInfo("오늘도 잘 해냈어요", "마음이", "https://img.example/1.png", 1, "https://app.example/word/1"))
        }
        // The screen is started from the intent the navigator built, so it receives the share type
        // and quote extras set above.
        val activity = isolation.start(MindKeyQuateRexActivity::class.java, shadowOf(host).nextStartedActivity)
        activity.findViewById<View>(R.id.btn_share_etc).performClick()

        val shared = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("image/*", shared.type)
        // The count is polled because it can change after performClick returns; without the wait,
        // the next assert could read the old value.
        idleUntil { StandInServer.store.answer("", "POST /wise-quotes/1/share")!!.body.asJsonObject.get("shareCount").asInt != held }
        assertEquals(held + 1, StandInServer.store.answer("", "POST /wise-quotes/1/share")!!.body.asJsonObject.get("shareCount").asInt)
    }
}
