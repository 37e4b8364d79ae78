/*
 * The test signs in, opens IntroPermissionActivity, and uses isFinishing and the shadow's
 * resultCode to show that Back leaves the screen open while the check button finishes it with
 * RESULT_OK.
 */
package com.peldator.trost2.domain.intro.activities

import android.app.Activity
import android.view.View
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Isolation
import testsupport.SignedIn

/** The app-permission explainer: Back does nothing; Start closes it with an OK for its caller. */
@RunWith(RobolectricTestRunner::class)
class IntroPermissionActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun startClosesWithOkAndBackStays() {
        SignedIn.start()
        val activity = isolation.start(IntroPermissionActivity::class.java)

        // Back is pressed first; had it finished the screen, the later isFinishing check could not
        // tell the two actions apart.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.findViewById<View>(R.id.btn_permission_check).performClick()
        assertTrue(activity.isFinishing)
        // The shadow exposes the code set with setResult, which is what the caller receives.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
