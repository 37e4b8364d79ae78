/*
 * Each test signs in the seeded client, starts a plain Activity as the host, and has MainNavigator
 * start ClientMainActivity from it. The test then builds the main from the intent the host
 * started. A findPartners link leaves the pager on item 3, and with a partnerID it also starts
 * ProfileClientActivity for that id. A message push starts ChatRoomActivity with the counseling
 * number as no_log and the push flag kept. Every test destroys the controller and disconnects the
 * shared socket handler in finally, so an assertion that fails still leaves no live screen or
 * connection for the next test.
 */
package com.peldator.trost2.domain.client.main

import android.app.Activity
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import app.di.AppDependencies
import com.peldator.trost2.R
import com.peldator.trost2.domain.profilepartner.ProfileClientActivity
import com.peldator.trost2.feature.counseling.chat.chatroom.ChatRoomActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil

/** The older client main, opened through MainNavigator as the therapy page's "find counselors" link and a message push do. */
@RunWith(RobolectricTestRunner::class)
class ClientMainActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun findPartnersFromALinkOpensTheSearchTab() {
        val host = signedInClientsScreen()
        // navigateFrom takes a block that fills in the intent; the extras and flags set there are
        // expected on the intent the host starts.
        MainNavigator(host).navigateFrom {
            putExtra("from", "findPartners")
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ClientMainActivity::class.java.name, intent.component?.className)

        // setup() runs create, start, resume and visible in one call.
        val controller = Robolectric.buildActivity(ClientMainActivity::class.java, intent).setup()
        try {
            ShadowLooper.idleMainLooper()
            // The findPartners link leaves the pager on item 3.
            assertEquals(3, controller.get().findViewById<ViewPager2>(R.id.viewpager).currentItem)
        } finally {
            controller.pause().stop().destroy()
            AppDependencies.socketHandler.disconnect()
        }
    }

    @Test
    fun findPartnersWithAPartnerOpensTheirProfile() {
        val host = signedInClientsScreen()
        MainNavigator(host).navigateFrom { putExtra("from", "findPartners"); putExtra("partnerID", "2001") }
        val controller = Robolectric.buildActivity(ClientMainActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        try {
            ShadowLooper.idleMainLooper()
            // Drains every intent the main started until none is left, and picks the profile among
            // them, since the main may start other screens as well.
            val profile = generateSequence { shadowOf(controller.get()).nextStartedActivity }
                .firstOrNull { it.component?.className == ProfileClientActivity::class.java.name }
            assertEquals("2001", profile?.getStringExtra("partnerID"))
        } finally {
            controller.pause().stop().destroy()
            AppDependencies.socketHandler.disconnect()
        }
    }

    @Test
    fun aMessagePushOpensItsChatAsOpenedFromAPush() {
        val host = signedInClientsScreen()
        MainNavigator(host).navigateFrom { putExtra("from", "message"); putExtra("counselingNo", "701"); putExtra("push", true) }
        val controller = Robolectric.buildActivity(ClientMainActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        try {
            // The counseling list loads, then the pushed room opens over the counseling page.
            val started = mutableListOf<Intent>()
            // nextStartedActivity removes each intent it returns, so every poll stores what it
            // drained in started; the search below can then still find the chat intent.
            idleUntil { generateSequence { shadowOf(controller.get()).nextStartedActivity }.toCollection(started).any { it.component?.className == ChatRoomActivity::class.java.name } }
            val chat = started.first { it.component?.className == ChatRoomActivity::class.java.name }
            // The pushed counselingNo 701 reaches the chat room as its no_log extra.
            assertEquals("701", chat.getStringExtra("no_log"))
            assertTrue(chat.getBooleanExtra("push", false))
        } finally {
            controller.pause().stop().destroy()
            AppDependencies.socketHandler.disconnect()
        }
    }

    /** A screen of the seeded client, signed in, on the stand-in server, from which the main is opened. */
    private fun signedInClientsScreen(): Activity {
        server.StandInServer.start()
        SignedIn.start()
        // Besides signing in, the user id, status and both server addresses are set for the main
        // to use.
        AppDependencies.setting.apply { status = "client"; userId = "1001"; serverUrl = "https://service.example"; counselingUrl = "https://node-api.app.example" }
        // A bare Activity is enough as the host: MainNavigator only needs something to start the
        // main from.
        return isolation.start(Activity::class.java)
    }
}
