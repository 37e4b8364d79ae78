/*
 * Creates a Notification.Builder bound to the given context and notification channel id.
 */
package app.common;

import android.app.Notification;
import android.content.Context;

public final class NotificationHelper {
    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }
}
