package notification2

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import app.di.AppDependencies
import com.google.firebase.messaging.RemoteMessage
import com.peldator.trost2.domain.deeplink.SchemeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Isolation
import testsupport.SignedIn

/** A push message becomes a notification whose tap opens its deep link in SchemeActivity. */
@RunWith(RobolectricTestRunner::class)
class PushMessagingServiceTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun pushBecomesANotificationOpeningItsLink() {
        server.StandInServer.start()
        SignedIn.start()
        AppDependencies.setting.alarmCounseling = true
        val controller = Robolectric.buildService(PushMessagingService::class.java).create()
        val data = Bundle().apply {
            putString("type", "myCounseling"); putString("title", "상담 알림"); putString("body", "상담사가 답장을 보냈어요.")
            putString("counselingNo", "12"); putString("alarmID", "11")
        }

        controller.get().onMessageReceived(RemoteMessage(data))

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).getNotification("12", 10)
        assertEquals("상담사가 답장을 보냈어요.", shadowOf(notification).contentText.toString())
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SchemeActivity::class.java.name, tap.component?.className)
        assertEquals("hctrost://myCounseling", tap.dataString)
        assertEquals("11", tap.getStringExtra("alarmID"))
        assertTrue(tap.getBooleanExtra("fromPush", false))
        controller.destroy()
    }
}
