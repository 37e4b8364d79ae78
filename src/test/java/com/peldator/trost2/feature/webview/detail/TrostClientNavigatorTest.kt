/*
 * Checks TrostClientNavigator through its UrlIntentRoute type. When it is built on an Activity,
 * navigateFrom is expected to start the intent its block returns, with the extras set by
 * getIntent. When it is built on the Application, nothing is started. Each test reads what was
 * launched from the Robolectric shadow's next started activity.
 */
package com.peldator.trost2.feature.webview.detail

import android.app.Activity
import app.screen.UrlIntentRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An openweb link (SchemeActivity, OneLink) opens the service's page screen with its address. */
@RunWith(RobolectricTestRunner::class)
class TrostClientNavigatorTest {

    @Test
    fun openWebStartsTheDetailScreenWithTheLinksAddress() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Typed as UrlIntentRoute, so only members of that interface are used.
        val navigator: UrlIntentRoute = TrostClientNavigator(activity)

        navigator.navigateFrom {
            // getIntent is called inside the block. The assertions below expect isHistoryBack to
            // arrive as true and full-screen mode to be false for this openweb call.
            navigator.getIntent("https://service.example/page", "POST", isHistoryBack = true, isFromOpenWeb = true)
        }

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TrostClientDetailActivity::class.java.name, started.component?.className)
        assertEquals("https://service.example/page", started.getStringExtra(TrostClientDetailActivity.EXTRA_URL))
        assertEquals("POST", started.getStringExtra(TrostClientDetailActivity.EXTRA_METHOD))
        assertTrue(started.getBooleanExtra(TrostClientDetailActivity.EXTRA_HISTORY_BACK, false))
        // With true as the lookup default, this passes only if the extra is present and set to
        // false.
        assertFalse(started.getBooleanExtra(TrostClientDetailActivity.EXTRA_FULL_SCREEN_MODE, true))
        // The calling activity is expected to stay open after navigating.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun withoutAnActivityNothingStarts() {
        val application = RuntimeEnvironment.getApplication()

        // The block returns its receiver unchanged, so the only difference from the first test is
        // the Application context.
        TrostClientNavigator(application).navigateFrom { this }

        assertNull(shadowOf(application).nextStartedActivity)
    }
}
