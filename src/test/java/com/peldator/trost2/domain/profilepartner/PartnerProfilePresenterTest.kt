/*
 * Tests PartnerProfilePresenter with a reflection proxy as PartnerView, which logs each call
 * except setPresenter as a string in calls, and with settings for client 1001. processPartnerData
 * is fed a fixed partner JSON page, and the logged strings are compared in order. Liking and
 * selecting go to StandInServer through the payment repository from ProviderModule, so their
 * results are awaited with idleUntil.
 */
package com.peldator.trost2.domain.profilepartner

import app.core.ProviderModule
import app.counseling3.PartnerInfoData
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.PartnerInfo
import server.StandInServer
import testsupport.SignedIn
import testsupport.idleUntil
import java.lang.reflect.Proxy

/** The counselor profile: what the page's partner data shows, liking, and choosing the counselor against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PartnerProfilePresenterTest {
    private val calls = mutableListOf<String>()
    private val view = Proxy.newProxyInstance(PartnerView::class.java.classLoader, arrayOf(PartnerView::class.java)) { _, method, args ->
        if (method.name != "setPresenter") calls.add(method.name + (args?.map { if (it is PartnerInfo) it.id else if (it is PartnerInfoData) it.mId else it }?.joinToString(",", "(", ")") ?: ""))
        null
    } as PartnerView
    private val settings = SignedIn.settings().apply { userId = "1001"; userType = "client" }
    private val page = """{"id":"partner-1","name":"김하늘","followCount":"3","isFollowed":true,"realtimeURL":"/realtime/","isRealtimePartner":true}"""

    @Before
    fun signIn() {
        StandInServer.start()
        SignedIn.start()
    }

    private fun awaitCall(name: String): String {
        // Returns the first logged call with the prefix, so tests clear calls first whenever an
        // earlier match would be picked instead.
        idleUntil { calls.any { it.startsWith(name) } }
        return calls.first { it.startsWith(name) }
    }

    @Test
    fun realtimePartnerShowsControlsOnlyToNonCorporationUsers() {
        PartnerProfilePresenter(view, settings, ProviderModule.providePaymentDataRepository()).processPartnerData(page)
        // A client user gets onShowRealtime because the page has isRealtimePartner set to true.
        assertEquals(listOf("updateHeader(김하늘)", "updateBottomControl(partner-1,3,true,/realtime/,true)", "onShowRealtime"), calls)

        calls.clear()
        settings.userType = "corporation"
        PartnerProfilePresenter(view, settings, ProviderModule.providePaymentDataRepository()).apply {
            processPartnerData(page)
            validateSelectable(true)
            validateSelectable(false)
        }
        // For a corporation user, onShowRealtime is absent, and validateSelectable(true) and
        // validateSelectable(false) give the corporation-selectable and unselectable calls.
        assertEquals(listOf("updateHeader(김하늘)", "onSelectableCorpPartner", "onUnSelectablePartner"), calls)
    }

    @Test
    fun likingPostsTheFollowAndAPartnerFreeToBookIsPurchasable() {
        // The current payments answer is kept so the finally block can restore it after it is set
        // to 500.
        val info = StandInServer.store.answer("", "GET /payments/counseling/")!!.body
        val presenter = PartnerProfilePresenter(view, settings, ProviderModule.providePaymentDataRepository()).apply { processPartnerData(page) }
        try {
            presenter.likePartner(true)
            idleUntil { StandInServer.store.posted("POST /counseling/partners/?type=follow").isNotEmpty() }
            assertEquals("partner-1", StandInServer.store.posted("POST /counseling/partners/?type=follow").last().get("partnerID").asString)

            presenter.selectPartner()
            // With the payments answer held by the server, selecting reports purchasable true for
            // partner-1.
            assertEquals("onMoveSelectPurchase(true,partner-1)", awaitCall("onMove"))

            StandInServer.store.put("GET /payments/counseling/", info, 500)
            calls.clear()
            presenter.selectPartner()
            // After the clear, the prefix on matches the first callback, which must be
            // onDataNotAvail once the payments request fails.
            assertEquals("onDataNotAvail", awaitCall("on"))
        } finally {
            StandInServer.store.put("GET /payments/counseling/", info)
        }
    }
}
