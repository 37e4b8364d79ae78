/*
 * Posts notifications that open a given activity intent when tapped. The public overloads split by
 * API level: on 26 and above they build through NotificationSetup.prepare and
 * NotificationHelper.createBuilder with the caller's channel and a platform style, and below 26
 * through NotificationCompat with a fixed channel id. The two convenience overloads wrap the
 * message in a big-text style themselves. Each path replaces a null or empty title with the app
 * name, uses the same small icon, and posts through NotificationManager under notificationId. A
 * dismissal broadcast is attached only by the overloads that take deleteIntent, and only on API 26
 * and above.
 */
package app.common

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.text.TextUtils
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import app.res2.DrawableRes2
import app.res2.StringRes2

class NotificationSender(private val appContext: Context) {
    fun send(
        channel: String?,
        notificationId: Int,
        title: String?,
        message: String?,
        intent: Intent?,
        deleteIntent: Intent?
    ) {
        // On API 26+ every nullable argument except channel and title must be non-null, or !!
        // throws NullPointerException.
        if (Build.VERSION.SDK_INT >= 26) {
            // A null title becomes "" here, which the called overload then replaces with the app
            // name.
            send(
                channel = channel,
                notificationId = notificationId,
                title = title ?: "",
                message = message!!,
                intent = intent!!,
                style = Notification.BigTextStyle().bigText(message),
                deleteIntent = deleteIntent!!
            )
        } else {
            // Below API 26, channel and deleteIntent are not passed on, but message and intent
            // must still be non-null.
            send(
                notificationId = notificationId,
                title = title,
                message = message!!,
                intent = intent!!,
                style = NotificationCompat.BigTextStyle().bigText(message),
            )
        }
    }

    /**
     * Channel, message and intent are non-null here, so no !! checks are needed; below API 26 the
     * channel goes unused.
     */
    fun send(
        channel: String,
        notificationId: Int,
        title: String?,
        message: String,
        intent: Intent
    ) {
        if (Build.VERSION.SDK_INT >= 26) {
            val style = Notification.BigTextStyle().bigText(message)
            send(
                channel = channel,
                notificationId = notificationId,
                title = title,
                message = message,
                intent = intent,
                style = style,
            )
        } else {
            val bigTextStyle: NotificationCompat.BigTextStyle = NotificationCompat.BigTextStyle()
            val style = bigTextStyle.bigText(message)
            send(
                notificationId = notificationId,
                title = title,
                message = message,
                intent = intent,
                style = style,
            )
        }
    }

    @RequiresApi(26)
    fun send(
        channel: String?,
        notificationId: Int,
        title: String,
        message: String,
        intent: Intent,
        style: Notification.Style,
        deleteIntent: Intent
    ) {
        // Request code notificationId with FLAG_UPDATE_CURRENT: equal delete intents for the same
        // id share one PendingIntent, and each call replaces its extras.
        val deletePendingIntent = PendingIntent.getBroadcast(
            appContext,
            notificationId,
            deleteIntent,
            IntentCompat.getPendingIntentFlag(PendingIntent.FLAG_UPDATE_CURRENT),
        )

        var title = title
        if (TextUtils.isEmpty(title)) title = appContext.getString(StringRes2.app_name)
        NotificationSetup.prepare()
        // All notifications join the group "group" and none is its summary; auto-cancel removes
        // each one when it is tapped.
        val builder = NotificationHelper.createBuilder(appContext, channel)
            .setSmallIcon(DrawableRes2.ic_trost_logo_white)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setStyle(style)
            .setGroup("group")
            .setGroupSummary(false)
            .setContentIntent(createContentIntent(appContext, intent))
            .setDeleteIntent(deletePendingIntent)
        val manager =
            appContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        // Posting again with the same notificationId replaces the shown notification; if the
        // service cast yields null, nothing is posted.
        manager?.notify(notificationId, builder.build())
    }

    @RequiresApi(26)
    fun send(
        channel: String,
        notificationId: Int,
        title: String?,
        message: String,
        intent: Intent,
        style: Notification.Style
    ) {
        var title = title
        // isNullOrEmpty covers both null and "", so either case shows the app name.
        if (title.isNullOrEmpty()) title = appContext.getString(StringRes2.app_name)
        NotificationSetup.prepare()
        val builder = NotificationHelper.createBuilder(appContext, channel)
            .setSmallIcon(DrawableRes2.ic_trost_logo_white)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setStyle(style)
            .setGroup("group")
            .setGroupSummary(false)
            .setContentIntent(createContentIntent(appContext, intent))
        val manager =
            appContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        manager?.notify(notificationId, builder.build())
    }

    /**
     * This path runs below API 26 and takes a NotificationCompat style, unlike the platform style
     * that the API 26+ overloads take.
     */
    fun send(
        notificationId: Int,
        title: String?,
        message: String,
        intent: Intent,
        style: NotificationCompat.Style
    ) {
        var title = title
        if (title.isNullOrEmpty()) title = appContext.getString(StringRes2.app_name)
        // The channel id is ignored below API 26, so alerting is set on the notification itself:
        // maximum priority and the default notification sound.
        val builder = NotificationCompat.Builder(appContext, "default_channel_id")
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setSmallIcon(DrawableRes2.ic_trost_logo_white)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setStyle(style)
            .setGroup("group")
            .setGroupSummary(false)
            .setContentIntent(createContentIntent(appContext, intent))
        val manager =
            appContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        manager?.notify(notificationId, builder.build())
    }

    private fun createContentIntent(context: Context, intent: Intent): PendingIntent {
        // The request code is drawn from 0 to 9999, so equal intents from separate notifications
        // usually get separate PendingIntents; FLAG_ONE_SHOT lets each one fire once.
        return PendingIntent.getActivity(
            context,
            (Math.random() * 10000).toInt(),
            intent,
            IntentCompat.getPendingIntentFlag(PendingIntent.FLAG_ONE_SHOT),
        )
    }
}
