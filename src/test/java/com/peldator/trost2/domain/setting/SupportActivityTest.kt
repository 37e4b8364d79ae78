/*
 * Starts SupportActivity signed in and clicks two of its rows, reading each started intent from
 * the activity's shadow queue in click order. The FAQ row opens WebActivity with a path and no
 * host as its URL extra. The emergency row opens EmergencyActivity, and none of its extras are
 * checked.
 */
package com.peldator.trost2.domain.setting

import android.view.View
import com.peldator.trost2.R
import com.peldator.trost2.domain.client.activities.EmergencyActivity
import com.peldator.trost2.feature.webview.legacy.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Isolation
import testsupport.SignedIn

/** The support menu: each row opens its page or screen. */
@RunWith(RobolectricTestRunner::class)
class SupportActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun rowsOpenTheirPageOrScreen() {
        server.StandInServer.start()
        SignedIn.start()
        val activity = isolation.start(SupportActivity::class.java)

        activity.findViewById<View>(R.id.setting_question).performClick()
        val faq = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, faq.component?.className)
        assertEquals("/mobile/faq/?type=android", faq.getStringExtra("URL"))

        activity.findViewById<View>(R.id.setting_emergency).performClick()
        assertEquals(EmergencyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
