/*
 * Declares the settings repository, badge store and intent route that notification code depends
 * on.
 */
package notification2

import app.badge.BadgeStatusStore
import app.screen.IntentRoute
import notification.NotificationSettingRepository

interface NotificationDependencies {

    val notificationSettingRepository: NotificationSettingRepository

    val alarmRepository: BadgeStatusStore

    val schemePendingNavigator: IntentRoute
}
