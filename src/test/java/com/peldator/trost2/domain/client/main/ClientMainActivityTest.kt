package com.peldator.trost2.domain.client.main

import android.app.Activity
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import app.di.AppDependencies
import com.peldator.trost2.R
import com.peldator.trost2.domain.profilepartner.ProfileClientActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.Isolation
import testsupport.SignedIn

/** The older client main, opened through MainNavigator as the therapy page's "find counselors" link does. */
@RunWith(RobolectricTestRunner::class)
class ClientMainActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun findPartnersFromALinkOpensTheSearchTab() {
        server.StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.apply { status = "client"; userId = "1001"; serverUrl = "https://service.example"; counselingUrl = "https://node-api.app.example" }
        val host = isolation.start(Activity::class.java)
        MainNavigator(host).navigateFrom {
            putExtra("from", "findPartners")
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ClientMainActivity::class.java.name, intent.component?.className)

        val controller = Robolectric.buildActivity(ClientMainActivity::class.java, intent).setup()
        try {
            ShadowLooper.idleMainLooper()
            assertEquals(3, controller.get().findViewById<ViewPager2>(R.id.viewpager).currentItem)
        } finally {
            controller.pause().stop().destroy()
            AppDependencies.socketHandler.disconnect()
        }
    }

    @Test
    fun findPartnersWithAPartnerOpensTheirProfile() {
        server.StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.apply { status = "client"; userId = "1001"; serverUrl = "https://service.example"; counselingUrl = "https://node-api.app.example" }
        val host = isolation.start(Activity::class.java)
        MainNavigator(host).navigateFrom { putExtra("from", "findPartners"); putExtra("partnerID", "2001") }
        val controller = Robolectric.buildActivity(ClientMainActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        try {
            ShadowLooper.idleMainLooper()
            val profile = generateSequence { shadowOf(controller.get()).nextStartedActivity }
                .firstOrNull { it.component?.className == ProfileClientActivity::class.java.name }
            assertEquals("2001", profile?.getStringExtra("partnerID"))
        } finally {
            controller.pause().stop().destroy()
            AppDependencies.socketHandler.disconnect()
        }
    }
}
