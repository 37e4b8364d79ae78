package com.peldator.trost2.feature.counseling.chat.reservation

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.GridView
import android.widget.TextView
import app.di.AppDependencies
import app.schedule.CounselingScheduleItem
import calendar.CalendarDay
import com.peldator.trost2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil
import testsupport.touch
import testsupport.viewWithText
import java.time.LocalDate

/** A client proposes a new time for a booked session: a day, a time and a length are picked, and the proposal goes to the server. */
@RunWith(RobolectricTestRunner::class)
class UserModifyReserveActivityTest {

    /**
     * Every test launches its screen through this rule's start, not directly.
     */
    @get:Rule val isolation = Isolation()

    @Test
    fun aProposedTimeIsSent() {
        // The server and sign-in are set up before the launch, so the screen starts against them.
        StandInServer.start()
        SignedIn.start()
        // This matches the "no" extra and is the value that the posted roomNumber is checked
        // against at the end.
        AppDependencies.setting.roomNum = "701"
        // The extras UserInfoReserveActivity puts for one booking.
        val intent = Intent(RuntimeEnvironment.getApplication(), UserModifyReserveActivity::class.java)
            .putExtra("date", "2026.12.20").putExtra("time", "14:00 ~ 14:50").putExtra("partner", "이하나")
            .putExtra("no", "701").putExtra("type", "texttime").putExtra("userType", "general")
            .putExtra("counselingStatus", """{"paymentItem": []}""").putParcelableArrayListExtra("list", arrayListOf())
        val activity = isolation.start(UserModifyReserveActivity::class.java, intent)

        // The first-date button opens the calendar dialog, which the next line takes as the latest
        // dialog.
        activity.findViewById<View>(R.id.reserve_btn_submit_date_1).performClick()
        val calendar = ShadowDialog.getLatestDialog()
        val days = calendar.findViewById<GridView>(R.id.calendar)
        // Grid position 20 is taken without checking which date it holds, so the checks below look
        // only at the time part of the proposal.
        days.performItemClick(null, 20, 20)
        // With a day chosen, Next replaces the calendar with a TimePickerDialog; the cast on the
        // next line succeeds only if a day was taken.
        touch(viewWithText(calendar.window!!.decorView, "다음")!!)
        val time = ShadowDialog.getLatestDialog() as TimePickerDialog
        // A start of 15:00 plus the 30-minute length gives the label range 15:00 ~ 15:30 that is
        // checked below.
        time.updateTime(15, 0)
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the work posted by the time button, so the follow-up alert exists before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the confirmed proposal reach the label before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val proposed = activity.findViewById<TextView>(R.id.reserve_txt_submit_date_1).text.toString()
        // The leading space keeps the match on the time range alone; the message argument shows
        // the whole label if the check fails.
        assertTrue(proposed, proposed.contains(" 15:00 ~ 15:30"))
        // Submitting sends the proposal; it is not recorded yet when touch returns.
        touch(activity.findViewById(R.id.reserve_btn_submit))

        // Other tests send proposals to the same route; this one carries a first date.
        val mine = { StandInServer.store.posted("POST /counseling/texttime/reservation/?type=userModify").firstOrNull { it.get("bookingDate1")?.asString?.isNotEmpty() == true } }
        // Polls until that post is in the store, because sending finishes after the touch.
        idleUntil { mine() != null }
        val sent = mine()!!
        assertEquals("701", sent.get("roomNumber").asString)
        // 15:00 is formatted in 12-hour form as PM 03:00, and the length is formatted as 30분 (30
        // minutes). Only the end is compared, because the date comes from the unchecked grid
        // position.
        assertTrue(sent.get("bookingDate1").asString, sent.get("bookingDate1").asString.endsWith(" PM 03:00, 30분"))
        // Only the first date was picked, so the second date is sent as an empty string rather
        // than left out.
        assertEquals("", sent.get("bookingDate2").asString)
    }

    @Test
    fun nextWithoutADayKeepsTheCalendarOpen() {
        StandInServer.start()
        SignedIn.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), UserModifyReserveActivity::class.java)
            .putExtra("date", "2026.12.20").putExtra("time", "14:00 ~ 14:50").putExtra("partner", "이하나")
            .putExtra("no", "701").putExtra("type", "texttime").putExtra("userType", "general")
            .putExtra("counselingStatus", """{"paymentItem": []}""").putParcelableArrayListExtra("list", arrayListOf())
        val activity = isolation.start(UserModifyReserveActivity::class.java, intent)

        activity.findViewById<View>(R.id.reserve_btn_submit_date_1).performClick()
        val calendar = ShadowDialog.getLatestDialog()
        // Next is touched before any day has been tapped.
        touch(viewWithText(calendar.window!!.decorView, "다음")!!)
        // The calendar is still the latest dialog and still showing: no time picker took its
        // place.
        assertTrue(calendar === ShadowDialog.getLatestDialog() && calendar.isShowing)
    }

    @Test
    fun aBookedDayShowsItsSessions() {
        StandInServer.start()
        SignedIn.start()
        // LocalDate.toString gives the dashed form, for example 2026-12-20. The booking below uses
        // dots (2026.12.20), and the grid's CalendarDay.date is compared with the dashed form.
        val today = LocalDate.now().toString()
        // One hour booked, that is two 30-minute sessions.
        val booked = CounselingScheduleItem().apply {
            // The count of 3600 has to show as 60분 in the row checked below, that is, 3600 / 60
            // minutes.
            date = today.replace("-", "."); time = "14:00 ~ 15:00"; type = "texttime"; partnerName = "이하나"; count = 3600
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), UserModifyReserveActivity::class.java)
            .putExtra("date", "2026.12.20").putExtra("time", "14:00 ~ 14:50").putExtra("partner", "이하나")
            .putExtra("no", "701").putExtra("type", "texttime").putExtra("userType", "general")
            .putExtra("counselingStatus", """{"paymentItem": []}""").putParcelableArrayListExtra("list", arrayListOf(booked))
        // The booking reaches the screen only through the "list" extra.
        val activity = isolation.start(UserModifyReserveActivity::class.java, intent)

        activity.findViewById<View>(R.id.reserve_btn_submit_date_1).performClick()
        val calendar = ShadowDialog.getLatestDialog()
        val days = calendar.findViewById<GridView>(R.id.calendar)
        // Looks up today's cell by its date, because its position depends on when the test runs;
        // first throws if today is not in the grid.
        val position = (0 until days.adapter.count).first { (days.adapter.getItem(it) as CalendarDay).date == today }
        days.performItemClick(null, position, position.toLong())
        // The row joins the partner name, the time range and the session count with its minutes,
        // separated by " / ".
        assertTrue(viewWithText(calendar.window!!.decorView, "이하나 / 14:00 ~ 15:00 / 2회(60분)") != null)
    }
}
