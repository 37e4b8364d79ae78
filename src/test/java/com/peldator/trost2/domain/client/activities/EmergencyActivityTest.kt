/*
 * Reaches EmergencyActivity the way a user does, through the emergency row of SupportActivity. It
 * touches one number, checks that only CALL_PHONE is requested, answers the request with a grant,
 * and expects a dial intent for that number.
 */
package com.peldator.trost2.domain.client.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import com.peldator.trost2.R
import com.peldator.trost2.domain.setting.SupportActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.touch

/** Crisis lines, reached from the support menu: a number touched asks for the call permission and, once granted, opens the dialer with that number. */
@RunWith(RobolectricTestRunner::class)
class EmergencyActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun grantedNumberOpensTheDialer() {
        server.StandInServer.start()
        SignedIn.start()
        val support = isolation.start(SupportActivity::class.java)
        touch(support.findViewById(R.id.setting_emergency))
        // Starting with the intent SupportActivity actually built means any extras it adds are
        // also used here.
        val activity = isolation.start(EmergencyActivity::class.java, shadowOf(support).nextStartedActivity)

        touch(activity.findViewById<View>(R.id.emergency_btn_0199))
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CALL_PHONE), request.requestedPermissions.toList())
        // The grant is given by calling the callback directly, with the request's own code and
        // permissions, as the system would after the user allows it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The number is dialed with its hyphen kept, as tel:1577-0199.
        assertEquals("tel:1577-0199", dial.dataString)
    }
}
