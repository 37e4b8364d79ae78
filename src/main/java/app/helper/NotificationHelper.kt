/*
 * Wraps NotificationManager to post and cancel notifications by tag and id, and sends a
 * Crashlytics report when a posted notification has no text. Each public function casts the
 * context's notification service without a null check. A null context therefore makes the cast
 * throw instead of doing nothing.
 */
package app.helper

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi

/*
 * NotificationManager를 통해 알림을 등록/제거하고
 * 필요한 경우 고정아이디 알림을 함께 삭제해주는 함수 모음
 */

/**
 * 아이디 10인 알림이 없으면 true
 */
@RequiresApi(Build.VERSION_CODES.M)
private fun isNotificationSlotFree(manager: NotificationManager): Boolean {
    // activeNotifications needs API M. Any active notification with id 10, whatever its tag,
    // counts as taking the slot.
    manager.activeNotifications?.forEach {
        if (it.id == 10) return false
    }

    return true
}

/**
 * 유효하지 않은 알림을 로그로 관리
 */
private fun logEmptyMessage(notification: Notification) {
    val text: CharSequence? = notification.extras.getCharSequence(Notification.EXTRA_TEXT)
    if (text == null || text.isEmpty()) {
        CrashLogger.log(notification.toString())
        CrashLogger.logException(IllegalStateException("메시지가 비어있을 수 없습니다."))
    }
}

fun cancelMessageNotification(context: Context?, tag: String, notificationId: Int) {
    val manager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    manager.cancel(tag, notificationId)

    // After the given notification is cancelled, id 15 is cancelled too, but only when no
    // notification with id 10 is still active.
    if (isNotificationSlotFree(manager))
        manager.cancel(15)
}

/**
 * 등록된 모든 알림을 제거
 */
fun cancelAllNotification(context: Context?) {
    val manager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    manager.cancelAll()
}

fun cancelNotification(context: Context?, notificationId: Int) {
    cancelNotification(context, null, notificationId)
}

/**
 * 알림을 제거
 */
fun cancelNotification(context: Context?, tag: String?, notificationId: Int) {
    val manager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    manager.cancel(tag, notificationId)
}

fun notifyNotification(context: Context?, notificationId: Int, notification: Notification
) = notifyNotification(context, notificationId, null, notification)

/**
 * 알림을 등록
 */
fun notifyNotification(context: Context?, notificationId: Int, tag: String?, notification: Notification
) {
    // The text check only logs. A notification with empty text is still posted.
    logEmptyMessage(notification)

    val manager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    manager.notify(tag, notificationId, notification)
}
