/*
 * Both tests open SyveVoPostActivity with only a pollID extra, after sign-in and with serverUrl
 * and userName set in the shared settings. The screen builds the result URL from serverUrl and the
 * id, and answers user actions by loading javascript: URLs into its own WebView, which the tests
 * read back from the shadow. In the comment test the text goes from the sheet's field into
 * generatePollComment along with the user name; in the report test a URL the page navigates to
 * opens a dialog, and the chosen reason goes to commentReport.
 */
package com.peldator.trost2.domain.mental

import androidx.core.view.children
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import app.di.AppDependencies
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil
import testsupport.touch
import java.time.Duration

/** A community post: the poll's result page opens, a comment goes to the page, and a reported comment is reported with its reason. */
@RunWith(RobolectricTestRunner::class)
class SyveVoPostActivityTest {

    @get:Rule val isolation = Isolation()

    @Before
    fun signIn() {
        server.StandInServer.start()
        SignedIn.start()
        // serverUrl must be set before post() starts the activity, since the page URL begins with
        // it; the comment script must include userName.
        AppDependencies.setting.serverUrl = "https://counsel.example"
        AppDependencies.setting.userName = "마음이"
    }

    /**
     * pollID is a String extra and the only one given; the page URL is derived from it.
     */
    private fun post() = isolation.start(SyveVoPostActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SyveVoPostActivity::class.java).putExtra("pollID", "5"))

    @Test
    fun commentGoesToThePage() {
        val activity = post()
        val web = activity.findViewById<WebView>(R.id.webview)
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("https://counsel.example/service/syvevo/poll/result/?id=5"))

        touch(activity.findViewById(R.id.tv_preview_comment)) // the comment bar slides its sheet up
        val edit = activity.findViewById<EditText>(R.id.edit_comment)
        // The wait holds until the field is shown and its bottom lies inside the root view, so the
        // sheet has finished sliding before the field is touched.
        idleUntil(Duration.ofMillis(100)) { edit.isShown && IntArray(2).also(edit::getLocationInWindow)[1] + edit.height <= edit.rootView.height }
        touch(edit)
        edit.setText("저도 그래요")
        Thread.sleep(310) // past the click debounce that all screens share (300 ms of wall time)
        activity.findViewById<View>(R.id.btn_post).performClick()

        val script = shadowOf(web).lastLoadedUrl
        // Only the function, the comment text and the user name are checked, so quoting and
        // argument order are left open.
        assertTrue(script, script.startsWith("javascript:generatePollComment(") && "저도 그래요" in script && "마음이" in script)
    }

    @Test
    fun reportedCommentIsReportedWithItsReason() {
        val web = post().findViewById<WebView>(R.id.webview)

        // commentID, the client name and the content are query values; only the id reaches the
        // script below.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://counsel.example/service/syvevo/poll/result/report?commentID=31&clientName=새벽달&content=광고입니다")
        val dialog = ShadowDialog.getLatestDialog()
        val reasons = dialog.findViewById<RadioGroup>(R.id.radiogroup_reason)
        (reasons.children.elementAt(1) as RadioButton).performClick()
        // The second radio button is chosen, and the script must carry that button's reason text.
        dialog.findViewById<View>(R.id.btn_report).performClick()

        // Exact match: both arguments are quoted, and the id stays a string.
        assertEquals("javascript:commentReport(\"31\", \"광고 및 홍보\");", shadowOf(web).lastLoadedUrl)
        // The dialog must close once the report is sent.
        assertTrue(!dialog.isShowing)
    }
}
