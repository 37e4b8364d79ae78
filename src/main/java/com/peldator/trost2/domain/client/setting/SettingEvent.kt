/*
 * One-off effects for the settings screen: a synced notification setting, a failed push update,
 * and a toggle's new checked state.
 */
package com.peldator.trost2.domain.client.setting

import mvi.base.Effect
import notification.NotificationSetting

sealed interface SettingEvent: Effect {
    data class SuccessSyncPushToggle(val notificationSetting: NotificationSetting) : SettingEvent
    data object UpdatePushToggleFailed : SettingEvent
    data class UpdateDaltaViaToggle(val isChecked: Boolean) : SettingEvent

}
