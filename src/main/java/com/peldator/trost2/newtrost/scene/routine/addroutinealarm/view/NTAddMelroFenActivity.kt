/*
 * Lets the user turn a routine's reminder alarm on or off, choose weekdays and pick a time, then
 * saves it either as a new routine or as an edit of an existing one. onCreate reads the intent
 * extras, restores the presenter from the registry and calls rebindInputOutputs, which wires
 * bindInputs; bindInputs subscribes to the presenter outputs and then fires its init input so that
 * server or temp data fill the form. The shared state is myCalender for the chosen time plus the
 * toggle and weekday buttons, which the display, save and analytics code all read. Saving sends
 * the form to the presenter, schedules or deletes local reminder timers through ReminderWorker,
 * and tracks an analytics event.
 */
package com.peldator.trost2.newtrost.scene.routine.addroutinealarm.view

import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.TimePicker
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import app.databinding2.AddMelroFenActivityBinding
import app.extension.onDebounceClick
import app.extension.throttleClicks
import app.navigation.ViewModelRegistry
import app.ui.sheet.ViewModelActivity
import com.peldator.trost2.LayoutResourceIds
import com.peldator.trost2.common.worker.ReminderWorker
import com.peldator.trost2.common.worker.TimerUnit
import com.peldator.trost2.common.worker.TimerUnits
import com.peldator.trost2.domain.deeplink.SchemeActivity
import com.peldator.trost2.newtrost.client.rest.api.param.AddMelroFenParam
import com.peldator.trost2.newtrost.client.rest.api.param.EditRoutine
import com.peldator.trost2.newtrost.client.rest.api.param.EditMelroFenParam
import com.peldator.trost2.newtrost.client.rest.api.param.Weeks
import com.peldator.trost2.newtrost.scene.routine.addroutinealarm.model.MelroFenTempData
import com.peldator.trost2.newtrost.scene.routine.addroutinealarm.model.RoutineInfoResponseModel
import com.peldator.trost2.newtrost.scene.routine.addroutinesituation.model.RoutineGroupInfoResponseModel
import com.jakewharton.rxbinding4.widget.checkedChanges
import io.reactivex.rxjava3.core.Observable
import org.json.JSONException
import org.json.JSONObject
import melrofen.MelroFenPresenter
import java.util.Calendar
import java.util.Calendar.HOUR
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MINUTE

class NTAddMelroFenActivity : AddMelroFenBaseActivity<MelroFenPresenter>() {

    /**
     * Assigned in onCreate before rebindInputOutputs runs, so every subscription in bindInputs can
     * use it.
     */
    private lateinit var binding: AddMelroFenActivityBinding
    /**
     * Non-empty only when the intent carries "routineGroupID"; btnSave treats a non-empty value as
     * the add flow and an empty value as the edit flow.
     */
    var routineGroupID: String = ""
    /**
     * Filled from the intent or from loadServerData; onSaveEdit converts it with toInt for the
     * timer request code, so in that flow it must hold a number.
     */
    var myRoutineGroupIdx: String = ""
    var routineGroupName: String = ""
    var mixpanelId: String = ""
    /**
     * Set only by the loadAddServerData subscription; onSaveAdd reads it to compare against the
     * recommended alarm, so it must be set before an add is saved.
     */
    lateinit var mixpanelDefaultData: RoutineGroupInfoResponseModel

    override fun bindOutputs() {
    }

    override fun bindInputs() {

        // share() lets the save-enable and visibility pipelines use one underlying listener; a
        // CompoundButton holds a single checked-change listener, so two separate checkedChanges
        // streams on the same button would replace each other.
        val ckAlarm = binding.btnSetAlarm.checkedChanges().share()

        val ckMon = binding.monBtn.checkedChanges()
        val ckTue = binding.tueBtn.checkedChanges()
        val ckWed = binding.wedBtn.checkedChanges()
        val ckThur = binding.thurBtn.checkedChanges()
        val ckFri = binding.friBtn.checkedChanges()
        val ckSat = binding.satBtn.checkedChanges()
        val ckSun = binding.sunBtn.checkedChanges()

        // combineLatest emits only after all eight sources have a value, and each checkedChanges
        // stream gives its current state on subscribe. Save is enabled when the alarm is off, or
        // when it is on with at least one day chosen. For example, alarm on with no days gives
        // false, so Save is disabled.
        var isSaveEnable = Observable.combineLatest(
            ckMon, ckTue, ckWed, ckThur, ckFri, ckSat, ckSun, ckAlarm
        ) { mon, tue, wed, thur, fri, sat, sun, setAlarm ->
            binding.btnSave.isEnabled = mon || tue || wed || thur || fri || sat || sun || !setAlarm
        }.subscribe()
        disposeBag.add(isSaveEnable)

        // Shows the weekday bar, labels and time button only while the alarm toggle is on, and
        // hides them with GONE otherwise, so they also leave the layout.
        var isVisibleUpdown = ckAlarm.subscribe {
            if (binding.btnSetAlarm.isChecked) {
                binding.viewBar.visibility = View.VISIBLE
                binding.textBtn.visibility = View.VISIBLE
                binding.selectBtns.visibility = View.VISIBLE // week btn
                binding.btnChangeTime.visibility = View.VISIBLE
            } else {
                binding.viewBar.visibility = View.GONE
                binding.textBtn.visibility = View.GONE
                binding.selectBtns.visibility = View.GONE // week btn
                binding.btnChangeTime.visibility = View.GONE
            }
        }
        disposeBag.add(isVisibleUpdown)

        // Tracks the event and then opens the system notification settings for this app so the
        // user can turn notifications back on.
        binding.btnAlarmOn.throttleClicks().subscribe {

            var json: JSONObject = JSONObject()

            try {
                // An empty myRoutineGroupIdx means no existing routine is loaded yet, so the page
                // is logged as the setup page instead of the change page.
                if (myRoutineGroupIdx == "") {
                    json.put("페이지이름", "루틴알림설정")
                } else {
                    json.put("페이지이름", "루틴알림변경")
                }
                json.put("플랫폼", "App")

            } catch (exception: JSONException) {
                exception.printStackTrace()
            }
            getMixpanel()?.track("기기알림켜기", json)

            var intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // The settings screen expects the package under a different extra key depending on the
            // API level, and before API 26 it also takes the app uid.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android 8 and above
                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
            } else {
                // below Android 8
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo.uid)
            }
            startActivity(intent)
        }

        // Debounced so that a quick double tap does not send the add or edit request twice.
        binding.btnSave.onDebounceClick {

            if (routineGroupID != "") { // add routine
                onSaveAdd()
            } else { // edit routine
                onSaveEdit()
            }

        }
        binding.btnBack.onDebounceClick {

            // Saves the current weekdays and time as temp data before closing, so the presenter
            // can hand them back through loadTempData when the screen is opened again.
            viewModel.input.saveTempData.onNext(
                MelroFenTempData(
                    weeks = Weeks(
                        mon = binding.monBtn.isChecked,
                        tue = binding.tueBtn.isChecked,
                        wed = binding.wedBtn.isChecked,
                        thur = binding.thurBtn.isChecked,
                        fri = binding.friBtn.isChecked,
                        sat = binding.satBtn.isChecked,
                        sun = binding.sunBtn.isChecked
                    ), time = myCalender
                )
            )

            finish()
        }
        // The UI work runs inside runOnUiThread because the presenter stream may emit off the main
        // thread.
        var loadTemp = viewModel.output.loadTempData.subscribe {
            runOnUiThread {
                // Buttons are only ever set to checked here; a false day leaves that button as it
                // already was.
                if (it.weeks.mon) binding.monBtn.isChecked = true
                if (it.weeks.tue) binding.tueBtn.isChecked = true
                if (it.weeks.wed) binding.wedBtn.isChecked = true
                if (it.weeks.thur) binding.thurBtn.isChecked = true
                if (it.weeks.fri) binding.friBtn.isChecked = true
                if (it.weeks.sat) binding.satBtn.isChecked = true
                if (it.weeks.sun) binding.sunBtn.isChecked = true

                myCalender = it.time
                // HOUR_OF_DAY (0–23) picks the AM/PM label and HOUR (0–11, noon as 12) is the displayed hour.
                // For example, 13:05 shows as "오후 01:05".
                var ampm = if (myCalender[HOUR_OF_DAY] < 12) "오전" else "오후"
                binding.textTime.text =
                    ampm + " " + String.format(
                        "%02d:%02d",
                        displayHour(),
                        myCalender[MINUTE]
                    )
            }
        }
        disposeBag.add(loadTemp)

        // After a finished save, shows a toast when the value is true. Whatever the value, it then
        // opens SchemeActivity with the routine deep link.
        var finishActivity = viewModel.output.finishActivity.subscribe {
            if (it) {
                // Posting to the main looper makes the toast run on the UI thread even when this
                // subscription runs elsewhere.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    Toast.makeText(this, "루틴 추가 완료 👍", Toast.LENGTH_LONG).show()
                }, 0)
            }

            var deepLinkGo = SchemeActivity::class.java
            var uri = "hctrost://routine"

            var intent = Intent(this, deepLinkGo).apply {
                data = Uri.parse(uri)
            }

            startActivity(intent)
        }
        disposeBag.add(finishActivity)

        // Edit flow: fills the form from the saved routine and keeps both ids for saving and
        // analytics.
        var obLoadServerData =
            viewModel.output.loadServerData.subscribe {
                myRoutineGroupIdx = it.data.myRoutineGroupIdx.toString()
                mixpanelId = it.data.routineGroupIdx.toString()
                runOnUiThread() {
                    // The server time is "HH:mm" in 24-hour form; for example "07:30" splits into
                    // [7, 30], which gives 7 for HOUR_OF_DAY and 30 for MINUTE. A string without a
                    // colon or with non-digits throws here.
                    var initFormatTime = it.data.alarm.time.split(":").map { it.toInt() }
                    myCalender[HOUR_OF_DAY] = initFormatTime[0]
                    myCalender[MINUTE] = initFormatTime[1]
                    var ampm = if (myCalender[HOUR_OF_DAY] < 12) "오전" else "오후"
                    binding.textTime.text =
                        ampm + " " + String.format(
                            "%02d:%02d",
                            displayHour(),
                            myCalender[MINUTE]
                        )
                    if (it.data.alarm.weeks.mon) binding.monBtn.isChecked = true
                    if (it.data.alarm.weeks.tue) binding.tueBtn.isChecked = true
                    if (it.data.alarm.weeks.wed) binding.wedBtn.isChecked = true
                    if (it.data.alarm.weeks.thur) binding.thurBtn.isChecked = true
                    if (it.data.alarm.weeks.fri) binding.friBtn.isChecked = true
                    if (it.data.alarm.weeks.sat) binding.satBtn.isChecked = true
                    if (it.data.alarm.weeks.sun) binding.sunBtn.isChecked = true

                }
                routineGroupName = it.data.routineGroupName
                binding.textHeader.text = "루틴 설정"
                // The alarm toggle is on only when isLived equals 1; any other value turns it off,
                // which also hides the day and time controls through isVisibleUpdown.
                binding.btnSetAlarm.isChecked = it.data.alarm.isLived == 1

            }
        disposeBag.add(obLoadServerData)


        // Add flow: fills the form with the recommended alarm, using the same "HH:mm" parsing and
        // day rules as the edit flow, and keeps the whole response for the default check in
        // onSaveAdd.
        var obRecomendServerData = viewModel.output.loadAddServerData.subscribe {

            runOnUiThread() {
                var initFormatTime = it.data.recommendAlarm.time.split(":").map { it.toInt() }
                myCalender[HOUR_OF_DAY] = initFormatTime[0]
                myCalender[MINUTE] = initFormatTime[1]
                var ampm = if (myCalender[HOUR_OF_DAY] < 12) "오전" else "오후"
                binding.textTime.text =
                    ampm + " " + String.format("%02d:%02d", displayHour(), myCalender[MINUTE])

                routineGroupName = it.data.routineGroupName

                if (it.data.recommendAlarm.weeks.mon) binding.monBtn.isChecked = true
                if (it.data.recommendAlarm.weeks.tue) binding.tueBtn.isChecked = true
                if (it.data.recommendAlarm.weeks.wed) binding.wedBtn.isChecked = true
                if (it.data.recommendAlarm.weeks.thur) binding.thurBtn.isChecked = true
                if (it.data.recommendAlarm.weeks.fri) binding.friBtn.isChecked = true
                if (it.data.recommendAlarm.weeks.sat) binding.satBtn.isChecked = true
                if (it.data.recommendAlarm.weeks.sun) binding.sunBtn.isChecked = true
            }
            routineGroupName = it.data.routineGroupName
            mixpanelDefaultData = it
        }
        disposeBag.add(obRecomendServerData)

        // Fired last, after every output is subscribed, so whatever the presenter emits in answer
        // to init reaches the subscribers above.
        viewModel.input.init.onNext(Unit)
    }


    /**
     * Server-side situation code derived from the "when" extra in onCreate; empty when the extra
     * is missing or unknown.
     */
    var situation: String = ""
    /**
     * Holds the chosen time; only HOUR_OF_DAY and MINUTE are read, and the date part is never
     * used.
     */
    var myCalender: Calendar = Calendar.getInstance()

    companion object {
        // Registers the presenter and puts only the returned tag in the intent; onCreate passes
        // that tag to safeInitViewModel to get the same presenter back.
        fun createIntent(from: Context, viewModel: MelroFenPresenter): Intent {
            val intent = Intent(from, NTAddMelroFenActivity::class.java)

            val tag = ViewModelRegistry.registerViewModel(viewModel)
            intent.putExtra(ViewModelActivity.EXTRA_VIEWMODEL_HASHCODE, tag)

            return intent
        }
    }

    private fun onTimeSet(view: TimePicker, hour: Int, minute: Int) {
        // The new time is accepted only while the picker view is on screen.
        if (view.isShown) {
            myCalender[HOUR_OF_DAY] = hour
            myCalender[MINUTE] = minute
        }
    }

    // The hour shown beside 오전/오후: HOUR (0–11), with noon shown as 12.
    private fun displayHour() = if (myCalender[HOUR_OF_DAY] == 12) 12 else myCalender[HOUR]

    /**
     * Receives the AM/PM label from the caller and formats the hour and minute as two digits each,
     * such as "오전 09:05".
     */
    private fun onTimePickerDismiss(ampm: String) {
        binding.textTime.text = ampm + " " + String.format(
            "%02d:%02d",
            displayHour(),
            myCalender[MINUTE]
        )
    }

    /**
     * On API 26 and above this checks one channel: a null or empty id gives false, and otherwise
     * the result is true unless the channel's importance is IMPORTANCE_NONE. Below API 26 channels
     * do not exist, so the app-wide setting is returned.
     */
    fun areNotificationsEnabled(context: Context, channelId: String?): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val id = channelId ?: return false
            if (!TextUtils.isEmpty(id)) {
                val manager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channel = manager.getNotificationChannel(id)
                return channel.importance != NotificationManager.IMPORTANCE_NONE
            }
            return false
        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }

    private fun handleChangeTimeClick(view: View) {
        showTimePicker()
    }

    private fun showTimePicker() {
        val timeSetListener =
            TimePickerDialog.OnTimeSetListener { view, hour, minute ->
                onTimeSet(view, hour, minute)
            }

        // Opens with the current myCalender time in 12-hour mode, because the last argument
        // (is24HourView) is false.
        val timePickerDialog = TimePickerDialog(
            this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
            timeSetListener,
            myCalender[HOUR_OF_DAY],
            myCalender[MINUTE],
            false
        )
        timePickerDialog.setTitle("시간을 설정해주세요.")
        // A transparent window background lets the Holo dialog theme draw without the default
        // window frame behind it.
        timePickerDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        timePickerDialog.show()

        // Dismiss also follows a confirmed pick, so the label is rebuilt from myCalender, which
        // onTimeSet has already updated. After a cancel the old time is shown again.
        timePickerDialog.setOnDismissListener {
            // AM/PM follows the time picked in the dialog
            var ampm = if (myCalender[HOUR_OF_DAY] < 12) "오전" else "오후"
            onTimePickerDismiss(ampm)
        }
    }

    /**
     * Precondition: routineGroupID is non-empty and numeric, and mixpanelDefaultData has been set
     * by loadAddServerData, since both are read below.
     */
    private fun onSaveAdd() {
        var sendMixPanelWeek = ArrayList<String>()
        val myTimerDayWeeks = ArrayList<TimerUnit.DayWeek>()
        val timerUnits = ArrayList<TimerUnit>()
        // Reminder days are collected only while the alarm is on, so an off toggle leaves
        // myTimerDayWeeks empty and leads to the delete branch.
        if (binding.btnSetAlarm.isChecked) {
            val checks = listOf(
                binding.monBtn.isChecked,
                binding.tueBtn.isChecked,
                binding.wedBtn.isChecked,
                binding.thurBtn.isChecked,
                binding.friBtn.isChecked,
                binding.satBtn.isChecked,
                binding.sunBtn.isChecked
            )
            // Index order matches the checks list, Monday at 0 through Sunday at 6; for example,
            // Mon and Fri checked gives [Mon, Fri].
            for (i in 0..6) {
                if (checks[i] == true) {
                    when(i) {
                        0 -> { myTimerDayWeeks.add(TimerUnit.DayWeek.Mon) }
                        1 -> { myTimerDayWeeks.add(TimerUnit.DayWeek.Tue) }
                        2 -> { myTimerDayWeeks.add(TimerUnit.DayWeek.Wen) }
                        3 -> { myTimerDayWeeks.add(TimerUnit.DayWeek.Thur) }
                        4 -> { myTimerDayWeeks.add(TimerUnit.DayWeek.Fri) }
                        5 -> { myTimerDayWeeks.add(TimerUnit.DayWeek.Sat) }
                        6 -> { myTimerDayWeeks.add(TimerUnit.DayWeek.Sun) }
                    }
                }
            }
        }

        // The server request always carries every weekday flag, even when the alarm is off;
        // isAlarmLived tells whether those days are active.
        viewModel.input.addAlarm.onNext(
            AddMelroFenParam(
                routineGroupIdx = routineGroupID.toInt(),
                situation = situation,
                weeks = Weeks(
                    mon = binding.monBtn.isChecked,
                    tue = binding.tueBtn.isChecked,
                    wed = binding.wedBtn.isChecked,
                    thur = binding.thurBtn.isChecked,
                    fri = binding.friBtn.isChecked,
                    sat = binding.satBtn.isChecked,
                    sun = binding.sunBtn.isChecked
                ),
                time = String.format("%02d:%02d", myCalender[HOUR_OF_DAY], myCalender[MINUTE]),
                isAlarmLived = binding.btnSetAlarm.isChecked,
                isMyRoutineGroupLived = true
            )
        )

        // The analytics list starts on Sunday, unlike the Monday-first timer list, and
        // ArrayList.toString turns it into a string such as "[일, 월]".
        if (binding.sunBtn.isChecked) sendMixPanelWeek.add("일")
        if (binding.monBtn.isChecked) sendMixPanelWeek.add("월")
        if (binding.tueBtn.isChecked) sendMixPanelWeek.add("화")
        if (binding.wedBtn.isChecked) sendMixPanelWeek.add("수")
        if (binding.thurBtn.isChecked) sendMixPanelWeek.add("목")
        if (binding.friBtn.isChecked) sendMixPanelWeek.add("금")
        if (binding.satBtn.isChecked) sendMixPanelWeek.add("토")

        var recommendTime = mixpanelDefaultData.data.recommendAlarm.time.split(":").map { it.toInt() }
        var recommendWeeks = mixpanelDefaultData.data.recommendAlarm.weeks
        // True only when all seven day flags and the hour and minute match the recommended alarm.
        // For example, a recommendation of "08:00" on Mon and Wed, saved unchanged, gives "true",
        // while moving the time to 08:05 gives "false".
        var isDefault =
            (recommendWeeks.mon == binding.monBtn.isChecked) && (recommendWeeks.tue == binding.tueBtn.isChecked) && (recommendWeeks.wed == binding.wedBtn.isChecked)
                    && (recommendWeeks.thur == binding.thurBtn.isChecked) && (recommendWeeks.fri == binding.friBtn.isChecked) && (recommendWeeks.sat == binding.satBtn.isChecked)
                    && (recommendWeeks.sun == binding.sunBtn.isChecked) && (recommendTime[0] == myCalender[HOUR_OF_DAY]) && (recommendTime[1] == myCalender[MINUTE])

        var json: JSONObject = JSONObject()
        try {
            json.put("페이지이름", "루틴추가")
            json.put("상품상세유형", "루틴")
            json.put("루틴그룹타이틀", routineGroupName)
            json.put("상황선택", intent.getStringExtra("when"))
            json.put("알림", if(binding.btnSetAlarm.isChecked == true)"on" else "off" )
            json.put("알림요일", sendMixPanelWeek.toString())
            json.put("알림시간", String.format("%02d:%02d", myCalender[HOUR_OF_DAY], myCalender[MINUTE]))
            json.put("디폴트여부", isDefault.toString())
            json.put("플랫폼", "App")
        } catch (exception: JSONException) {
            exception.printStackTrace()
        }
        getMixpanel()?.track("상품추가완료", json)

        // Timer values
        if (myTimerDayWeeks.size != 0 && binding.btnSetAlarm.isChecked) {
            // Add and Start Timers
            val timerUnitMemo = routineGroupID.toInt()
            val timerUnitRequestCode = routineGroupID.toInt()
            for (i in 0 until myTimerDayWeeks.size) {
                // One TimerUnit per chosen weekday, all set to the same hour and minute from
                // myCalender.
                val timerUnit = TimerUnit(
                    myCalender[HOUR_OF_DAY],
                    myCalender[MINUTE],
                    myTimerDayWeeks[i],
                    timerUnitMemo,
                    timerUnitRequestCode,
                    routineGroupName,
                    true
                )

                timerUnits.add(timerUnit)
            }
            // This local val hides the list of the same name declared above; from here on,
            // timerUnits is the grouped TimerUnits object.
            val timerUnits = TimerUnits.of(
                timerUnitMemo,
                timerUnitRequestCode,
                timerUnits,
                Calendar.getInstance()
            )
            ReminderWorker.addAndStartTimer(this, timerUnits) {
                onAddTimerDone()
            }
        } else {
            // Delete Timers
            ReminderWorker.deleteTimers(
                this,
                routineGroupID.toInt(),
                routineGroupID.toInt()
            ) {
                onDeleteTimerDone()
            }
        }
    }

    /**
     * Empty completion callbacks passed to ReminderWorker; nothing runs after a timer add, edit or
     * delete finishes.
     */
    private fun onAddTimerDone() {

    }

    private fun onDeleteTimerDone() {

    }

    private fun onEditTimerDone() {

    }

    private fun onEditDeleteTimerDone() {

    }

    /**
     * Same steps as onSaveAdd but for an existing routine: the request and the timers are keyed by
     * myRoutineGroupIdx, so it must be numeric. The timers are replaced with editAndStartTimer.
     */
    private fun onSaveEdit() {

        val editMyTimerDayWeeks = ArrayList<TimerUnit.DayWeek>()
        val timerUnits = ArrayList<TimerUnit>()
        // EditRoutine wraps the form values together with myRoutineGroupIdx, which names the
        // routine being changed.
        viewModel.input.editAlarm.onNext(
            EditRoutine(
                EditMelroFenParam(
                    situation = situation,
                    weeks = Weeks(
                        mon = binding.monBtn.isChecked, tue = binding.tueBtn.isChecked,
                        wed = binding.wedBtn.isChecked, thur = binding.thurBtn.isChecked,
                        fri = binding.friBtn.isChecked, sat = binding.satBtn.isChecked,
                        sun = binding.sunBtn.isChecked
                    ),
                    time = String.format("%02d:%02d", myCalender[HOUR_OF_DAY], myCalender[MINUTE]),
                    isAlarmLived = binding.btnSetAlarm.isChecked
                ), myRoutineGroupIdx
            )
        )

        if (binding.btnSetAlarm.isChecked) {
            val checks = listOf(
                binding.monBtn.isChecked,
                binding.tueBtn.isChecked,
                binding.wedBtn.isChecked,
                binding.thurBtn.isChecked,
                binding.friBtn.isChecked,
                binding.satBtn.isChecked,
                binding.sunBtn.isChecked
            )
            for (i in 0..6) {
                if (checks[i] == true) {
                    when(i) {
                        0 -> { editMyTimerDayWeeks.add(TimerUnit.DayWeek.Mon) }
                        1 -> { editMyTimerDayWeeks.add(TimerUnit.DayWeek.Tue) }
                        2 -> { editMyTimerDayWeeks.add(TimerUnit.DayWeek.Wen) }
                        3 -> { editMyTimerDayWeeks.add(TimerUnit.DayWeek.Thur) }
                        4 -> { editMyTimerDayWeeks.add(TimerUnit.DayWeek.Fri) }
                        5 -> { editMyTimerDayWeeks.add(TimerUnit.DayWeek.Sat) }
                        6 -> { editMyTimerDayWeeks.add(TimerUnit.DayWeek.Sun) }
                    }
                }
            }
        }

        // Same rule as the add flow: timers are rescheduled only with the alarm on and at least
        // one day chosen, and otherwise the timers under myRoutineGroupIdx are deleted.
        if (editMyTimerDayWeeks.size != 0 && binding.btnSetAlarm.isChecked) {
            // Edit and Start Timers
            val timerUnitMemo = myRoutineGroupIdx.toInt()
            val timerUnitRequestCode = myRoutineGroupIdx.toInt()
            for (i in 0 until editMyTimerDayWeeks.size) {
                val timerUnit = TimerUnit(
                    myCalender[HOUR_OF_DAY],
                    myCalender[MINUTE],
                    editMyTimerDayWeeks[i],
                    timerUnitMemo,
                    timerUnitRequestCode,
                    routineGroupName,
                    true
                )

                timerUnits.add(timerUnit)
            }
            val timerUnits = TimerUnits.of(
                timerUnitMemo,
                timerUnitRequestCode,
                timerUnits,
                Calendar.getInstance()
            )
            ReminderWorker.editAndStartTimer(this, timerUnits) {
                onEditTimerDone()
            }
        } else {
            // Delete Timers
            ReminderWorker.deleteTimers(
                this,
                myRoutineGroupIdx.toInt(),
                myRoutineGroupIdx.toInt()
            ) {
                onEditDeleteTimerDone()
            }
        }

        /* ###########  Add Mixpanel Code  ########## */
        var sendMixPanelWeek = ArrayList<String>()
        if (binding.sunBtn.isChecked) sendMixPanelWeek.add("일")
        if (binding.monBtn.isChecked) sendMixPanelWeek.add("월")
        if (binding.tueBtn.isChecked) sendMixPanelWeek.add("화")
        if (binding.wedBtn.isChecked) sendMixPanelWeek.add("수")
        if (binding.thurBtn.isChecked) sendMixPanelWeek.add("목")
        if (binding.friBtn.isChecked) sendMixPanelWeek.add("금")
        if (binding.satBtn.isChecked) sendMixPanelWeek.add("토")

        // Same fields as the add event except that there is no default flag, since an edit has no
        // recommendation to compare against.
        var json: JSONObject = JSONObject()
        try {
            json.put("페이지이름", "루틴설정")
            json.put("상품상세유형", "루틴")
            json.put("루틴그룹타이틀", routineGroupName)
            json.put("상황선택", intent.getStringExtra("when"))
            json.put("알림", if(binding.btnSetAlarm.isChecked == true)"on" else "off" )
            json.put("알림요일", sendMixPanelWeek.toString())
            json.put("알림시간", String.format("%02d:%02d", myCalender[HOUR_OF_DAY], myCalender[MINUTE]))
            json.put("플랫폼", "App")
        } catch (exception: JSONException) {
            exception.printStackTrace()
        }
        getMixpanel()?.track("상품설정변경 ", json)
    }

    override fun getScreenName(): String {
       // Picks the screen name from whether routineGroupID was given in the intent.
       return if (routineGroupID != "") "루틴알림설정" else "루틴알림변경"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view must be set before anything below reads the binding.
        binding = DataBindingUtil.setContentView(this, LayoutResourceIds.activity_add_routine_alarm)



        val viewModelTag = intent.getStringExtra(ViewModelActivity.EXTRA_VIEWMODEL_HASHCODE)
        // Stops setup when the presenter cannot be restored from the registry tag; no views are
        // bound in that case.
        if (!safeInitViewModel(viewModelTag)) return

        binding.textToggleTitle.text = "\uD83D\uDD14 알림 설정"
        // Both ids are read before rebindInputOutputs, so the save routing and the analytics page
        // names see the values passed by the caller.
        if (intent.hasExtra("routineGroupID")) routineGroupID =
            intent.getStringExtra("routineGroupID") as String
        if (intent.hasExtra("myRoutineGroupIdx")) myRoutineGroupIdx =
            intent.getStringExtra("myRoutineGroupIdx") as String
        binding.btnChangeTime.setOnClickListener(this::handleChangeTimeClick)

        if (intent.hasExtra("when")) {
            binding.textTitle1.text = intent.getStringExtra("when")
            // Maps the shown situation label to the code sent to the server; for example "자기 전에"
            // becomes "beforeSleep", and an unlisted label gives an empty string.
            situation = when (intent.getStringExtra("when")) {
                "일어나자마자" -> "wakeUp"
                "아침 샤워 후" -> "afterShower"
                "출근·등교 후" -> "goToWork"
                "일과를 마치고" -> "finishedWork"
                "자기 전에" -> "beforeSleep"
                "이동 중에" -> "onTheMove"
                "점심 먹고" -> "afterLunch"
                "아무때나" -> "anyTime"
                "지칠 때" -> "exhausted"
                else -> ""
            }
        }


        viewModel.rebindInputOutputs() // bind views

        // The warning and settings button appear when notifications are off for the whole app, or,
        // on API 26 and above, when the routine alarm channel is blocked or does not report as
        // enabled.
        if (!NotificationManagerCompat.from(this)
                .areNotificationsEnabled()
        ) {
            binding.btnAlarmOn.visibility = View.VISIBLE
            binding.textAlert1.text = "⚠️기기 알림이 꺼져있어 알림을 보낼 수 없어요!"
        } else if (!areNotificationsEnabled(this, "__alarm_channel_routine")) {
            binding.btnAlarmOn.visibility = View.VISIBLE
            binding.textAlert1.text = "⚠️기기 알림이 꺼져있어 알림을 보낼 수 없어요!"
        }

    }
}
