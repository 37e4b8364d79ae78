/*
 * Feeds RemoteMessage objects built from Bundles straight into a PushMessagingService created
 * through Robolectric's service controller. StandInServer and SignedIn are started first. The
 * first test reads the posted notification through the shadow NotificationManager and unwraps its
 * PendingIntent to check the deep link and extras. The second opens an activity and polls its
 * window manager until the energy toast view appears and unfolds. Each controller is destroyed at
 * the end so the service does not outlive the test.
 */
package notification2

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.di.AppDependencies
import com.google.firebase.messaging.RemoteMessage
import com.peldator.trost2.R
import com.peldator.trost2.feature.mental.therapy.medicine.MentalTherapyMedicineActivity
import energy.toast.EnergyToast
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import testsupport.Isolation
import testsupport.SignedIn
import testsupport.idleUntil
import java.time.Duration

/** A push message becomes a notification whose tap opens its deep link in SchemeActivity; an energy push shows the energy toast. */
@RunWith(RobolectricTestRunner::class)
class PushMessagingServiceTest {

    @get:Rule val isolation = Isolation()

    @Test
    fun pushBecomesANotificationOpeningItsLink() {
        server.StandInServer.start()
        SignedIn.start()
        // The myCounseling push is exercised with counseling alarms switched on.
        AppDependencies.setting.alarmCounseling = true
        val controller = Robolectric.buildService(PushMessagingService::class.java).create()
        val data = Bundle().apply {
            putString("type", "myCounseling"); putString("title", "상담 알림"); putString("body", "상담사가 답장을 보냈어요.")
            // counselingNo is expected to become the notification tag, while alarmID travels on as
            // an intent extra.
            putString("counselingNo", "12"); putString("alarmID", "11")
        }

        controller.get().onMessageReceived(RemoteMessage(data))

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification is looked up by tag 12, which matches counselingNo, and id 10.
        val notification = shadowOf(manager).getNotification("12", 10)
        assertEquals("상담사가 답장을 보냈어요.", shadowOf(notification).contentText.toString())
        // savedIntent is the Intent wrapped in the PendingIntent, so its component and extras can
        // be checked without launching anything.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SchemeActivity::class.java.name, tap.component?.className)
        // The push type becomes the host of the hctrost link.
        assertEquals("hctrost://myCounseling", tap.dataString)
        assertEquals("11", tap.getStringExtra("alarmID"))
        // fromPush defaults to false here, so reading true proves the service set it.
        assertTrue(tap.getBooleanExtra("fromPush", false))
        controller.destroy()
    }

    @Test
    fun anEnergyPushShowsTheEnergyToast() {
        server.StandInServer.start()
        SignedIn.start()
        // The app is open on a screen; the toast shows over it.
        val screen = isolation.start(MentalTherapyMedicineActivity::class.java)
        val controller = Robolectric.buildService(PushMessagingService::class.java).create()
        try {
            // Here the type is itself a full energyEarned link, and its basic value, 10, is the
            // count the toast is expected to show.
            controller.get().onMessageReceived(RemoteMessage(Bundle().apply { putString("type", "hctrost://energyEarned?basic=10&bonus=5") }))

            var text: TextView? = null
            // Scans every view attached to the activity's window manager for tv_energy and keeps
            // the first match in text for the next poll.
            idleUntil { Shadow.extract<ShadowWindowManagerImpl>(screen.windowManager).views.firstNotNullOfOrNull { it.findViewById<TextView>(R.id.tv_energy) }.also { text = it } != null }
            // It slides in folded, then unfolds its text.
            idleUntil(Duration.ofMillis(50)) { (text!!.parent.parent as View).translationY > 0 && text!!.visibility == View.VISIBLE }
            assertEquals("에너지 10개 적립!", text!!.text.toString())
        } finally {
            // Clearing EnergyToast.disposeBag drops the toast's remaining subscriptions so they do
            // not run into the next test.
            EnergyToast.disposeBag.clear()
            controller.destroy()
        }
    }
}
