/*
 * Launches the reservation list for counseling 701 against the StandInServer and waits for the
 * card container to fill. The first test checks that the single seeded booking's card shows its
 * item label and a change button. The second sets the JVM default time zone to UTC, restoring it
 * in finally. It checks that the card's date still reads in Seoul time.
 */
package com.peldator.trost2.feature.counseling.chat.reservation

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil
import java.util.TimeZone

/** The room's booked sessions: each is shown as a card with its item, its Seoul time and whether it can be changed. */
@RunWith(RobolectricTestRunner::class)
class ReservationListActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun theRoomsBookingsAreShownAsCards() {
        StandInServer.start()
        SignedIn.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), ReservationListActivity::class.java).putExtra("counselingNo", "701")
        val activity = isolation.start(ReservationListActivity::class.java, intent)
        val cards = activity.findViewById<ViewGroup>(R.id.container_reservations)
        // Cards appear only after the load returns; waiting for any card, not an exact count,
        // leaves the next assert free to catch extra cards.
        idleUntil { cards.childCount > 0 }

        // One booking (seed: 240 minutes over 4 sessions of the text counseling), in the future and held.
        assertEquals(1, cards.childCount)
        assertEquals("텍스트 상담 1회", cards.getChildAt(0).findViewById<TextView>(R.id.tv_item).text.toString())
        assertEquals("변경신청 >", cards.getChildAt(0).findViewById<TextView>(R.id.btn_change).text.toString())
    }

    @Test
    fun aBookingShowsItsSeoulTimeOnADeviceInAnotherZone() {
        val zone = TimeZone.getDefault()
        // Set before the activity starts so its date formatting runs under UTC; output in the
        // device zone would show 14:00 Seoul as 05:00.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            StandInServer.start()
            SignedIn.start()
            val intent = Intent(RuntimeEnvironment.getApplication(), ReservationListActivity::class.java).putExtra("counselingNo", "701")
            val cards = isolation.start(ReservationListActivity::class.java, intent).findViewById<ViewGroup>(R.id.container_reservations)
            // Waits for the first card, whose date text is filled from the loaded booking.
            idleUntil { cards.childCount > 0 }
            // The seed's booking: 2030-01-15 at 14:00, Seoul time.
            assertEquals("2030.01.15(화) 14:00", cards.getChildAt(0).findViewById<TextView>(R.id.tv_date).text.toString())
        } finally {
            // Puts the original zone back so later tests in the same JVM do not run in UTC.
            TimeZone.setDefault(zone)
        }
    }
}
