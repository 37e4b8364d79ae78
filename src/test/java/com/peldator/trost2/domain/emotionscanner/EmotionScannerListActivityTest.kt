/*
 * Follows a client from the emotionScan link through the scan flow. Each step takes the next
 * started intent with awaitNextStarted and starts it through open, which asserts the expected
 * screen. The writer's scan starts the progress screen. The list is then paused and resumed so it
 * reloads, and its new top row opens the result. The result's second tab shows the story, and its
 * find-counselor action leads to the counselor cards. In finally, the client-main flag and the
 * list route's answer are restored.
 */
package com.peldator.trost2.domain.emotionscanner

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import app.di.AppDependencies
import app.scan.ScanItem
import com.google.android.material.tabs.TabLayout
import com.peldator.trost2.R
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.domain.profilepartner.ProfileClientActivity
import com.peldator.trost2.domain.writeworriedstory.WriteWorriedStoryActivity
import com.peldator.trost2.newtrost.scene.clientmain.view.NTClientMainActivity
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.awaitNextStarted
import testsupport.clickTarget
import testsupport.idleUntil
import testsupport.touch
import testsupport.viewWithText
import java.time.LocalDate

/**
 * The signed-in client's scan list (hctrost://emotionScan): a new story is written and scanned, joins the
 * list, and opens its result with that story, and the result's recommended counselor opens, as does the partner search from the counselors' header.
 */
@RunWith(RobolectricTestRunner::class)
class EmotionScannerListActivityTest {

    @get:Rule val isolation = Isolation()

    /** Starts the screen that [intent] names, which must be [type]. */
    private fun <T : Activity> open(intent: Intent, type: Class<T>): T {
        // A wrong route fails at this assert, before any screen is started.
        assertEquals(type.name, intent.component?.className)
        return isolation.start(type, intent)
    }

    @Test
    fun aStoryScannedFromTheListIsListedAndOpensItsResultAndCounselor() {
        StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.apply { userId = "1001"; status = "client"; newApiUrl = "https://api.app.example" }
        // No draft kept from before: the story is new.
        Realm.getDefaultInstance().apply { beginTransaction(); where(ScanItem::class.java).findAll().deleteAllFromRealm(); commitTransaction() }
        // The list route's answer is copied before the scan adds to it, and it is put back in
        // finally.
        val listRoute = "GET /service/EmotionScanner/1001"
        val held = StandInServer.store.answer("", listRoute)!!.body.deepCopy()
        // This flag is static and set as if the client main screen were up, so finally clears it.
        NTClientMainActivity.activeClientMain = true
        try {
            val link = isolation.start(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("hctrost://emotionScan")))
            val list = open(awaitNextStarted(link), EmotionScannerListActivity::class.java)
            clickTarget(viewWithText(list.window.decorView, "새 고민 쓰기")!!).performClick()
            val writer = open(awaitNextStarted(list), WriteWorriedStoryActivity::class.java)
            // The same string is later compared with the text in the result's story tab.
            val story = "요즘 잠을 잘 못 자고 일에 집중이 되지 않아요. ".repeat(12)
            writer.findViewById<EditText>(R.id.edit_story).setText(story)
            clickTarget(viewWithText(writer.window.decorView, "스캔")!!).performClick()
            // Only the progress screen's start is checked; that screen is never run here.
            assertEquals(EmotionScannerProgressActivity::class.java.name, awaitNextStarted(writer).component?.className)

            // Back in the list (the progress screen keeps no history), which reloads as it resumes.
            getInstrumentation().apply { callActivityOnPause(list); callActivityOnResume(list) }
            val scans = list.findViewById<RecyclerView>(R.id.layout_rv)
            // Two rows means the seeded scan plus the new one, and waiting for the second holder
            // makes sure both rows are bound.
            idleUntil { scans.adapter!!.itemCount == 2 && scans.findViewHolderForAdapterPosition(1) != null }
            val row = scans.findViewHolderForAdapterPosition(0)!!.itemView
            // The new row comes first, dated today as LocalDate prints it, with dots in place of
            // dashes.
            assertEquals(LocalDate.now().toString().replace('-', '.'), row.findViewById<TextView>(R.id.txt_date).text.toString())
            assertEquals("분노", row.findViewById<TextView>(R.id.txt_emotion_name).text.toString())

            row.performClick()
            val result = open(awaitNextStarted(list), EmotionScannerResultActivity::class.java)
            // The result fills in after it starts, and its representative emotion matches the
            // row's.
            idleUntil { result.findViewById<TextView>(R.id.txt_representative_emotion).text.toString() == "분노" }
            // Clicking the tab's view, instead of calling select(), goes through the tab's own
            // click handling.
            result.findViewById<TabLayout>(R.id.tab_scanner_select).getTabAt(1)!!.view.performClick()
            val text = result.findViewById<View>(R.id.fragment_worried_story_record)
            assertTrue(text.isShown)
            assertEquals(story, text.findViewById<EditText>(R.id.edit_story).text.toString())

            clickTarget(viewWithText(text, "상담사 찾기")!!).performClick()
            val counselors = open(awaitNextStarted(result), EmotionPartnerConnectActivity::class.java)
            val cards = counselors.findViewById<LinearLayout>(R.id.container_partner_connections)
            idleUntil { cards.childCount > 0 }
            // 상담사 찾기 over the cards opens the partner search by its link.
            touch(counselors.findViewById(R.id.header_guide))
            // The header touch starts the findPartners link as a bare data URI, with no component.
            assertEquals(Uri.parse("hctrost://findPartners"), awaitNextStarted(counselors).data)
            // The button is searched inside btn_show_partner, and the profile receives the card's
            // partner ID as a string extra.
            clickTarget(viewWithText(cards.findViewById<View>(R.id.btn_show_partner), "한결 상담사")!!).performClick()
            val profile = awaitNextStarted(counselors)
            assertEquals(ProfileClientActivity::class.java.name, profile.component?.className)
            assertEquals("2001", profile.getStringExtra("partnerID"))
        } finally {
            NTClientMainActivity.activeClientMain = false
            StandInServer.store.put(listRoute, held)
        }
    }
}
