/*
 * A bottom sheet for picking an alarm time and its weekdays, either for a new alarm or for editing
 * an existing one. The picker and the day check boxes fill the `hour`, `minute` and `days` fields.
 * Confirm reads the check boxes into `days` and passes mission, alarm, title, days and time to the
 * listener. In edit mode, a second button asks the listener to delete that alarm. The constructor
 * arguments are written to the saved state and read back in `onCreate`, so they survive
 * re-creation through the no-argument constructor.
 */
package app.alarm.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import android.widget.TimePicker
import app.extension.onClick
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.ViewIds
import com.peldator.trost2.common.worker.TimerUnit
import com.peldator.trost2.shared.feature.base.extended.ExtendedBottomSheetFragment

class TimeSelectDialog(
    listener: AlarmListener?,
    private var missionId: Int,
    private var title: String,
    var type: PickMode,
    private var alarmId: Int = 0,
    var original: List<TimerUnit>? = null
) : ExtendedBottomSheetFragment(), TimeListener {

    /**
     * The system re-creates the sheet through this constructor (after a rotation or a process
     * restore); the host activity is then its listener, and the mission, alarm and times come back
     * from its saved state.
     */
    constructor() : this(null, 0, "", PickMode.Write)

    /**
     * A listener passed to the constructor wins; when it is null, as after re-creation, the host
     * activity is used if it implements `AlarmListener`.
     */
    val listener: AlarmListener? = listener
        get() = field ?: activity as? AlarmListener

    /**
     * Weekday labels joined by ", ", in Monday-to-Sunday order when built by `collectDays`.
     */
    private var days: String = ""
    private var timeText: String = ""
    /**
     * Kept as strings and re-padded only in `getSelectedTime`, because picker changes store them
     * unpadded.
     */
    private var hour: String = "00"
    private var minute: String = "00"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys must match those written in `onSaveInstanceState`; restored values replace
        // the defaults from the no-argument constructor.
        if (savedInstanceState != null) {
            missionId = savedInstanceState.getInt("missionId")
            title = savedInstanceState.getString("title", "")
            type = PickMode.valueOf(savedInstanceState.getString("type", PickMode.Write.name))
            alarmId = savedInstanceState.getInt("alarmId")
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            original = savedInstanceState.getSerializable("original") as List<TimerUnit>?
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("missionId", missionId)
        outState.putString("title", title)
        outState.putString("type", type.name)
        outState.putInt("alarmId", alarmId)
        // Copied into an `ArrayList` because `putSerializable` needs a `Serializable`; a null
        // `original` is stored as null.
        outState.putSerializable("original", original?.let { ArrayList(it) })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Expands the sheet once it is shown, so it opens at full height and not at its collapsed
        // peek height.
        dialog.setOnShowListener {
            val bottomSheet = this@TimeSelectDialog.dialog?.findViewById<View>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(LayoutResourceIds.dialog_bottom_date_picker, null)
        val viewHolder = DialogViews(view)

        // `collectDays` returns true when no day is checked; the sheet then shows the error and
        // stays open.
        viewHolder.btnConfirm.onClick {
            if (collectDays(viewHolder)) {
                showErrorMessage(viewHolder)
                return@onClick
            }

            listener?.onTimeSelect(missionId, alarmId, title, days, getSelectedTime())
            dismiss()
        }

        // This button is made visible only in Modify mode; it rebuilds the units from the current
        // time and days and hands them to the listener for deletion.
        viewHolder.btnCancel.onClick {
            val set = TimerUnit.fromPicker(hour.toInt(), minute.toInt(), days.split(", "), missionId, alarmId)
            listener?.onTimeDelete(missionId, alarmId, set)
            dismiss()
        }

        // Any change to a day check box hides the error shown by a failed confirm.
        getDayCheckBoxes(viewHolder).forEach { checkBox ->
            checkBox.setOnCheckedChangeListener { _, _ ->
                hideErrorMessage(viewHolder)
            }
        }

        when (type) {
            PickMode.Write -> {
                // A new alarm starts at the picker's current time, with Monday to Friday checked.
                hour = viewHolder.timePicker.hour.toTwoDigit()
                minute = viewHolder.timePicker.minute.toTwoDigit()
                getDayCheckBoxes(viewHolder).filter {
                    it != viewHolder.cbSat && it != viewHolder.cbSun
                }.forEach {
                    it.isChecked = true
                }
            }
            PickMode.Modify -> {
                // Modify mode requires `original`; without it, creating the view throws.
                val original = original ?: error("수정할 시간이 존재하지 않습니다.")

                viewHolder.btnCancel.visibility = View.VISIBLE
                // The time comes from the first unit only, while `days` gathers the day label of
                // every unit.
                viewHolder.timePicker.hour = original.first().hour
                viewHolder.timePicker.minute = original.first().min
                hour = original.first().hour.toTwoDigit()
                minute = original.first().min.toTwoDigit()
                days = original.map { it.dayWeek.ko }.joinToString(", ")
                getDayCheckBoxes(viewHolder).filter {
                    // A box is checked when its own text appears in `days`, so the box labels must
                    // match `dayWeek.ko`.
                    days.contains(it.text)
                }
                    .forEach { it.isChecked = true }
            }
        }

        // Runs after `hour` and `minute` are seeded, so the initial text matches the picker.
        bindTimePicker(viewHolder)
        // Back and outside taps do not close the sheet; only confirm or delete dismiss it.
        isCancelable = false
        return view
    }

    /**
     * Called through `TimeListener`; `time` is expected as hour and minute separated by a colon.
     */
    override fun setTime(dayweek: String, time: String) {
        days = dayweek
        setTimeText(time)
    }

    private fun showErrorMessage(viewHolder: DialogViews) {
        viewHolder.tvMessageError.visibility = View.VISIBLE
    }

    private fun Int.toTwoDigit(): String {
        // Pads a single digit with a leading zero: 7 gives "07", and 12 stays "12".
        return if (this.toString().length == 1) "0$this" else this.toString()
    }

    private fun collectDays(holder: DialogViews): Boolean {
        days = ""
        if (holder.cbMon.isChecked) days += "월, "
        if (holder.cbTue.isChecked) days += "화, "
        if (holder.cbWen.isChecked) days += "수, "
        if (holder.cbThur.isChecked) days += "목, "
        if (holder.cbFri.isChecked) days += "금, "
        if (holder.cbSat.isChecked) days += "토, "
        if (holder.cbSun.isChecked) days += "일, "

        if (days.isEmpty()) return true
        // Removes the trailing ", ". For example, two checked days give a 6-character string, and
        // the range 0..3 keeps the first 4 characters.
        days = days.substring(0..days.length - 3)
        return false
    }

    private fun getDayCheckBoxes(holder: DialogViews): List<CheckBox> {
        return listOf(
            holder.cbMon,
            holder.cbTue,
            holder.cbWen,
            holder.cbThur,
            holder.cbFri,
            holder.cbSat,
            holder.cbSun
        )
    }

    private fun getSelectedTime(): String {
        // Restores zero padding. After the picker moves to 7:05, the fields hold "7" and "5", and
        // this returns "07:05".
        return "%02d:%02d".format(hour.toInt(), minute.toInt())
    }

    private fun hideErrorMessage(viewHolder: DialogViews) {
        viewHolder.tvMessageError.visibility = View.GONE
    }

    private fun bindTimePicker(viewHolder: DialogViews) {
        setTimeText("$hour:$minute")
        viewHolder.timePicker.setOnTimeChangedListener { _, h, m ->
            setTimeText("$h:$m")
        }
    }

    private fun setTimeText(value: String) {
        // An empty value leaves the hour, minute and text unchanged.
        if (value.isEmpty()) return
        val split = value.split(":")
        hour = split[0]
        minute = split[1]
        timeText = value
    }

    /**
     * Each view is looked up on first access and then reused.
     */
    inner class DialogViews(val view: View) {
        val btnConfirm: Button by lazy { view.findViewById(ViewIds.btn_confirm) }
        val btnCancel: Button by lazy { view.findViewById(ViewIds.btn_cancel) }
        val tvMessageError: TextView by lazy { view.findViewById(ViewIds.tv_message_error) }

        val cbMon: CheckBox by lazy { view.findViewById(ViewIds.cb_mon) }
        val cbTue: CheckBox by lazy { view.findViewById(ViewIds.cb_tue) }
        val cbWen: CheckBox by lazy { view.findViewById(ViewIds.cb_wend) }
        val cbThur: CheckBox by lazy { view.findViewById(ViewIds.cb_thur) }
        val cbFri: CheckBox by lazy { view.findViewById(ViewIds.cb_fri) }
        val cbSat: CheckBox by lazy { view.findViewById(ViewIds.cb_sat) }
        val cbSun: CheckBox by lazy { view.findViewById(ViewIds.cb_sun) }

        val timePicker: TimePicker by lazy { view.findViewById(ViewIds.picker_time) }
    }

    /**
     * The constant name is saved and restored with `valueOf`, so renaming a constant breaks
     * restoring an open sheet.
     */
    enum class PickMode {
        Write,
        Modify
    }
}
