/*
 * Turns incoming push bundles into app actions, based on their "type" string. onMessageReceive
 * shows an energy toast for energyEarned deeplinks, cancels notification 1 and signals a ready
 * status for "finishRTC", and passes every other type to showNotification. showNotification skips
 * the notification while the app is visible with the chat room on top for the same counseling
 * room. Otherwise it builds a notification that opens SchemeActivity with a deeplink made from the
 * type, and posts it only when counseling alarms are enabled.
 */
package notification2

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import app.di.AppDependencies
import app.helper.AppUtils
import app.helper.CrashLogger
import app.helper.cancelNotification
import app.helper.notifyNotification
import com.peldator.trost2.AppColors as ColorResources
import com.peldator.trost2.DrawableResources
import com.peldator.trost2.TrostApplication
import com.peldator.trost2.domain.deeplink.SchemeActivity
import energy.toast.EnergyToast
import events.Status
import events.StatusEvent

class NotificationHandler {

    /**
     * Records the whole bundle and an exception when the bundle has no "type" entry.
     */
    private fun logMissingType(extras: Bundle) {
        if (extras.get("type") == null) {
            CrashLogger.log(extras.toString())
            CrashLogger.logException(IllegalStateException("Type must not null in Notification"))
        }
    }

    private fun cancelRtcNotification(mContext: Context) {
        // Notification id 1 is cancelled, then the Ready status is published.
        cancelNotification(mContext, 1)
        StatusEvent.done(Status.Ready())
    }

    private fun showNotification(mContext: Context, data: Bundle) {
        val setting = AppDependencies.setting
        var isChatOn = false
        // Both sides being null also counts as the same room.
        val isSameRoom = data.getString("counselingNo") == setting.currentRoomNum

        // Suppression needs all three conditions: app visible, chat room activity on top and
        // matching room number.
        if (TrostApplication.isVisible && mContext.isChatRoomOnTop() && isSameRoom) {
            isChatOn = true
        }

        if (!isChatOn) {
            val intent = Intent(mContext, SchemeActivity::class.java)

            if (data.getString("type")!!.startsWith("hctrost")) {
                intent.data = data.getString("type")?.toUri()
            } else {
                intent.data = "hctrost://${data.getString("type")}".toUri()
            }

            if (data.getString("alarmID") != null) {
                intent.putExtra("alarmID", data.getString("alarmID"))
            }

            intent.putExtra("fromPush", true)

            // Reuses an existing SchemeActivity instance instead of stacking a new one.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            AppUtils.debug(data.toString())

            val title = SpannableString(data.getString("title"))
            title.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val content = data.getString("body") ?: ""
            val builder = NotificationCompat.Builder(mContext, "__alarm_channel_general").apply {
                setTicker(data.getString("name"))
                setContentTitle(title)
                setSmallIcon(DrawableResources.ic_launcher)
                setColor(ContextCompat.getColor(mContext, ColorResources.trost_yellow))
                setCategory("msg")
                setGroup("com.peldator.trost2.CHAT_MESSAGE")
                setAutoCancel(true)
                // A non-numeric badge value throws NumberFormatException; a missing one gives 0.
                setNumber(data.getString("badge")?.toInt() ?: 0)
                setPriority(NotificationCompat.PRIORITY_MAX)
                setContentText(content)
                setStyle(NotificationCompat.BigTextStyle().bigText(content))

                if (setting.alarmCounseling) {
                    // Pattern: no delay, then 500 ms of vibration.
                    setVibrate(longArrayOf(0, 500))
                    setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                }
            }

            val counselingNo = data.getString("counselingNo")
            // Android 12 and later require a mutability flag on PendingIntents;
            // FLAG_UPDATE_CURRENT replaces the extras of a matching existing intent.
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    mContext,
                    counselingNo.toNotificationId(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    mContext,
                    counselingNo.toNotificationId(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            builder.setContentIntent(pendingIntent)

            // Posted with id 10 and the room number as tag, so a new message replaces the previous
            // one for the same room while other rooms keep their own.
            val tag = data.getString("counselingNo")
            val manager = NotificationManagerCompat.from(mContext)

            if (setting.alarmCounseling) {
                val notification = builder.build()
                notifyNotification(mContext, 10, tag, notification)
            }
        }
    }

    /**
     * Request code from the room number, for example "7" becomes 7000 and null becomes 0;
     * non-numeric text throws.
     */
    private fun String?.toNotificationId() = (this?.toInt() ?: 0) * 1000

    private fun Context.isChatRoomOnTop() = AppUtils.isTopActivity(this, "ChatRoomActivity")


    fun onMessageReceive(mContext: Context, bundle: Bundle) {
        if (bundle.get("type") != null) {
            when {
                //************ Alarm ************
                bundle.isEmpty.not() -> {
                    val type = bundle.getString("type")
                    when {
                        // energyEarned deeplink carries "basic" and "bonus" query parameters
                        type?.contains("energyEarned") == true -> {
                            // For example "...energyEarned?basic=10&bonus=5" shows a toast with 10
                            // and 5. Without "basic" nothing is shown, and a missing bonus is
                            // passed as null.
                            Uri.parse(type)?.let { uri ->
                                val basic = uri.getQueryParameter("basic")
                                val bonus = uri.getQueryParameter("bonus")
                                if (basic != null) {
                                    EnergyToast.showEnergyToast(basic.toInt(), bonus?.toInt())
                                }
                            }
                        }
                        type == "finishRTC" -> {
                            cancelRtcNotification(mContext)
                        }
                        else -> showNotification(mContext, bundle)
                    }
                }
            }
            // Runs after every dispatched type, including the toast and RTC cases.
            logMissingType(bundle)
        }
        //************ Alarm End ************
    }

    companion object
}
