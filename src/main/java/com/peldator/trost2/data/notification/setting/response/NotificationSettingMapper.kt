/*
 * Turns the response flags into a domain NotificationSetting, taking the caller's default value
 * wherever the response gave null.
 */
package com.peldator.trost2.data.notification.setting.response

import notification.NotificationSetting

fun GetNotificationSettingResponse.NotificationSettingData.toDomain(
    default: NotificationSetting
): NotificationSetting {
    return NotificationSetting(
        this.isAllowDaltaVia ?: default.isAllowDaltaVia
    )
}
