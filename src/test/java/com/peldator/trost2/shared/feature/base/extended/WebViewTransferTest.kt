/*
 * Gives one ExtendedWebView a transfer handler that records each call, then feeds URLs to its
 * WebViewClient's shouldOverrideUrlLoading. A transfer link returns true and hands on its
 * location, attribute and URI. Other links return false, as does a malformed intent link, and are
 * left to load.
 */
package com.peldator.trost2.shared.feature.base.extended

import android.net.Uri
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A page's transfer link goes to the screen's handler instead of loading (therapy finder, community). */
@RunWith(RobolectricTestRunner::class)
class WebViewTransferTest {

    private val webView = ExtendedWebView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
    private val handed = mutableListOf<Triple<String, String, Uri>>()

    init {
        webView.setTransfer { target, option, uri -> handed += Triple(target, option, uri) }
    }

    private fun open(url: String) = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url)

    @Test
    fun transferLinkIsHandedOnWithItsLocationAttributeAndOptions() {
        val blocked = open("https://counsel.example/service/medicine?type=transfer&location=findPartners&attribute=removeBeforeDepth&options=partnerID&partnerID=77")

        assertTrue(blocked)
        val (target, option, uri) = handed.single()
        assertEquals("findPartners", target)
        assertEquals("removeBeforeDepth", option)
        // options names another query parameter, here partnerID, which holds the value 77.
        assertEquals("77", uri.getQueryParameter(uri.getQueryParameter("options")))
    }

    @Test
    fun missingPartsAreEmptyAndOtherLinksLoad() {
        open("https://counsel.example/x?type=transfer")
        // With no location or attribute the handler still runs once, with empty strings.
        assertEquals("" to "", handed.single().let { it.first to it.second })

        // A link without type=transfer is not handed on, so the count stays at one.
        assertFalse(open("https://counsel.example/service/medicine/detail/?id=3"))
        assertEquals(1, handed.size)
    }

    @Test
    fun aBrokenIntentLinkIsLeftToThePage() {
        assertFalse(open("intent://pay#Intent;Z.amount=1;end"))
    }
}
