/*
 * Calls ReservationChanger with a counseling number, schedule strings and pairs of slot times,
 * then waits for one of its two callbacks. Results are read from the body StandInServer recorded
 * for the reservation route. The default time zone is fixed to Asia/Seoul before each test and
 * restored afterwards, so the formatted slot times come out the same on any machine.
 */
package reservation

import app.client.CounselingTimeDate
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import testsupport.SignedIn
import testsupport.idleUntil
import java.util.TimeZone

/** A client's request to move a text counseling to new times, through ReservationChanger, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ReservationChangerTest {

    private val route = "POST /counseling/texttime/reservation/"
    /**
     * This is captured when the test instance is created, before signIn changes the zone, so
     * restoreZone can put the original back.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun signIn() {
        StandInServer.start()
        SignedIn.start()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"))
    }

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /** Sends one change and waits for its answer on the main looper: "ok:" or "failed:" and the message. */
    private fun change(slots: List<Pair<CounselingTimeDate, CounselingTimeDate>>): String {
        var outcome: String? = null
        // The changer is invoked as a function. Its last two lambdas are the success and failure
        // callbacks, and each stores its prefix and message.
        ReservationChanger()("client", 701, "2026-12-18 10:00", "1010100", "0110", slots,
            { outcome = "ok:$it" }, { outcome = "failed:$it" })
        idleUntil { outcome != null }
        return outcome!!
    }

    @Test
    fun eachSlotGoesOutAsStartAndEndAndTheServersMessageComesBack() {
        // The month field is zero-based, so 11 is sent as 12 in the slot strings below.
        val outcome = change(listOf(
            CounselingTimeDate(2026, 11, 20, 10, 0) to CounselingTimeDate(2026, 11, 20, 11, 0),
            CounselingTimeDate(2026, 11, 21, 23, 30) to CounselingTimeDate(2026, 11, 22, 0, 30),
        ))

        assertEquals("ok:상담 시간 변경 요청이 상담사님께 전달되었습니다.", outcome)
        val sent = StandInServer.store.posted(route).last()
        assertEquals(701, sent.get("counselingNo").asInt)
        // Each slot becomes a start and an end, written as date|time and joined by a slash. The
        // second slot crosses midnight, so its end carries the next day.
        assertEquals(listOf("2026-12-20|10:00/2026-12-20|11:00", "2026-12-21|23:30/2026-12-22|00:30"),
            sent.getAsJsonArray("reservationDateTimes").map { it.asString })
        assertEquals("1010100", sent.get("weekCheck").asString)
    }

    @Test
    fun aRefusedChangeReachesTheFailureCallback() {
        // The current answer is saved so the finally block can restore it.
        val held = StandInServer.store.answer("", route)!!.body
        // A 400 response whose body carries a message makes the change refused.
        StandInServer.store.put(route, JsonObject().apply { addProperty("message", "변경할 수 없는 상담입니다.") }, 400)
        try {
            // Only the failed prefix is checked, not the message.
            assert(change(emptyList()).startsWith("failed:"))
        } finally {
            StandInServer.store.put(route, held)
        }
    }
}
