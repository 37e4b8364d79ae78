/*
 * Sets a user id and status, taps the 1:1 inquiry row, and checks that WebActivity gets a support
 * path built from both values.
 */
package com.peldator.trost2.domain.client.activities

import android.view.View
import app.di.AppDependencies
import com.peldator.trost2.R
import com.peldator.trost2.feature.webview.legacy.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Isolation
import testsupport.SignedIn

/** App information: the 1:1 inquiry row opens the support page for this user. */
@RunWith(RobolectricTestRunner::class)
class InformationActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun inquiryOpensTheUsersSupportPage() {
        server.StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.userId = "1001"
        // The status is copied as it is into the query, so "1" appears as status=1.
        AppDependencies.setting.status = "1"
        val activity = isolation.start(InformationActivity::class.java)

        activity.findViewById<View>(R.id.setting_one_and_one).performClick()

        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component?.className)
        // The URL extra is a relative path; no server address is put in front of it.
        assertEquals("/mobile/support/?id=1001&status=1", page.getStringExtra("URL"))
    }
}
