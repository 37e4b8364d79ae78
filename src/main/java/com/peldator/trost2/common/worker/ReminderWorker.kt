/*
 * Schedules mission reminders as one self-renewing WorkManager job and keeps the timer list in
 * Realm as MissionTimer rows. Activity-side calls (add, edit, sync) write rows in async Realm
 * transactions. On success they reopen Realm on the UI thread, reload every stored timer as
 * TimerUnit values and pass them to runAt. runAt takes the first entry of TimerUnits.of(...),
 * works out the delay to its next weekday and time, and enqueues the unique "reminder" work with
 * REPLACE. When that work runs, doWork may post a notification, deserializes the same timer list
 * from its input data and calls runAt again, which keeps the chain going. Each operation opens its
 * own Realm instance and closes it in its success path.
 */
package com.peldator.trost2.common.worker

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.alarm3.AlarmScheduler
import app.di.AppDependencies
import app.helper.notifyNotification
import alarm.dialog.MissionTimer
import com.peldator.trost2.DrawableResources
import com.peldator.trost2.domain.deeplink.SchemeActivity
import kotlinx.coroutines.coroutineScope
import io.realm.Realm
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId

class ReminderWorker(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result = coroutineScope {
        // Falls back to -1 when the key is absent or does not hold an Int.
        val missionId = inputData.getInt("missionId", -1)
        val missionTitle = inputData.getString("missionTitle") ?: ""
        val times: Array<String>? = inputData.getStringArray("times")
        val isRoutine: Boolean = inputData.getBoolean("isRoutine", false)
        // Each serialized entry starts with the alarm id, before the {!@#} separator, and limit =
        // 0 means the split has no limit. runAt only enqueues with a non-empty array, so first()
        // always finds an entry. When times is missing, the id falls back to an empty string.
        val alarmId = times?.first()?.split("{!@#}", limit = 0)?.get(0) ?: ""
        val intent = createIntent(applicationContext, alarmId, isRoutine)
        val pendingIntent = createPendingIntent(applicationContext, intent)
        AppDependencies.setting

        // Routine reminders post nothing here. Only non-routine missions get a heads-up
        // notification on the general alarm channel before rescheduling.
        if (!isRoutine) {
                val notification = NotificationCompat
                    .Builder(
                        applicationContext,
                        "__alarm_channel_general"
                    )
                    .setContentText("$missionTitle 미션이 왔어요!")
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_HIGH) // Oreo 버전 이하는 이거로 헤드업 가능
                    .setSmallIcon(DrawableResources.ic_launcher)
                    .setAutoCancel(true)
                    .build()
                notifyNotification(
                        applicationContext,
                        40,
                        notification
                    )
        }

        // Turns the serialized entries back into TimerUnit values. If the input had no times, the
        // list is null, and runAt then cancels the unique work, which ends the chain.
        val timeUnits = times?.let { it ->
            it.map {
                TimerUnit.toDeserialize(it)
            }
        }

        // Each run schedules the next occurrence from the same list, so reminders continue as a
        // chain under the single unique name.
        ReminderWorker.Companion.runAt(applicationContext, missionId, timeUnits)
        Result.success()
    }

    /**
     * Picks the deep link from the routine flag. Both variants target SchemeActivity, so only the
     * URI data differs between them.
     */
    private fun createIntent(context: Context, notificationId: String, isRoutine: Boolean): Intent {
        val deepLink: Uri
        val intent =
            if(isRoutine) {
                deepLink = Uri.parse("hctrost://routine")
                Intent(context, SchemeActivity::class.java).also {
                    it.setData(deepLink)
                }
            }
            else {
                deepLink = Uri.parse("hctrost://jaldeVelBot")
                Intent(context, SchemeActivity::class.java).also {
                    it.setData(deepLink)
                }
            }
        return intent
    }

    /**
     * Wraps the intent with SchemeActivity's parent stack, so Back from the opened screen leads to
     * its parents. Both deep links share request code 0, so FLAG_UPDATE_CURRENT lets the newest
     * intent's data overwrite an existing pending intent. From Android 12 (S) a mutability flag is
     * mandatory, hence FLAG_IMMUTABLE on that branch. The result is nullable because
     * TaskStackBuilder.getPendingIntent can return null.
     */
    private fun createPendingIntent(
        context: Context,
        intent: Intent
    ): PendingIntent? {
        val pendingIntent =
            TaskStackBuilder.create(context).let {
                it.addParentStack(SchemeActivity::class.java)
                it.addNextIntent(intent)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    it.getPendingIntent(
                        0, PendingIntent.FLAG_IMMUTABLE.or(PendingIntent.FLAG_UPDATE_CURRENT.or(PendingIntent.FLAG_UPDATE_CURRENT))
                    )
                }
                else {
                    it.getPendingIntent(
                        0, PendingIntent.FLAG_UPDATE_CURRENT)
                }
            }
        return pendingIntent
    }

    companion object: AlarmScheduler {
        /**
         * Every reminder shares this one unique work name, so with REPLACE at most one reminder
         * job is pending at a time.
         */
        private const val uniqueJobName = "reminder"
        private const val TAG = "ReminderWorker"

        /**
         * Schedules the next reminder for the given timers; null or empty input cancels any
         * pending job instead. The first entry of TimerUnits.of(...) is the one scheduled and
         * supplies the title, mission id and routine flag. The full list travels along so the
         * worker can reschedule from it.
         */
        override fun runAt(
            context: Context,
            missionId: Int,
            times: List<TimerUnit>?
        ) {
            Log.d(TAG, "start ReminderWorker")
            if(times.isNullOrEmpty()) {
                Log.d(TAG, "times is empty.")
                cancel(context)
                return
            }

            val today = Calendar.getInstance(TimeZone.getDefault())
            val timerUnits = TimerUnits.of(missionId, 0, times, today)
            val nowTimerUnit = timerUnits.first()
            val nextTarget = getNextDayWeek(nowTimerUnit)
            val beforeRunAt = getLeftSecondsUntilNext(today, nextTarget)
            // Serialized so the list fits into WorkManager Data as a String array. doWork reverses
            // this with TimerUnit.toDeserialize.
            val timersStr =
                times.map {
                    it.toSerialize()
                }.toTypedArray()

            Log.d(TAG, times.joinToString { it.beautifyString() })
            // Used for logging only; for example, 3725 seconds prints as 1 hour 2 min 5 sec.
            val hours = beforeRunAt / 3600
            val minutes = (beforeRunAt % 3600) / 60
            val seconds = beforeRunAt % 60
            Log.d(TAG, "LeftTime is $hours hour $minutes min $seconds sec")

            // The key names here must match the ones doWork reads from inputData.
            val reminderTask =
                OneTimeWorkRequestBuilder<ReminderWorker>()
                    .setInitialDelay(beforeRunAt, TimeUnit.SECONDS)
                    .setInputData(workDataOf(
                        Pair("missionTitle", nowTimerUnit.title),
                        Pair("times", timersStr),
                        Pair("missionId", nowTimerUnit.missionId),
                        Pair("isRoutine", nowTimerUnit.isRoutine)
                    ))
                    .build()
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    // 3. 작업에 대한 고유 이름 지정. 즉, 해당 이름에 해당하는 작업이
                    // 존재하면 해당 작업을 수행하는 방식을 주어진 정책에 따라 진행한다.
                    uniqueJobName,
                    // 4. 같은 이름의 작업이 있을 경우의 처리 정책
                    ExistingWorkPolicy.REPLACE,
                    // 5. enqueue 할 작업
                    reminderTask
                )
        }

        /**
         * Inserts one MissionTimer row per unit in a background transaction. On success it closes
         * that Realm, reloads every stored timer on the UI thread and reschedules from the whole
         * set, not only this mission's units. runOnUiThread puts the Realm on the main Looper
         * thread, which executeTransactionAsync needs in order to deliver OnSuccess.
         */
        override fun addAndStartTimer(
            context: Activity,
            times: TimerUnits,
            callback: () -> Unit
        ) {
            context.runOnUiThread{
                Realm.getDefaultInstance().also { realm ->
                    realm.executeTransactionAsync({ realmTemp ->
                        times.timeUnits.forEach {
                            realmTemp.createObject(MissionTimer::class.java).apply {
                                this.hour = it.hour
                                this.min = it.min
                                this.alarmId = it.alarmId
                                this.missionId = it.missionId
                                this.dayOfWeek = it.dayWeek.ko
                                this.title = it.title
                                this.isRoutine = it.isRoutine
                            }
                        }
                    }, Realm.Transaction.OnSuccess {
                        // This instance is closed only on success. loadTimerUnits receives a fresh
                        // instance and closes it itself.
                        realm.close()
                        context.runOnUiThread {
                            loadTimerUnits(Realm.getDefaultInstance()) {
                                runAt(context, times.missionId, it)
                                callback()
                            }
                        }
                    })
                }
            }
        }

        /**
         * Works like addAndStartTimer, but first removes the rows that match both the mission id
         * and the alarm id. The edited units therefore replace the old ones instead of being added
         * beside them.
         */
        override fun editAndStartTimer(
            context: Activity,
            times: TimerUnits,
            callback: () -> Unit
        ) {
            deleteTimers(context, times.missionId, times.alarmId) {
                context.runOnUiThread {
                    Realm.getDefaultInstance().also { realm ->
                        realm.executeTransactionAsync({ realmTemp ->
                            times.timeUnits.forEach {
                                realmTemp.createObject(MissionTimer::class.java).apply {
                                    this.hour = it.hour
                                    this.min = it.min
                                    this.alarmId = it.alarmId
                                    this.missionId = it.missionId
                                    this.dayOfWeek = it.dayWeek.ko
                                    this.title = it.title
                                    this.isRoutine = it.isRoutine
                                }
                            }
                        }, Realm.Transaction.OnSuccess {
                            realm.close()
                            context.runOnUiThread {
                                loadTimerUnits(Realm.getDefaultInstance()) {
                                    runAt(context, times.missionId, it)
                                    callback()
                                }
                            }
                        })
                    }
                }
            }
        }

        /**
         * Deletes the rows that match both ids in a background transaction and skips the delete
         * when nothing matches. Unlike the other writers, it opens Realm on the calling thread,
         * which must have a Looper for OnSuccess to run.
         */
        override fun deleteTimers(
            context: Activity,
            missionId: Int,
            alarmId: Int,
            callback: () -> Unit
        ) {
            Realm.getDefaultInstance().also { realm ->
                realm.executeTransactionAsync({ realmTemp ->
                    val query =
                        realmTemp.where(MissionTimer::class.java).equalTo("missionId", missionId).equalTo(
                            "alarmId",
                            alarmId
                        ).findAll()
                    if (query.isNotEmpty()) query.deleteAllFromRealm()
                }, Realm.Transaction.OnSuccess {
                    realm.close()
                    callback()
                })
            }
        }

        /**
         * Cancels the pending job before deleting. It then removes every row of the mission in a
         * blocking transaction on the UI thread, so callback runs only after the rows are gone.
         * Timers of other missions stay stored but are not rescheduled here.
         */
        override fun deleteTotalTimer(
            context: Activity,
            missionId: Int,
            callback: () -> Unit
        ) {
            cancel(context)
            // 삭제를 동기 처리
            context.runOnUiThread {
                Realm.getDefaultInstance().also {
                    it.beginTransaction()
                    it.where(MissionTimer::class.java).equalTo("missionId", missionId).findAll().deleteAllFromRealm()
                    it.commitTransaction()
                    it.close()
                    callback()
                }
            }
        }

        /**
         * Cancels by unique name, so the pending reminder is dropped whichever mission it belongs
         * to.
         */
        override fun cancel(context: Context) {
            Log.d(TAG, "RemindWorker is canceled.")
            WorkManager
                .getInstance(context)
                .cancelUniqueWork(uniqueJobName)
        }

        /**
         * Replaces the whole store with the given serialized sets. It cancels the job, deletes
         * every MissionTimer row, splits each string into entries, converts and saves them, then
         * reloads and reschedules with mission id 0. context must be an Activity, or the cast
         * fails.
         */
        override fun syncAlarms(
            context: Context,
            times: List<String>
        ) {
            cancel(context)
            (context as Activity).runOnUiThread {
                Realm.getDefaultInstance().also { realm ->
                    realm.executeTransactionAsync({ t ->
                        t.where(MissionTimer::class.java).findAll().deleteAllFromRealm()
                    }, Realm.Transaction.OnSuccess {
                        realm.close()
                        times.map {
                            TimerUnit.splitTimerUnitSet(it)
                        }.flatten()
                            .map {
                                TimerUnit.from(it)
                            }.also { timerUnits ->
                                saveTimers(timerUnits) {
                                    (context as Activity).runOnUiThread {
                                        loadTimerUnits(Realm.getDefaultInstance()) {
                                            runAt(context, 0, it)
                                        }
                                    }
                                }
                            }
                    })
                }
            }
        }

        // 저장된 타이머를 모두 읽어 callback에 넘기고 Realm을 닫는다. 이미 닫힌 Realm이면 아무것도 하지 않는다.
        private fun loadTimerUnits(mRealm: Realm, callback: (List<TimerUnit>) -> Unit) {
            if (!mRealm.isClosed) {
                callback(
                    mRealm.where(MissionTimer::class.java).findAll().map {
                        TimerUnit.fromMissionTimer(it)
                    }.toList()
                )
                // Closed after the callback. The rows were already mapped into TimerUnit values
                // before the callback ran, so the callback works on plain values rather than live
                // Realm rows.
                mRealm.close()
            }
        }

        /**
         * Inserts the units in a background transaction and calls back after the commit.
         * syncAlarms then reloads them from Realm.
         */
        private fun saveTimers(units: List<TimerUnit>, callback: () -> Unit) {
            Realm.getDefaultInstance().also { realm ->
                realm.executeTransactionAsync({ realmTemp ->
                    units.forEach {
                        realmTemp.createObject(MissionTimer::class.java).apply {
                            this.hour = it.hour
                            this.min = it.min
                            this.alarmId = it.alarmId
                            this.missionId = it.missionId
                            this.dayOfWeek = it.dayWeek.ko
                            this.title = it.title
                            this.isRoutine = it.isRoutine
                        }
                    }
                }, Realm.Transaction.OnSuccess {
                    realm.close()
                    callback()
                })
            }
        }

        /**
         * 타이머의 요일과 시각에 해당하는 다음 알람 시점의 Calendar를 반환한다.
         */
        fun getNextDayWeek(timer: TimerUnit): Calendar {
            val hour = timer.hour
            val min = timer.min
            val dayIndex = timer.dayWeek.index

            val target = dayIndex
            var diff = 0

            val today = Calendar.getInstance()
            // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so dayWeek.index must use the same
            // numbering for these comparisons.
            val current = today.get(Calendar.DAY_OF_WEEK)
            if (current < target) {  // ex) MON(2) < THU(5)
                diff = target - current // 3
            } else if (current > target) { // ex) MON(2) > SUN(1)
                // Wraps into next week; for example, from SAT(7) to MON(2) gives 7 - 7 + 2 = 2
                // days.
                diff = 7 - current + target
            } else { // == 일 경우
                val checkCalendar = Calendar.getInstance()
                checkCalendar.set(Calendar.HOUR_OF_DAY, hour) // 시간 설정
                checkCalendar.set(Calendar.MINUTE, min) // 분 설정
                checkCalendar.set(Calendar.SECOND, 0)
                checkCalendar.set(Calendar.MILLISECOND, 0)

                // ex) 오늘 알람시간이 13시, 현재시간이 12시 && 맨 마지막에 현재시간보다 지나면 7일 더함
                if (checkCalendar.after(today)) {
                    diff = 0
                } else {
                    diff = 7
                }
            }

            // Mutates and returns today itself. add(DATE) rolls across month and year ends, so Dec
            // 30 plus 3 days becomes Jan 2.
            val nextDate = today.apply {
                set(Calendar.HOUR_OF_DAY, hour) // 시간 설정
                set(Calendar.MINUTE, min) // 분 설정
                add(Calendar.DATE, diff) // 다음 알람 날짜 설정
            }
            return nextDate
        }

        /**
         * Returns the whole seconds from now until nextCal, and a target in the past gives a
         * negative value. From Oreo on, it measures against LocalDateTime.now() in the default
         * zone rather than against current. The two sides line up because getNextDayWeek builds
         * nextCal with the default zone.
         */
        fun getLeftSecondsUntilNext(current: Calendar, nextCal: Calendar): Long {
            val leftSec: Long
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val targetZoneId = nextCal.timeZone.toZoneId()
                val nextTarget = LocalDateTime.ofInstant(nextCal.toInstant(), targetZoneId)
                val duration = Duration.between(LocalDateTime.now(), nextTarget)
                Log.d(TAG, "nextTarget is ${nextTarget.year}.${nextTarget.month}.${nextTarget.dayOfMonth} ${nextTarget.hour}:${nextTarget.minute} ${nextTarget.dayOfWeek}")
                leftSec = duration.seconds
            } else {
                // Before Oreo, it uses the millisecond gap from current, and integer division
                // truncates it toward zero; for example, 90,500 ms gives 90.
                leftSec = (nextCal.timeInMillis - current.timeInMillis) / 1000
            }
            return leftSec
        }
    }
}
