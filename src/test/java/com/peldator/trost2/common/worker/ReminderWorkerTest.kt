/*
 * Runs ReminderWorker through WorkManager's test driver. runAt enqueues unique work named
 * "reminder", and startWork runs it without waiting for its delay. The test then waits for the
 * notification and for a newly enqueued follow-up entry. FreshWorkManager supplies the manager and
 * Isolation separates state between tests. A routine unit must post no notification across two
 * runs while still rescheduling each time.
 */
package com.peldator.trost2.common.worker

import android.app.NotificationManager
import androidx.work.WorkInfo
import com.peldator.trost2.domain.deeplink.SchemeActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.FreshWorkManager
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil

/** A mission reminder: when its time comes WorkManager runs it; it posts the mission's notification, which opens the chatbot, and schedules the next one. A routine's reminder posts none, run after run. */
@RunWith(RobolectricTestRunner::class)
class ReminderWorkerTest {

    @get:Rule val isolation = Isolation()

    @get:Rule val work = FreshWorkManager()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aDueMissionReminderPostsItsNotificationAndSchedulesTheNext() {
        // The worker runs only for a signed-in session, so one is started first.
        SignedIn.start()
        ReminderWorker.runAt(app, 1, listOf(TimerUnit(8, 30, TimerUnit.DayWeek.Mon, 1, 4, "마음 기록")))
        // single() makes the test fail unless runAt enqueued exactly one reminder.
        val due = work.manager.getWorkInfosForUniqueWork("reminder").get().single()

        // Its delay has passed: the scheduler starts it.
        work.manager.startWork(due.id.toString())

        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The worker completes asynchronously, so the test waits until a notification has been
        // posted.
        idleUntil { manager.size() > 0 }
        val notification = manager.getNotification(40)
        assertEquals("__alarm_channel_general", notification.channelId)
        assertEquals("마음 기록 미션이 왔어요!", shadowOf(notification).contentText.toString())
        // The last saved intent is what a tap on the notification would launch.
        val tap = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals(SchemeActivity::class.java.name, tap.component?.className)
        assertEquals("hctrost://jaldeVelBot", tap.dataString)
        // A second enqueued entry with a different id shows the worker scheduled its next run.
        idleUntil { work.manager.getWorkInfosForUniqueWork("reminder").get().any { it.id != due.id && it.state == WorkInfo.State.ENQUEUED } }
    }

    @Test
    fun aRoutineReminderStaysARoutineReminderRunAfterRun() {
        SignedIn.start()
        ReminderWorker.runAt(app, 21, listOf(TimerUnit(22, 10, TimerUnit.DayWeek.Mon, 21, 21, "아침 마음 챙김", isRoutine = true)))
        repeat(2) {
            // Finished runs stay in the unique work's info list, so only the one still ENQUEUED is
            // picked.
            val due = work.manager.getWorkInfosForUniqueWork("reminder").get().single { it.state == WorkInfo.State.ENQUEUED }
            work.manager.startWork(due.id.toString())
            idleUntil { work.manager.getWorkInfosForUniqueWork("reminder").get().any { it.id != due.id && it.state == WorkInfo.State.ENQUEUED } }
        }
        // After two runs of a routine unit, the manager holds no notification at all.
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager::class.java)).size())
    }
}
