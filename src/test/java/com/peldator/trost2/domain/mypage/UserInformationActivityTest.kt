package com.peldator.trost2.domain.mypage

import android.view.View
import android.widget.TextView
import app.di.AppDependencies
import com.peldator.trost2.R
import com.peldator.trost2.feature.webview.legacy.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Isolation
import testsupport.SignedIn

/** My info shows the stored email and opens the password change page with the user's token. */
@RunWith(RobolectricTestRunner::class)
class UserInformationActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun showsEmailAndOpensPasswordChange() {
        server.StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.counselingUrl = "https://node-api.app.example"
        AppDependencies.setting.userEmail = "user@mail.example"
        val activity = isolation.start(UserInformationActivity::class.java)

        assertEquals("user@mail.example", activity.findViewById<TextView>(R.id.edit_email).text.toString())
        activity.findViewById<View>(R.id.tv_password_change).performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component?.className)
        assertEquals("/mobile/password/", page.getStringExtra("URL"))
        assertTrue(page.getBooleanExtra("needsToken", false))
    }
}
