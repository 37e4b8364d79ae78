/*
 * Opens PartnerSettingActivity as partner p-7 and reads, from the activity shadow, what each of
 * two rows starts. The password row must start WebActivity with a path carrying the id and status
 * from settings, and the lock row must start HoldSettingActivity.
 */
package com.peldator.trost2.domain.partner

import android.view.View
import app.di.AppDependencies
import com.peldator.trost2.R
import com.peldator.trost2.domain.client.setting.activities.HoldSettingActivity
import com.peldator.trost2.feature.webview.legacy.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.touch

/** The counselor's settings: the password page carries who asks; the lock row opens its settings. */
@RunWith(RobolectricTestRunner::class)
class PartnerSettingActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun passwordPageAndLockSettingsOpen() {
        server.StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.userId = "p-7"
        AppDependencies.setting.status = "partner"
        val activity = isolation.start(PartnerSettingActivity::class.java)

        touch(activity.findViewById(R.id.setting_password))
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component?.className)
        // Worked case: userId p-7 and status partner give the query id=p-7&status=partner.
        assertEquals("/mobile/oauth/config/modify_pw.php?id=p-7&status=partner", page.getStringExtra("URL"))

        activity.findViewById<View>(R.id.setting_hold).performClick()
        // Each call to nextStartedActivity takes the intent off the recorded queue, so this one is
        // the lock row's, not the password page's.
        assertEquals(HoldSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
