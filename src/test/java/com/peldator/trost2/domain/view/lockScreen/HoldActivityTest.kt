package com.peldator.trost2.domain.view.lockScreen

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Intent
import android.view.View
import app.di.AppDependencies
import com.peldator.trost2.R
import com.peldator.trost2.domain.setting.SupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import testsupport.Isolation
import testsupport.SignedIn

/** The app lock: a wrong PIN keeps the screen locked, the stored PIN opens it; any screen shows it when the app comes back to the front. */
@RunWith(RobolectricTestRunner::class)
class HoldActivityTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun onlyTheStoredPinUnlocks() {
        server.StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.appHold = true
        AppDependencies.setting.appPw = "1234"
        val intent = Intent(RuntimeEnvironment.getApplication(), HoldActivity::class.java).putExtra("hold", "enter")
        val activity = isolation.start(HoldActivity::class.java, intent)
        fun type(vararg keys: Int) = keys.forEach { activity.findViewById<View>(it).performClick() }

        type(R.id.hold_num_1, R.id.hold_num_2, R.id.hold_num_3, R.id.hold_num_9)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)

        type(R.id.hold_num_1, R.id.hold_num_2, R.id.hold_num_3, R.id.hold_num_4)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aScreenShowsTheLockWhenTheAppComesBackToTheFront() {
        server.StandInServer.start()
        SignedIn.startWithBotSocket()
        AppDependencies.setting.apply { appHold = true; status = "client" }
        val app = RuntimeEnvironment.getApplication()
        val processes = shadowOf(app.getSystemService(ActivityManager::class.java))
        fun appIs(importance: Int) = processes.setProcesses(listOf(RunningAppProcessInfo(app.applicationInfo.processName, android.os.Process.myPid(), null).also { it.importance = importance }))
        val controller = Robolectric.buildActivity(SupportActivity::class.java).setup()
        appIs(RunningAppProcessInfo.IMPORTANCE_CACHED)
        controller.pause().stop()
        appIs(RunningAppProcessInfo.IMPORTANCE_FOREGROUND)

        controller.restart().resume()

        val lock = shadowOf(controller.get()).nextStartedActivity
        assertEquals(HoldActivity::class.java.name, lock.component?.className)
        assertEquals("enter", lock.getStringExtra("hold"))
        controller.pause().stop().destroy()
    }
}
