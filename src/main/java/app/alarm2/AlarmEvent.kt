/*
 * Defines the closed set of alarm actions, so a `when` over them can be exhaustive.
 */
package app.alarm2

import mvi.base.Action

sealed interface AlarmEvent : Action {
    data object RequestBadgeUpdateAlarm : AlarmEvent
    data class SetNeedUpdateAlarm(
        val needUpdate: Boolean,
    ) : AlarmEvent
}
