/*
 * Starts ProfileActivity with the counselor's profile as a JSON string in the "result" extra. It
 * checks how the name, the career and the introduction are rendered, and which page a touch on the
 * password button starts.
 */
package com.peldator.trost2.domain.chatting.activities

import android.content.Intent
import android.widget.TextView
import app.di.AppDependencies
import com.peldator.trost2.R
import com.peldator.trost2.feature.webview.legacy.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.touch

/** The counselor's own profile: career and introduction are shown a line each, and the password page opens for them. */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theProfileIsShownAndThePasswordPageOpens() {
        SignedIn.start()
        AppDependencies.setting.userId = "2001"
        // The activity splits career and introduce on commas. Career becomes "- " lines, each
        // ending in a newline, so "상담심리사 1급,임상 5년" becomes "- 상담심리사 1급\n- 임상 5년\n". Introduce is
        // joined with newlines inside double quotes.
        val result = """{"name": "한결", "phone": "010-1234-5678", "email": "partner@counsel.example",
            "career": "상담심리사 1급,임상 5년", "introduce": "천천히,함께", "pic": ""}"""
        val intent = Intent(RuntimeEnvironment.getApplication(), ProfileActivity::class.java).putExtra("result", result)
        val activity = isolation.start(ProfileActivity::class.java, intent)
        val text = { id: Int -> activity.findViewById<TextView>(id).text.toString() }

        assertEquals("한결", text(R.id.profile_name))
        assertEquals("- 상담심리사 1급\n- 임상 5년\n", text(R.id.profile_career))
        assertEquals("\"천천히\n함께\"", text(R.id.profile_introduce))
        touch(activity.findViewById(R.id.profile_btn_password))
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component?.className)
        // The page URL is a relative path carrying status=partner and the userId set above; no
        // server address is put in front of it in the extra.
        assertEquals("/mobile/oauth/config/modify_pw.php?status=partner&id=2001", page.getStringExtra("URL"))
    }
}
