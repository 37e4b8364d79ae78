/*
 * Holds the single community push flag read from notification settings.
 */
package notification

data class NotificationSetting(val isAllowDaltaVia: Boolean)
