package com.peldator.trost2.feature.mental.therapy.hospital

import android.Manifest
import android.webkit.WebView
import app.di.AppDependencies
import com.peldator.trost2.R
import com.peldator.trost2.feature.mental.therapy.detail.MentalTherapyDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Isolation
import testsupport.SignedIn

/** The hospital finder: with location allowed it opens the finder page, and a hospital's link opens its detail. */
@RunWith(RobolectricTestRunner::class)
class MentalTherapyHospitalActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun finderOpensAHospitalsDetail() {
        server.StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.serverUrl = "https://app.example"
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = isolation.start(MentalTherapyHospitalActivity::class.java)
        val web = activity.findViewById<WebView>(R.id.webview)

        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("https://app.example/service/offline/mobile"))
        val link = "https://app.example/service/offline/mobile/detail/?id=7&title=마음숲의원"
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link))

        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(MentalTherapyDetailActivity::class.java.name, detail.component?.className)
        assertEquals(link, detail.getStringExtra("URL"))
        assertEquals("마음숲의원", detail.getStringExtra("title"))
    }
}
