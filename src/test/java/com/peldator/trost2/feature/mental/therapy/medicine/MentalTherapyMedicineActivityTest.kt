/*
 * Starts MentalTherapyMedicineActivity signed in, with the server URL set, and checks that it
 * loads the medicine page. It then checks that the self-check link is taken over by the client and
 * opens MedicineSelfCheckActivity with that link and the title from string resources.
 */
package com.peldator.trost2.feature.mental.therapy.medicine

import android.webkit.WebView
import app.di.AppDependencies
import com.peldator.trost2.R
import com.peldator.trost2.feature.mental.therapy.medicine.selfcheck.MedicineSelfCheckActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Isolation
import testsupport.SignedIn

/** The medicine finder: opens its page, and the page's self-check link opens the self-check. */
@RunWith(RobolectricTestRunner::class)
class MentalTherapyMedicineActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun finderOpensTheSelfCheck() {
        server.StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.serverUrl = "https://app.example"
        val activity = isolation.start(MentalTherapyMedicineActivity::class.java)
        val web = activity.findViewById<WebView>(R.id.webview)

        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("https://app.example/service/medicine"))
        // true shows that the client took the /test/medicine/ link over instead of loading it in
        // the page.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://app.example/test/medicine/"))

        val check = shadowOf(activity).nextStartedActivity
        assertEquals(MedicineSelfCheckActivity::class.java.name, check.component?.className)
        assertEquals("https://app.example/test/medicine/", check.getStringExtra("URL"))
        // The expected title is read from the app's resources, so this check follows whatever text
        // they hold.
        assertEquals(activity.getString(R.string.mental_therapy_selfcheck_title), check.getStringExtra("title"))
    }
}
