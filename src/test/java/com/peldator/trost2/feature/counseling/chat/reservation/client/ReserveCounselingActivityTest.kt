package com.peldator.trost2.feature.counseling.chat.reservation.client

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Looper
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.GridView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import server.StandInServer
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil
import testsupport.touch
import testsupport.viewWithText
import java.time.YearMonth
import app.di.AppDependencies
import calendar.CalendarDay
import com.peldator.trost2.R

/** One booked session: the client cancels it, the server is told which, and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class ReserveCounselingActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun cancellingTheBookingTellsTheServerAndCloses() {
        StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.userId = "1001"
        // The extras the chat room's ReservationInfoCallback puts.
        val intent = Intent(RuntimeEnvironment.getApplication(), ReserveCounselingActivity::class.java)
            .putExtra("type", "texttime").putExtra("counselingStatus", "{}").putExtra("name", "하늘")
            .putExtra("date", "2026-12-20").putExtra("time", "14:00 ~ 14:50").putExtra("paymentTypeItem", "text_4")
            .putExtra("no", "701").putExtra("userType", "general").putParcelableArrayListExtra("list", arrayListOf())
        val activity = isolation.start(ReserveCounselingActivity::class.java, intent)

        // Cancelling asks for confirmation first; the request goes out only after the positive
        // button below is pressed.
        touch(activity.findViewById(R.id.reserve_btn_cancel))
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // The post is read only after the screen is finishing, so this relies on the screen
        // sending the request before it closes.
        idleUntil { activity.isFinishing }
        val sent = StandInServer.store.posted("POST /counseling/texttime/reservation/?type=userCancel").last()
        // The "no" extra is a string, but roomNumber is posted as the number 701.
        assertEquals(701, sent.get("roomNumber").asInt)
        // cancelDate joins the date with the start of the time range using "|": 2026-12-20 and
        // 14:00 ~ 14:50 give 2026-12-20|14:00.
        assertEquals("2026-12-20|14:00", sent.get("cancelDate").asString)
        // The payment item from the extra is passed through unchanged.
        assertEquals("text_4", sent.get("paymentTypeItem").asString)
    }

    @Test
    fun changingTheDateShowsTheMonthAndTakesADay() {
        StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.userId = "1001"
        // With this one payment item in counselingStatus, confirming the type alert fills the type
        // label that the wait below checks.
        val status = """{"paymentItem":[{"type":"texttime","itemKey":"T30","itemName":"텍스트테라피 30분","allCount":"4","timer":30}]}"""
        val intent = Intent(RuntimeEnvironment.getApplication(), ReserveCounselingActivity::class.java)
            .putExtra("type", "texttime").putExtra("counselingStatus", status).putExtra("name", "하늘")
            .putExtra("date", "2026-12-20").putExtra("time", "14:00 ~ 14:50").putExtra("paymentTypeItem", "text_4")
            .putExtra("no", "701").putExtra("userType", "general").putParcelableArrayListExtra("list", arrayListOf())
        val activity = isolation.start(ReserveCounselingActivity::class.java, intent)
        // The type and date buttons belong to the change layout, so that layout is opened first.
        touch(activity.findViewById(R.id.reserve_btn_modify_layout))
        touch(activity.findViewById(R.id.reserve_btn_modify_type))
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { activity.findViewById<TextView>(R.id.reserve_txt_modify_type).text.isNotEmpty() }

        touch(activity.findViewById(R.id.reserve_btn_modify_date))
        val sheet = ShadowAlertDialog.getLatestAlertDialog()
        val calendar = sheet.findViewById<GridView>(R.id.calendar)
        // The grid fills after the sheet shows, so its children are polled for.
        idleUntil { calendar.childCount > 0 }
        // Seven columns, one for each day of the week.
        assertEquals(7, calendar.numColumns)
        // The month arrows, touched in the window, turn the month on and back.
        val month = sheet.findViewById<TextView>(R.id.reserve_txt_date)
        // plusMonths carries the year over: in December 2026, ">" should show 2027년 1월 (year 2027,
        // month 1).
        val now = YearMonth.now()
        touch(viewWithText(sheet.window!!.decorView, ">")!!)
        assertEquals("${now.plusMonths(1).year}년 ${now.plusMonths(1).monthValue}월", month.text.toString())
        touch(viewWithText(sheet.window!!.decorView, "<")!!)
        assertEquals("${now.year}년 ${now.monthValue}월", month.text.toString())
        // The user taps the first day shown: it is highlighted.
        calendar.performItemClick(calendar.getChildAt(0), calendar.firstVisiblePosition, 0)
        // The highlight is compared as an exact ColorDrawable color; as? yields null, so polling
        // goes on while the background is some other drawable.
        idleUntil { (calendar.getChildAt(0).findViewById<View>(R.id.background).background as? ColorDrawable)?.color == 0x88f6ad53.toInt() }
        // The cancel button (취소) closes the sheet without a pick.
        touch(viewWithText(sheet.window!!.decorView, "취소")!!)
        assertFalse(sheet.isShowing)
    }

    @Test
    fun changingTheDateSendsTheDayPickedForIt() {
        StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.userId = "1001"
        // Here paymentTypeItem matches this item's key, T30.
        val status = """{"paymentItem":[{"type":"texttime","itemKey":"T30","itemName":"텍스트테라피 30분","allCount":"4","timer":1800}]}"""
        val intent = Intent(RuntimeEnvironment.getApplication(), ReserveCounselingActivity::class.java)
            .putExtra("type", "texttime").putExtra("counselingStatus", status).putExtra("name", "하늘")
            .putExtra("date", "2026-12-20").putExtra("time", "14:00 ~ 14:50").putExtra("paymentTypeItem", "T30")
            .putExtra("no", "701").putExtra("userType", "general").putParcelableArrayListExtra("list", arrayListOf())
        val activity = isolation.start(ReserveCounselingActivity::class.java, intent)
        touch(activity.findViewById(R.id.reserve_btn_modify_layout))
        touch(activity.findViewById(R.id.reserve_btn_modify_type))
        // Presses the positive button and idles, so any dialog it opens is showing before the next
        // lookup.
        fun click(dialog: AlertDialog) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Confirms the type alert, as in the test above.
        click(ShadowAlertDialog.getLatestAlertDialog())
        // Opens a calendar with the given button, taps the cell at the position, goes Next,
        // accepts the time picker and the alert, and returns the date that cell holds.
        fun pickDay(button: Int, position: Int): String {
            touch(activity.findViewById(button))
            val sheet = ShadowDialog.getLatestDialog()
            val calendar = sheet.findViewById<GridView>(R.id.calendar)
            calendar.performItemClick(null, position, position.toLong())
            touch(viewWithText(sheet.window!!.decorView, "다음")!!)
            // The time picker's preset time is accepted unchanged; the final check expects it to
            // be 12:00.
            click(ShadowDialog.getLatestDialog() as TimePickerDialog)
            click(ShadowAlertDialog.getLatestAlertDialog())
            return (calendar.adapter.getItem(position) as CalendarDay).date
        }
        // Next does nothing until a day has been tapped.
        touch(activity.findViewById(R.id.reserve_btn_modify_date))
        val first = ShadowDialog.getLatestDialog()
        touch(viewWithText(first.window!!.decorView, "다음")!!)
        assertTrue(first.isShowing)
        // Closes this sheet so that pickDay opens a fresh one.
        touch(viewWithText(first.window!!.decorView, "취소")!!)
        val modifyDay = pickDay(R.id.reserve_btn_modify_date, 20)
        // A day then picked for a change request is not the one the change sends.
        touch(activity.findViewById(R.id.btn_back))
        touch(activity.findViewById(R.id.reserve_btn_submit_layout))
        // A different position, 21, so that a mixed-up day would show in alterDate.
        pickDay(R.id.reserve_btn_submit_date_1, 21)
        touch(activity.findViewById(R.id.btn_back))
        // The change request is sent from the change layout, so it is reopened.
        touch(activity.findViewById(R.id.reserve_btn_modify_layout))

        val route = "POST /counseling/texttime/reservation/?type=userAlter"
        // Counts the earlier posts to this route, so the wait below is for a new one.
        val before = StandInServer.store.posted(route).size
        touch(activity.findViewById(R.id.reserve_btn_modify))
        click(ShadowAlertDialog.getLatestAlertDialog())
        idleUntil { StandInServer.store.posted(route).size > before }
        // alterDate has the form day|start: the day picked for the change, then the preset 12:00.
        assertEquals("$modifyDay|12:00", StandInServer.store.posted(route).last().get("alterDate").asString)
    }
}
