package com.peldator.trost2.feature.counseling.chat.reservation

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn

/**
 * The room's booked sessions. Only the start is checked: under Robolectric the old API answers on
 * OkHttp's thread (Retrofit finds no Android platform), where the cards can't be inflated.
 */
@RunWith(RobolectricTestRunner::class)
class ReservationListActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theBookingsScreenStartsForTheRoom() {
        StandInServer.start()
        SignedIn.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), ReservationListActivity::class.java).putExtra("counselingNo", "701")
        val controller = Robolectric.buildActivity(ReservationListActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(controller.get().isFinishing)
        controller.pause().stop().destroy()
    }
}
