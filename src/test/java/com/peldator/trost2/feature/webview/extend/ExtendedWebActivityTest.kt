/*
 * Starts ExtendedWebActivity under Robolectric and checks what it shows and what it starts. The
 * first test checks the title and the loaded address built from the server host, the path and the
 * access token. The second checks that a mini-player click opens SchemeActivity with the playing
 * solution. It also reads the analytics events stored in the app's local SQLite database through
 * trackedEvents, to check which events the click recorded and in what order. Each test starts
 * StandInServer and SignedIn first, and changes settings only before the screen is started.
 */
package com.peldator.trost2.feature.webview.extend

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.di.AppDependencies
import com.peldator.trost2.R
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.newtrost.scene.clientmain.view.SoundPlayerProvider
import dagger.hilt.EntryPoints
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.ui.PlayerMode
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil

/** The web screen opens a service page on the service's host, signed in with the user's tokens. */
@RunWith(RobolectricTestRunner::class)
class ExtendedWebActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun opensTheServicePageWithTheUsersTokens() {
        server.StandInServer.start()
        SignedIn.start()
        // Set after SignedIn.start, so these are the host and token the loaded address is expected
        // to carry.
        AppDependencies.setting.serverUrl = "https://app.example"
        AppDependencies.setting.accessToken = "access-1001"
        val intent = Intent(RuntimeEnvironment.getApplication(), ExtendedWebActivity::class.java)
            .putExtra("url", "/mobile/notice/").putExtra("title", "공지사항")
        val activity = isolation.start(ExtendedWebActivity::class.java, intent)

        assertEquals("공지사항", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        val loaded = shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl
        // Only the prefix and suffix are fixed, so any parameters between accessToken and isApp=1
        // are free. The loaded address doubles as the failure message.
        assertTrue(loaded, loaded.startsWith("https://app.example/mobile/notice/?accessToken=access-1001&"))
        assertTrue(loaded, loaded.endsWith("isApp=1"))
    }

    @Test
    fun theMiniPlayerReopensThePlayingSolution() {
        server.StandInServer.start()
        SignedIn.start()
        // Initialising the shared sound player manager with solution 42 in MEDITATION mode, before
        // the screen starts, gives the mini player something to reopen.
        EntryPoints.get(RuntimeEnvironment.getApplication(), SoundPlayerProvider::class.java).soundPlayerManager()
            .initData("42", PlayerMode.MEDITATION)
        val intent = Intent(RuntimeEnvironment.getApplication(), ExtendedWebActivity::class.java).putExtra("url", "/mobile/notice/")
        val activity = isolation.start(ExtendedWebActivity::class.java, intent)

        activity.findViewById<View>(R.id.layout_mini_player).performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SchemeActivity::class.java.name, next.component?.className)
        // Solution 42 in meditation mode is expected as meditationPlayer?solutionID=42 under the
        // sampleapp scheme.
        assertEquals("sampleapp://meditationPlayer?solutionID=42", next.dataString)
        // The tap counts as a use of the mini player, and as nothing else: an event tracked after it
        // is stored after the tap's own.
        AppDependencies.mixpanelAPI.track("테스트")
        idleUntil { "테스트" in trackedEvents() }
        // The filter keeps only the three names of interest, so other stored events don't matter.
        // The expected list rules out a 가입완료 event anywhere among them.
        assertEquals(listOf("미니플레이어조작", "테스트"), trackedEvents().filter { it == "미니플레이어조작" || it == "가입완료" || it == "테스트" })
    }

    /** The analytics events stored to be sent, by name, oldest first. */
    private fun trackedEvents(): List<String> = runCatching {
        // Any failure while opening or reading the database, such as it not existing yet, yields
        // an empty list through getOrDefault.
        val path = RuntimeEnvironment.getApplication().getDatabasePath("mixpanel").path
        // The database and its cursor are both closed by use, so repeated calls from idleUntil
        // leave nothing open. generateSequence parses each row's data column as JSON, takes its
        // event field, and stops at the first moveToNext that returns false.
        SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT data FROM events ORDER BY _id", null).use { rows ->
                generateSequence { if (rows.moveToNext()) JSONObject(rows.getString(0)).getString("event") else null }.toList()
            }
        }
    }.getOrDefault(emptyList())
}
