/*
 * Posts a single notification naming the sound being played, and tapping it opens the intent from
 * soundPlayerIntentProvider. The constructor registers a low-importance channel on API 26+.
 * changeNotification rebuilds the notification and posts it under NOTIFICATION_ID, so each call
 * replaces the previous entry until clearNotification cancels it.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat

class SoundNotifier(
    private val context: Context,
    private val soundPlayerIntentProvider: () -> Intent
) {

    /**
     * Resolved lazily on first use, in init or in notify or cancel.
     */
    private val notificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Notification channels exist only from API 26 (O). IMPORTANCE_LOW shows notifications on
     * this channel without sound.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW).let {
                notificationManager.createNotificationChannel(it)
            }
        }
    }

    fun buildNotification(text: String): Notification {
        // From API 31 (S) a PendingIntent must declare mutability, so FLAG_IMMUTABLE is added
        // there. FLAG_CANCEL_CURRENT discards a matching earlier PendingIntent so the fresh intent
        // is used.
        val flag = if (Build.VERSION.SDK_INT <  Build.VERSION_CODES.S) {
            PendingIntent.FLAG_CANCEL_CURRENT
        } else {
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        }

        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            soundPlayerIntentProvider.invoke(),
            flag
        )

        return  NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle("트로스트")
            .setContentText("$text 재생중")
            .setSmallIcon(app.res2.DrawableRes2.sound_player_icon)
            .setContentIntent(pendingIntent)
            .setDefaults(0)
            .setVibrate(null)
            .build()
    }

    fun changeNotification(text: String) {
        notificationManager.notify(
            NOTIFICATION_ID,
            buildNotification(text)
        )
    }

    /**
     * Removes only the notification posted under NOTIFICATION_ID.
     */
    fun clearNotification() {
        notificationManager.cancel(NOTIFICATION_ID)
    }

    companion object {
        private const val CHANNEL_ID = "TrostSoundPlayer"
        private const val CHANNEL_NAME = "TrostSoundPlayer"
        const val NOTIFICATION_ID = 422
    }
}
