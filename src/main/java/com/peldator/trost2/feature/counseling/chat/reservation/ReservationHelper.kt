/*
 * Drives a counseling reservation form through a series of dialogs, reporting each choice to the
 * bound ReservationFormView and storing it on a CounselingBooking. The caller binds a view first.
 * selectType must run before selectCount, which will not open until a type is chosen; selectDate
 * and selectTime can be used alongside. reserveSubmit packs the stored booking fields into JSON
 * and posts them to an endpoint chosen from the booking type. selectDate and showSchedule fetch
 * the reservation history and then open a month calendar whose cells are built by refreshCalendar
 * and flagged by markReservedDays. All state lives in fields of this singleton, so every caller
 * shares it and it persists between dialogs.
 */
package com.peldator.trost2.feature.counseling.chat.reservation

import android.app.Activity
import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.TimePicker

import androidx.core.content.ContextCompat

import app.api.ApiClient
import app.api.ApiClient.ApiCallback
import app.api.ApiClient.AuthRetryCallback
import app.api.ApiClient.RetryCallback
import app.extension.toErrorMessage
import app.helper.AppUtils
import app.logging.Logger
import app.res.LayoutIds
import app.res.StringIds
import app.res.ViewIds
import app.res2.ColorResources
import app.res2.DrawableRes2
import app.res2.StringRes2
import app.res2.StyleRes
import app.util3.DateFormatter

import calendar.CalendarDay

import com.google.gson.JsonObject
import com.peldator.trost2.data.mypage.model.CounselingReservationResponse
import com.peldator.trost2.data.retrofit.Request

import counseling.booking.CounselingBooking
import counseling.booking.ReserveItem

import java.sql.Time
import java.util.Calendar

import org.json.JSONArray
import org.json.JSONException

import retrofit2.Call
import retrofit2.Response

object ReservationHelper {
    /**
     * Receives every progress, toast and selection callback; while it is null, the safe calls
     * below skip those notifications.
     */
    var mView: ReservationFormView? = null
    /**
     * Reservations fetched for the calendar; showSchedule assigns a fresh list before each fetch,
     * and both the day-click handler and markReservedDays read it.
     */
    private lateinit var reserveList: ArrayList<ReserveItem>
    /**
     * Month cursor for the calendar; it is created anew for each dialog, moved by refreshCalendar,
     * and left on the last day of the shown month after each refresh.
     */
    private lateinit var mCalendar: Calendar
    /**
     * One entry per grid cell: the trailing days of the previous month, every day of the shown
     * month, then the leading days of the next month up to the end of the last week.
     */
    private lateinit var calendarList: ArrayList<CalendarDay>
    private lateinit var calendarAdapter: ReservationListAdapter
    private var selectedCount = 0
    /**
     * Date key in yyyy-MM-dd form from the last tapped cell; opening a new dialog does not clear
     * it, so the confirm button passes on whatever was tapped last, or an empty string if nothing
     * ever was.
     */
    private var selectedDate: String = ""
    /**
     * Korean weekday names indexed by Calendar.DAY_OF_WEEK minus one, since that field runs from 1
     * for Sunday to 7 for Saturday.
     */
    private val weekday = arrayOf("일", "월", "화", "수", "목", "금", "토")
    /**
     * Display name of the chosen counseling type; selectCount refuses to open while it is empty.
     */
    private var selectedType: String = ""
    /**
     * Requests the reservation records for the given counseling number and routes the outcome to
     * onReservationsLoaded or onReservationsFailed through an AuthRetryCallback.
     */
    private fun loadReservations(
        courselingNo: Int, context: Context,
        reservationInfo: CounselingBooking,
        onlyView: Boolean, apiService: Request
    ) {
        apiService.getReservationRecords(
            courselingNo
        ).enqueue(AuthRetryCallback(
            { call: Call<CounselingReservationResponse?>, response: Response<CounselingReservationResponse?> ->
                onReservationsLoaded(context, reservationInfo, onlyView, call, response)
            }
        ) { call: Call<CounselingReservationResponse?>, t: Throwable ->
            onReservationsFailed(
                call,
                t
            )
        })
    }

    private fun onReservationsLoaded(
        context: Context,
        reservationInfo: CounselingBooking,
        onlyView: Boolean,
        call: Call<CounselingReservationResponse?>,
        response: Response<CounselingReservationResponse?>
    ) {
        // Progress ends before the status check, so the spinner stops even when the response is an
        // error and no dialog is shown.
        mView?.endProgress()
        if (response.isSuccessful) {
            // The list is emptied only on a successful status, and the dialog opens even when the
            // body is null or its result flag is false; in that case it shows no reservations.
            reserveList.clear()
            response.body()?.let { body ->
                if (body.result) {
                    for (reservation in body.data) {
                        val tempItem = ReserveItem()
                        tempItem.name = reservation.partnerName
                        tempItem.date = reservation.reservationDate
                        // Stored as a ready-made "from ~ to" string for the day's list row.
                        tempItem.time =
                            reservation.reservationDateTimeFrom + " ~ " + reservation.reservationDateTimeTo
                        tempItem.status = reservation.reservationStatus
                        tempItem.no = reservation.counselingNo.toString()
                        tempItem.type = reservation.paymentType
                        // This total is later divided by 60 to get minutes, and again by the
                        // session length to get the session count.
                        tempItem.count = reservation.counselingPaymentData.allCount
                        reserveList.add(tempItem)
                    }
                }
            }
            // Opening the dialog only after the list is filled lets markReservedDays, called from
            // refreshCalendar, see the fetched reservations.
            showCalendarDialog(context, reservationInfo, onlyView)
        }
    }

    /**
     * Any transport failure ends the progress and shows the generic network message; the throwable
     * is not inspected.
     */
    private fun onReservationsFailed(
        call: Call<CounselingReservationResponse?>,
        t: Throwable
    ) {
        mView?.endProgress()
        mView?.toast(StringRes2.info_network_check_internet_and_retry)
    }

    /**
     * Builds the reservation calendar dialog, wires day taps to a list of that day's reservations,
     * and wires the navigation and confirm buttons. It reassigns the shared mCalendar,
     * calendarList and calendarAdapter, which refreshCalendar and markReservedDays depend on, so
     * those must be set before the first refreshCalendar call below.
     */
    private fun showCalendarDialog(
        context: Context,
        reservationInfo: CounselingBooking,
        onlyView: Boolean
    ) {
        // The context is cast to Activity here, so it must be one; showing a dialog on a finishing
        // Activity is skipped.
        if ((context as Activity).isFinishing) {
            return
        }
        mCalendar = Calendar.getInstance()
        val dialogView = View.inflate(context, LayoutIds.dialog_calendar_reserve, null)
        val layoutReserveList = dialogView.findViewById<LinearLayout>(ViewIds.layout_reserve_list)
        val mTextView = dialogView.findViewById<TextView>(ViewIds.txt_date_whole)
        val gridView = dialogView.findViewById<GridView>(ViewIds.calendar)
        calendarList = ArrayList<CalendarDay>()
        calendarAdapter = ReservationListAdapter(context, calendarList)
        gridView.adapter = calendarAdapter
        // Cell tap handler: shows the long date, highlights only the tapped cell, records
        // selectedDate and rebuilds the reservation rows for that day.
        gridView.onItemClickListener =
            AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                val getDate = calendarList!![position].date!!

                // Relies on the yyyy-MM-dd key built by refreshCalendar; for example, characters 5
                // to 7 give a month such as "07", which toInt turns into 7 for display.
                val year = getDate.substring(0, 4)
                val month = getDate.substring(5, 7).toInt()
                val day = getDate.substring(8, 10).toInt()
                // week holds a DAY_OF_WEEK value, so 1 (Sunday) maps to index 0.
                val dayOfWeek = weekday[calendarList!![position].week - 1]
                mTextView.text = year + "년 " + month + "월 " + day + "일 " + dayOfWeek + "요일"
                // Clears every highlight first so that only one cell stays marked as clicked.
                calendarList!!.forEach { calendarDay -> calendarDay.clicked = false }

                calendarList!![position].clicked = true
                calendarAdapter!!.notifyDataSetChanged()
                selectedDate = getDate
                // Rows from the previous selection are removed before the new day's rows are
                // added.
                layoutReserveList.removeAllViews()
                var formedCount = 0
                for (i in reserveList.indices) {
                    // Empty dates are skipped because the substring(0, 10) below needs at least
                    // ten characters.
                    if (reserveList[i].date!!.isEmpty()) {
                        continue
                    }
                    // The reservation date's first ten characters, with dots turned into dashes,
                    // must equal the cell key; for example, a yyyy.MM.dd prefix becomes
                    // yyyy-MM-dd.
                    if (calendarList!![position].date == reserveList[i].date.substring(
                            0,
                            10
                        ).replace(".", "-")
                    ) {
                        val layoutReserveContent = LinearLayout(context)
                        layoutReserveContent.orientation = LinearLayout.HORIZONTAL
                        layoutReserveContent.gravity = Gravity.CENTER
                        layoutReserveContent.setPadding(0, 0, 0, AppUtils.pxTodp(10))
                        val imageView = ImageView(context)
                        // Picks the icon by payment type; unknown types fall back to the text
                        // icon.
                        val img: Int = when (reserveList[i].type) {
                            "facetime" -> DrawableRes2.icon_counseling_face
                            "texttime" -> DrawableRes2.icon_counseling_text
                            "voicetime" -> DrawableRes2.icon_counseling_voice
                            else -> DrawableRes2.icon_counseling_text
                        }
                        imageView.setImageResource(img)
                        val imageLayoutParams = LinearLayout.LayoutParams(AppUtils.pxTodp(20), AppUtils.pxTodp(20))
                        imageLayoutParams.setMargins(0, 0, AppUtils.pxTodp(5), 0)
                        imageView.layoutParams = imageLayoutParams
                        layoutReserveContent.addView(imageView)
                        // Session length in minutes, used to turn the total minutes into a session
                        // count.
                        var time = 30
                        try {
                            // Drops the first character of paymentTypeItem and parses the rest as
                            // minutes; if the value is too short or not numeric, the exception is
                            // caught and 30 remains.
                            var itemTimeType =
                                reserveList[i].paymentTypeItem.substring(
                                    1,
                                    reserveList[i].paymentTypeItem.length
                                )
                            time = itemTimeType.toInt()
                        } catch (e: Exception) {
                            // Keep the default of 30 minutes
                        }
                        val textView = TextView(context)
                        // count / 60 gives minutes, and dividing that by time gives sessions; for
                        // example, count 3600 with time 30 shows "2회(60분)". Both divisions are
                        // integer, so remainders are dropped.
                        val text = (reserveList[i].name + " / "
                                + reserveList[i].time + " / "
                                + String.format(
                            "%d회(%d분)",
                            reserveList[i].count / 60 / time,
                            reserveList[i].count / 60
                        ))
                        textView.text = text
                        textView.textSize = 12f
                        textView.setTextColor(
                            ContextCompat.getColor(
                                context,
                                ColorResources.text_bold
                            )
                        )
                        textView.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        layoutReserveContent.addView(textView)
                        layoutReserveList.addView(layoutReserveContent)
                        formedCount++
                    }
                }
                // When no reservation matched the day, a single placeholder row saying there are
                // no bookings is shown instead.
                if (formedCount == 0) {
                    val layoutReserveContent = LinearLayout(context)
                    layoutReserveContent.orientation = LinearLayout.HORIZONTAL
                    layoutReserveContent.gravity = Gravity.CENTER
                    layoutReserveContent.setPadding(0, 0, 0, AppUtils.pxTodp(10))
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    val textView = TextView(context)
                    textView.text = "예약 일정이 없습니다."
                    textView.textSize = 12f
                    textView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            ColorResources.text_bold
                        )
                    )
                    textView.layoutParams = layoutParams
                    layoutReserveContent.addView(textView)
                    layoutReserveList.addView(layoutReserveContent)
                }
            }

        val mBuilder = AlertDialog.Builder(context, StyleRes.AppBaseThemeDialog)
        mBuilder.setView(dialogView)
        // The dialog is not cancelable, so only its buttons close it.
        mBuilder.setCancelable(false)
        val dialog = mBuilder.create()
        dialog.show()
        // "normal" keeps the month unchanged; mCalendar was just reset to now, so the first view
        // is the current month.
        refreshCalendar(dialogView, JSONArray(), "normal")
        // View-only mode hides the cancel button and turns the next button into a plain close
        // button.
        if (onlyView) {
            dialogView.findViewById<View>(ViewIds.calendar_btn_cancel).visibility = View.GONE
            dialogView.findViewById<View>(ViewIds.calendar_btn_next).setOnClickListener { v: View? ->
                dialog.cancel()
            }
            (dialogView.findViewById<View>(ViewIds.calendar_btn_next) as TextView).text = "확인"
        } else {
            dialogView.findViewById<View>(ViewIds.calendar_btn_cancel)
                .setOnClickListener { v: View? -> dialog.cancel() }
            dialogView.findViewById<View>(ViewIds.calendar_btn_next)
                .setOnClickListener { v: View? ->
                    dialog.cancel()
                    // The raw yyyy-MM-dd key is stored on the booking, while the converted form
                    // goes to the view.
                    val nextDate = DateFormatter.convert(selectedDate)
                    reservationInfo.bookingDate = selectedDate
                    mView?.onSelectReserveDate(nextDate)
                }
        }
        // Month navigation rebuilds the grid from mCalendar, which keeps its month between taps.
        dialogView.findViewById<View>(ViewIds.btn_next)
            .setOnClickListener { v: View? -> refreshCalendar(dialogView, JSONArray(), "next") }
        dialogView.findViewById<View>(ViewIds.btn_pre)
            .setOnClickListener { v: View? -> refreshCalendar(dialogView, JSONArray(), "pre") }
    }

    /**
     * Chooses the endpoint by substring match on bookingType, checked in the order text, voice,
     * offline, face; the first match wins and any other type goes to the text endpoint. The call
     * is wrapped in a RetryCallback, and ReservationCallback handles the outcome.
     */
    private fun sendReservation(
        bookingInfo: CounselingBooking,
        reserveLog: JsonObject, apiService: Request
    ) {
        val type = bookingInfo.bookingType
        var reservation: Call<JsonObject>
        reservation = if (type.contains("texttime")) {
            apiService.textReservation(reserveLog)
        } else if (type.contains("voicetime")) {
            apiService.voiceReservation(reserveLog)
        } else if (type.contains("offline")) {
            apiService.offlineReservation(reserveLog)
        } else if (type.contains("facetime")) {
            apiService.faceReservation(reserveLog)
        } else {
            apiService.textReservation(reserveLog)
        }
        reservation.enqueue(RetryCallback(ReservationCallback()))
    }

    /**
     * Reads mView when the response arrives, so the result goes to whichever view is bound at that
     * moment.
     */
    class ReservationCallback : ApiCallback<JsonObject?> {
        override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
            mView?.endProgress()
            val message = t.message
            // Prefers the throwable's message and falls back to the generic network message.
            if (message != null && mView != null) {
                mView!!.toast(message)
            } else {
                mView?.toast(StringRes2.info_network_check_internet_and_retry)
            }
        }

        override fun onResponse(
            call: Call<JsonObject?>,
            response: Response<JsonObject?>
        ) {
            mView?.endProgress()
            if (response.isSuccessful) {
                // Expects a JSON body with a boolean "result" and a string "message". The server
                // message is toasted whether or not the reservation succeeded, while
                // onSuccessReservation runs only when result is true.
                val `object` = response.body()!!
                val result = `object`["result"].asBoolean
                if (result) {
                    mView?.onSuccessReservation()
                }
                mView?.toast(`object`["message"].asString)
            } else {
                // Non-2xx responses are turned into a message by toErrorMessage.
                mView?.toast(response.toErrorMessage())
            }
        }
    }

    /**
     * Copies the confirmed picker value into selectedCount and the booking, then shows it on the
     * view as a string.
     */
    private fun onCountPicked(
        mNumberPicker: NumberPicker,
        reservationInfo: CounselingBooking, dialog: DialogInterface,
        which: Int
    ) {
        selectedCount = mNumberPicker.value
        // Set counting
        reservationInfo.bookingCount = selectedCount
        // Notify change
        mView?.onSelectReserveCount(selectedCount.toString())
    }

    /**
     * Formats the picked hour and minute as zero-padded HH:mm, so 9 and 5 become "09:05", stores
     * the result as bookingTime and passes it to the view.
     */
    private fun onTimePicked(
        reservationInfo: CounselingBooking,
        view: TimePicker,
        hourOfDay: Int,
        minute: Int
    ) {
        val time = Time(hourOfDay, minute, 0)
        time.hours = hourOfDay
        time.minutes = minute
        val format = String.format(
            "%02d:%02d",
            time.hours, time.minutes
        )
        reservationInfo.bookingTime = format
        // Notify
        mView?.onSelectReserveTime(format)
    }

    /**
     * Resolves the picked type name to its "type/itemKey" string, splits it into bookingType and
     * counselingKey, and derives counselingTimeType by dropping the key's first character.
     */
    private fun onTypePicked(
        values: List<String>,
        mNumberPicker: NumberPicker,
        typesMap: HashMap<String, String>,
        reservationInfo: CounselingBooking, dialog: DialogInterface,
        which: Int
    ) {
        // Picker values start at 1, so subtracting one gives the index into the values list.
        selectedType = values[mNumberPicker.value - 1]
        // selectType built each entry as type + "/" + itemKey, so index 0 is the type and index 1
        // is the key.
        val typeString = typesMap[selectedType]!!.split("/").toTypedArray()
        reservationInfo.bookingType = typeString[0]
        reservationInfo.counselingKey = typeString[1]
        reservationInfo.counselingTimeType =
            reservationInfo.counselingKey.substring(1, reservationInfo.counselingKey.length)
        // Notify change
        mView?.onSelectReserveType(selectedType)
        // And notify count to reset
        mView?.onSelectReserveCount("")
    }

    /**
     * Attaches the view that receives all callbacks; binding the same instance again changes
     * nothing.
     */
    fun bind(view: ReservationFormView) {
        if (mView !== view) {
            mView = view
        }
    }

    /**
     * Starts progress, copies the booking fields set by the pickers into a JSON body of type
     * "reservation", and sends it through the old API client; ReservationCallback reports the
     * result to the view.
     */
    fun reserveSubmit(rData: CounselingBooking) {
        if (mView == null) {
            AssertionError("This ReservationHelper needs Activity Binding.")
        }
        mView?.startProgress()
        val reserveLog = JsonObject()
        reserveLog.addProperty("type", "reservation")
        reserveLog.addProperty("counselingNo", rData.counselingNo)
        reserveLog.addProperty("reservationDate", rData.bookingDate)
        reserveLog.addProperty("reservationTime", rData.bookingTime)
        reserveLog.addProperty("count", rData.bookingCount)
        reserveLog.addProperty("userType", rData.clientUserType)
        reserveLog.addProperty("paymentTypeItem", rData.counselingKey)
        ApiClient.instance.withOldApi { apiService -> sendReservation(rData, reserveLog, apiService) }
    }

    /**
     * Opens a count picker bounded by the sessions left on the chosen payment item. selectType
     * must have run first, because selectedType gates the dialog and counselingKey picks the item.
     */
    fun selectCount(context: Context, reservationInfo: CounselingBooking) {
        if (TextUtils.isEmpty(selectedType)) {
            mView?.toast("상담 종류를 선택해주세요.")
            return
        }

        // Select count... number picker
        val view = View.inflate(context, LayoutIds.dialog_number_picker, null)
        val mNumberPicker = view.findViewById<NumberPicker>(ViewIds.numberPicker)
        AppUtils.numberPickerTextColor(mNumberPicker, Color.BLACK)

        // The picker maximum comes from the payment item whose key matches the chosen type. If
        // nothing matches, or leftCount is 0, the maximum stays at the picker's unset value and the
        // check below stops.
        for (item in reservationInfo.counselingPaymentItem) {
            // Search where has my counseling_code
            if (item.itemKey == reservationInfo.counselingKey) {
                reservationInfo.counselingTimeType = item.itemKey
                    .substring(1, item.itemKey.length)
                mNumberPicker.maxValue = item.leftCount
                break
            }
        }
        if (mNumberPicker.maxValue == 0) {
            mView?.toast("잔여 상담 횟수가 부족합니다.")
            return
        }
        // Session length in minutes, shown in the title; toInt throws if counselingTimeType is not
        // numeric.
        val mTime = reservationInfo.counselingTimeType.toInt()

        mNumberPicker.minValue = 1
        // Wrapping is off, so the wheel stops at 1 and at the maximum.
        mNumberPicker.wrapSelectorWheel = false
        mNumberPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        val mBuilder = AlertDialog.Builder(context, StyleRes.AppBaseThemeDialog)
        // Corporate text-therapy bookings are capped at 2 sessions.
        if (reservationInfo.clientUserType == "corporation" && reservationInfo.bookingType.contains("texttime")
        ) {
            mBuilder.setTitle("횟수를 선택해주세요.\n1회 : 30분")
            // Keeps the lower of the remaining count and 2; for example, 5 left gives a maximum of
            // 2, while 1 left stays 1.
            mNumberPicker.maxValue = minOf(mNumberPicker.maxValue, 2)
        } else {
            mBuilder.setTitle(String.format("횟수를 선택해주세요.\n1회 : %d분", mTime))
        }
        mBuilder.setView(view)
        mBuilder.setPositiveButton("확인") { dialog: DialogInterface, which: Int ->
            onCountPicked(
                mNumberPicker,
                reservationInfo,
                dialog,
                which
            )
        }
        // The negative button has no handler, so cancelling leaves the earlier count unchanged.
        mBuilder.setNegativeButton("취소", null)
        mBuilder.setCancelable(false)
        mBuilder.show()
    }

    /**
     * Date choice always goes through the calendar in editable mode.
     */
    fun selectDate(context: Context, reservationInfo: CounselingBooking) {
        showSchedule(context, reservationInfo, false)
    }

    fun selectTime(context: Context, reservationInfo: CounselingBooking) {
        // Opens at 12:00; the false argument selects the 12-hour picker layout, while the callback
        // still receives an hour from 0 to 23.
        val mTimePicker = TimePickerDialog(
            context,
            { view: TimePicker, hourOfDay: Int, minute: Int ->
                onTimePicked(
                    reservationInfo,
                    view,
                    hourOfDay,
                    minute
                )
            },
            12,
            0,
            false
        )
        mTimePicker.show()
    }

    /**
     * Offers only payment items with sessions left, listed by item name in a number picker, and on
     * confirm hands the choice to onTypePicked.
     */
    fun selectType(context: Context, reservationInfo: CounselingBooking) {
        // Select type... number picker
        val view = View.inflate(context, LayoutIds.dialog_number_picker, null)

        // Allow only remains...
        val items = reservationInfo.counselingPaymentItem
        val filteredItems = items.filter { item -> item.leftCount != 0 }
        val values = filteredItems.map { item -> item.itemName }
        // When the item list is empty or no item has sessions left, the empty-product message is
        // shown and no dialog opens.
        if (items.isEmpty() || values.isEmpty()) {
            mView?.toast(StringIds.txt_status_product_type_empty)
            return
        }
        val mNumberPicker = view.findViewById<NumberPicker>(ViewIds.numberPicker)
        mNumberPicker.maxValue = values.size
        mNumberPicker.minValue = 1
        mNumberPicker.wrapSelectorWheel = false
        mNumberPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        // The number of displayed values matches the 1..values.size range set above.
        mNumberPicker.displayedValues = values.toTypedArray<String>()
        AppUtils.numberPickerTextColor(mNumberPicker, Color.BLACK)
        val typesMap = HashMap<String, String>()
        // Maps each name to "type/itemKey". The inner loop does not stop at the first match, so
        // when several items share a name, the last one in the full list wins.
        for (valueItem in values) {
            var counselingType = ""
            for (item in items) {
                if (valueItem == item.itemName) {
                    counselingType = item.type + "/" + item.itemKey
                }
            }
            typesMap[valueItem] = counselingType
        }
        val mBuilder = AlertDialog.Builder(context, StyleRes.AppBaseThemeDialog)
        mBuilder.setTitle("예약할 상담 종류를 선택해주세요.")
        mBuilder.setView(view)
        mBuilder.setPositiveButton("확인") { dialog: DialogInterface, which: Int ->
            onTypePicked(
                values,
                mNumberPicker,
                typesMap,
                reservationInfo,
                dialog,
                which
            )
        }
        mBuilder.setNegativeButton("취소", null)
        mBuilder.setCancelable(false)
        mBuilder.show()
    }

    // Loads the reservation history and shows it in the calendar dialog
    fun showSchedule(
        context: Context,
        reservationInfo: CounselingBooking,
        onlyView: Boolean
    ) {
        // Progress starts here and ends in either outcome of loadReservations.
        mView?.startProgress()
        // Assigned before the request so that the lateinit field is initialised when the response
        // handler clears and fills it.
        reserveList = ArrayList()
        // Get my schedule
        val courselingNo = reservationInfo.counselingNo.toIntOrNull() ?: 0
        ApiClient.instance.withRemoteOldApi {
            loadReservations(
                courselingNo,
                context,
                reservationInfo,
                onlyView,
                it
            )
        }
    }

    /**
     * Rebuilds calendarList for the month chosen by act: "next" moves forward, "pre" moves back,
     * and any other value keeps the current month. It then applies schedule flags from
     * freeTimeArr, marks reserved days and refreshes the grid.
     */
    private fun refreshCalendar(view: View, freeTimeArr: JSONArray, act: String) {
        calendarList!!.clear()

        // 월 추가하기(다음)
        var monthView = mCalendar!![Calendar.MONTH]
        val dateText = view.findViewById<View>(ViewIds.txt_date) as TextView
        when (act) {
            "next" -> monthView = monthView + 1
            "pre" -> monthView = monthView - 1
        }
        // Calendar is lenient, so a month value of 12 or -1 rolls into the next or previous year.
        mCalendar!!.set(mCalendar!![Calendar.YEAR], monthView, 1) // 날짜 지정
        dateText.text = String.format("%d년 %d월", mCalendar!![Calendar.YEAR], mCalendar!![Calendar.MONTH] + 1)

        // Trailing days of the previous month up to the first weekday
        val prev_calendar = Calendar.getInstance()
        // Starts at the previous month's last day minus (first weekday - 1). For example, a month
        // starting on Wednesday (DAY_OF_WEEK 4) after a 30-day month starts at 27, and the loop
        // below adds 28, 29 and 30 for Sunday to Tuesday.
        prev_calendar[mCalendar!![Calendar.YEAR], mCalendar!![Calendar.MONTH] - 1] = 1 // 날짜 지정
        prev_calendar[mCalendar!![Calendar.YEAR], mCalendar!![Calendar.MONTH] - 1] =
            prev_calendar.getActualMaximum(Calendar.DAY_OF_MONTH) - mCalendar!![Calendar.DAY_OF_WEEK] + 1
        var n_year: String
        var n_month: String
        var n_day: String
        var ix = 0
        // Runs DAY_OF_WEEK - 1 times, incrementing the day before each add; a month starting on
        // Sunday adds no cells.
        while (ix <= mCalendar!![Calendar.DAY_OF_WEEK] - 2) {
            prev_calendar[prev_calendar[Calendar.YEAR], prev_calendar[Calendar.MONTH]] =
                prev_calendar[Calendar.DAY_OF_MONTH] + 1
            n_year = prev_calendar[Calendar.YEAR].toString()
            n_month = String.format("%02d", prev_calendar[Calendar.MONTH] + 1)
            n_day = String.format("%02d", prev_calendar[Calendar.DAY_OF_MONTH])
            val calendarDay =
                CalendarDay("$n_year-$n_month-$n_day", prev_calendar[Calendar.DAY_OF_WEEK], false, false, false)
            calendarList!!.add(calendarDay)
            ix++
        }

        //now
        ix = 0
        // Each pass also moves mCalendar to that day, so after the loop it sits on the month's
        // last day, which the next-month padding relies on.
        while (ix < mCalendar!!.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            mCalendar!![mCalendar!![Calendar.YEAR], mCalendar!![Calendar.MONTH]] = ix + 1
            n_year = mCalendar!![Calendar.YEAR].toString()
            n_month = String.format("%02d", mCalendar!![Calendar.MONTH] + 1)
            n_day = String.format("%02d", ix + 1)
            val calendarDay =
                CalendarDay("$n_year-$n_month-$n_day", mCalendar!![Calendar.DAY_OF_WEEK], false, false, true)
            calendarList!!.add(calendarDay)
            ix++
        }

        //next
        val next_calendar = Calendar.getInstance()
        // Starts from the shown month's last day, where mCalendar was left.
        next_calendar[mCalendar!![Calendar.YEAR], mCalendar!![Calendar.MONTH]] =
            mCalendar!![Calendar.DAY_OF_MONTH]
        ix = 0
        // Runs 7 - DAY_OF_WEEK times for the last day, filling the row up to Saturday; a month
        // ending on Friday gets one extra cell, and one ending on Saturday gets none.
        while (ix <= 6 - mCalendar!![Calendar.DAY_OF_WEEK]) {
            next_calendar[next_calendar[Calendar.YEAR], next_calendar[Calendar.MONTH]] =
                next_calendar[Calendar.DAY_OF_MONTH] + 1
            n_year = next_calendar[Calendar.YEAR].toString()
            n_month = String.format("%02d", next_calendar[Calendar.MONTH] + 1)
            n_day = String.format("%02d", next_calendar[Calendar.DAY_OF_MONTH])
            val calendarDay =
                CalendarDay("$n_year-$n_month-$n_day", next_calendar[Calendar.DAY_OF_WEEK], false, false, false)
            calendarList!!.add(calendarDay)
            ix++
        }

        //Set visible.
        for (i in 0 until freeTimeArr.length()) {
            try {
                // Disable rules.
                val `object` = freeTimeArr.getJSONObject(i)
                for (ix2 in calendarList!!.indices) {
                    if (`object`.getString("scheduleDate") == calendarList!![ix2].date
                            .replace(".", "-")
                    ) {
                        if (`object`.getString("type") == "nonrealtime") {
                            calendarList!![ix2].non_real = true
                        } else if (`object`.getString("type") == "realtime") {
                            calendarList!![ix2].real = true
                        }
                    }
                }
            } catch (e: JSONException) {
                Logger.getInstance().error(e)
            }
        }

        // Mark reserved days
        markReservedDays()
        // The adapter is notified after all edits so the grid redraws from the rebuilt list.
        calendarAdapter!!.notifyDataSetChanged() // 바뀐내용 적용
    }

    /**
     * Sets real on every cell whose key matches a reservation's date after the same ten-character,
     * dot-to-dash normalization, comparing each cell with each reservation; empty dates are
     * skipped because of the substring.
     */
    private fun markReservedDays() {
        for (i in calendarList!!.indices) {
            for (j in reserveList!!.indices) {
                if (reserveList!![j].date.isNotEmpty()) {
                    if (calendarList!![i].date == reserveList!![j].date.substring(
                            0,
                            10
                        ).replace(".", "-")
                    ) {
                        calendarList!![i].real = true
                    }
                }
            }
        }
    }
}
