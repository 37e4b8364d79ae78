/*
 * Bottom sheet month calendar where only days found in a list of dates loaded for counselingNo can
 * be picked. Each grid build fills the shared days list with padding days of the previous month,
 * every day of the shown month and padding days of the next month. It then marks as real each day
 * whose "yyyy-MM-dd" string matches a loaded date. Tapping a real day highlights it, passes its
 * date string to the onDateSelected block and dismisses. A failed load shows a network toast and
 * dismisses.
 */
package app.counseling.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.databinding.ChatSelectCalendarBottomDialogBinding
import app.helper.AppUtils.debug
import app.res.LayoutIds
import app.res2.StringRes2
import app.res2.StyleRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.peldator.trost2.feature.counseling.chat.chatroom.CounselingCalendarAdapter
import counseling8.ClientInfoSource as ClientInfoLocalSource
import counseling8.CounselingRepository
import calendar.CalendarDay
import app.clientinfo.ClientInfoRepository
import app.logging.Logger
import java.util.Calendar
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONException

class SelectCalendarDialogFragment(context: Context? = null) : BottomSheetDialogFragment() {
    private lateinit var binding : ChatSelectCalendarBottomDialogBinding
    private val viewModel: ClientInfoRepository by lazy { createViewModel() }
    private var counselingNo = 0
    private lateinit var calendarAdapter : CounselingCalendarAdapter
    /**
     * Loaded dates are appended, never replaced, and only match grid days if they are "yyyy-MM-dd"
     * strings.
     */
    var counselingDateList: MutableList<String> = mutableListOf()
    private var onDateSelected: ((String) -> Unit)? = null

    private val calendar = Calendar.getInstance()
    /**
     * Cleared and refilled in place by updateCalendar, so the list object handed to
     * CounselingCalendarAdapter stays the same across month changes.
     */
    private var days: MutableList<CalendarDay> = mutableListOf()
    private val todayCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))

    private var selectedDate : String = ""

    class Builder(context: Context) {
        private val fragment = SelectCalendarDialogFragment(context)

        fun setOnSelectDate(block: (String) -> Unit) {
            fragment.onDateSelected = block
        }

        fun setCounselingNo(counselingNo: Int) {
            fragment.counselingNo = counselingNo
        }

        fun build() = fragment
    }

    /**
     * The system re-creates this sheet (after a rotation or a process restore) through the
     * no-argument constructor, without the search its picked day goes to, so the re-created sheet
     * closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (onDateSelected == null) {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.chat_select_calendar_bottom_dialog, null, false)

        loadCounselingDates(binding)
        setupCalendar(binding)

        return binding.root
    }

    private fun loadCounselingDates(binding : ChatSelectCalendarBottomDialogBinding) {
        viewModel.loadCounselingDateHistory(
            counselingNo, object : CounselingRepository.HistoryCallback {
                override fun onDataLoaded(historys: List<String>) {
                    with(counselingDateList) {
                        // Each batch is appended and then matched against whatever grid days
                        // currently holds.
                        addAll(historys)
                    }
                    refreshRealDates()
                }

                override fun onDataNotAvail() {
                    // On failure the sheet closes instead of showing a calendar with nothing
                    // selectable.
                    Toast.makeText(context, StringRes2.info_network_check_internet_and_retry, Toast.LENGTH_SHORT).show()
                    dismiss()
                }
            }
        )
    }

    private fun createViewModel() = ClientInfoRepository.getInstance(ClientInfoLocalSource.getInstance())


    private fun setupCalendar(binding : ChatSelectCalendarBottomDialogBinding) {
        calendarAdapter = CounselingCalendarAdapter(requireContext(), days)
        binding.calendar.apply {
            adapter = calendarAdapter

            setOnItemClickListener { adapterView, view, pos, id ->
                val item = days[pos]
                debug(item.toString())

                // A tap goes through only if the day is marked real and its current flag is set;
                // otherwise nothing changes.
                if(!item.real) { return@setOnItemClickListener }
                if (!days[pos].current) {
                    debug(item.toString())
                    return@setOnItemClickListener
                }
                val date = days[pos].date
                // Clears every clicked flag before setting the tapped one, so at most one day is
                // highlighted.
                repeat(days.size) {
                    days[it].clicked = false
                }
                days[pos].clicked = true
                calendarAdapter.notifyDataSetChanged()

                selectedDate = date
                // The block receives the date as updateCalendar built it: zero-padded year, month
                // and day joined by hyphens.
                onDateSelected?.invoke(date)
                dismiss()
            }
        }
        // Shows the month that calendar currently holds, which at creation is the current month.
        updateCalendar(JSONArray(), "normal")

        binding.btnNextMonth.setOnClickListener {
            updateCalendar(JSONArray(), "next")
        }
        binding.btnPrevMonth.setOnClickListener {
            updateCalendar(JSONArray(), "pre")
        }
    }


    private fun updateCalendar(jArr: JSONArray, mode: String) {
        days.clear()
        // Always moves calendar to day 1, because the previous build left it on the last day of
        // the month. A lenient Calendar rolls month -1 from January into December of the previous
        // year, and month 12 into January of the next.
        when (mode) {
            "normal" -> calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1)
            "pre" -> calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)-1, 1)
            "next" -> calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, 1)
        }


        // 현재 연월 표시
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        binding.tvCurrent.text = "$year"+"년 $month"+"월"

        val lCal = Calendar.getInstance()
        lCal.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)-1, 1)
        // Puts lCal one day before the first padding day: the previous month's length minus the
        // weekday of the 1st (Sunday=1), plus 1. For example, a 1st on Wednesday (4) after a
        // 31-day month gives 28, and the loop then emits 29, 30 and 31.
        lCal.set(
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) - 1, lCal.getActualMaximum(
                Calendar.DAY_OF_MONTH
            ) - calendar.get(Calendar.DAY_OF_WEEK) + 1
        )
        //fisrt 이전달
        for (i in 0 until calendar.get(Calendar.DAY_OF_WEEK) - 1) {
            // Advances before recording, so the padding count is the weekday of the 1st minus 1,
            // and the grid starts on Sunday.
            lCal.set(lCal.get(Calendar.YEAR), lCal.get(Calendar.MONTH), lCal.get(Calendar.DATE) + 1)
            val date = lCal.get(Calendar.YEAR).toString()+"-"+
                    String.format("%02d",lCal.get(Calendar.MONTH) + 1)+"-"+
                    String.format("%02d",lCal.get(Calendar.DATE))
            val dayofweek = lCal.get(Calendar.DAY_OF_WEEK)

            days.add(CalendarDay(date, dayofweek, false, false,false))
        }
        //current month
        for (i in 0 until calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            // Leaves calendar on the month's last day, which the trailing loop and the next build
            // rely on.
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), i + 1)
            val year = calendar.get(Calendar.YEAR)
            val m = String.format("%02d", calendar.get(Calendar.MONTH) + 1)
            val day = String.format("%02d", i + 1)

            val date = "$year-$m-$day"
            val dayofweek = calendar.get(Calendar.DAY_OF_WEEK)
            val day_object = CalendarDay(date, dayofweek, false,false, true)
            // Today is flagged by comparing year, month and day with todayCalendar, which is fixed
            // to Asia/Seoul.
            day_object.today = (calendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR) && calendar.get(
                    Calendar.MONTH
                ) == todayCalendar.get(Calendar.MONTH)
                && i + 1 == todayCalendar.get(Calendar.DATE))
            days.add(day_object)
        }
        //last next month
        val nCal = Calendar.getInstance()
        nCal.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE))
        // Fills the last week up to Saturday with 7 minus the last day's weekday. A month ending
        // on Friday (6) gets one day of the next month, and one ending on Saturday gets none.
        for (i in 0 until 7-calendar.get(Calendar.DAY_OF_WEEK)) {
            nCal.set(nCal.get(Calendar.YEAR), nCal.get(Calendar.MONTH), nCal.get(Calendar.DATE) + 1)
            val date = nCal.get(Calendar.YEAR).toString()+"-"+
                    String.format("%02d",nCal.get(Calendar.MONTH) + 1)+"-"+
                    String.format("%02d",nCal.get(Calendar.DATE))
            val dayofweek = nCal.get(Calendar.DAY_OF_WEEK)

            days.add(CalendarDay(date, dayofweek, false,false, false))
        }
        // Each object's scheduleDate marks as real every day with the same date string, after dots
        // in the grid date are turned into hyphens. A malformed entry is logged and skipped.
        for (i in 0 until jArr.length()) {
            try {
                val json = jArr.getJSONObject(i)
                for (j in days.indices) {
                    val eventDate = json.getString("scheduleDate")
                    val calDate = days[j].date
                    if(eventDate == calDate.replace(".", "-")) {
                        days[j].real = true
                    }
                }

            } catch (e: JSONException) {
                Logger.getInstance().error(e)
            }

        }

        // Re-applies the loaded dates, since days was just rebuilt with fresh objects.
        refreshRealDates()

        calendarAdapter.notifyDataSetChanged()
    }

    private fun refreshRealDates() {
        // Matching is exact string equality against every loaded date, so the cost grows with grid
        // size times list length.
        for (date in days) {
            for (realDate in counselingDateList) {
                if(date.date == realDate) {
                    date.real = true
                }
            }
        }

        calendarAdapter.notifyDataSetChanged()
    }

    override fun getTheme(): Int = StyleRes.AppBottomSheetDialogTheme
}
