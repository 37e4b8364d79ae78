package com.peldator.trost2.domain.web

import android.app.Activity
import android.webkit.WebView
import app.di.AppDependencies
import com.peldator.trost2.R
import io.reactivex.rxjava3.subjects.PublishSubject
import login.phone.AppleLoginProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Isolation
import testsupport.SignedIn

/** Apple sign-in through the web: the page returns to the server's Apple path, and its token goes back to the waiting sign-in. */
@RunWith(RobolectricTestRunner::class)
class AppleLoginActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theTokenTheServerReturnsGoesBackToTheSignIn() {
        server.StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.serverUrl = "https://app.example"
        val tokens = PublishSubject.create<String>()
        val received = tokens.test()
        AppleLoginProvider.helperCallBack = tokens
        val activity = isolation.start(AppleLoginActivity::class.java)
        val webView = activity.findViewById<WebView>(R.id.webview)
        val authorize = shadowOf(webView).lastLoadedUrl
        assertTrue(authorize, authorize.startsWith("https://appleid.apple.com/auth/authorize?"))
        assertTrue(authorize, authorize.contains("&redirect_uri=https://app.example/auth/sign/apple/&"))

        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://app.example/auth/sign/apple/?result=success&token=apple-77")

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("apple-77", shadowOf(activity).resultIntent.getStringExtra("token"))
        received.assertValue("apple-77")
        assertTrue(activity.isFinishing)
        AppleLoginProvider.helperCallBack = null
    }
}
