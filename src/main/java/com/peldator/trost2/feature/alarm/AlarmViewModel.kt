/*
 * Alarm view model that writes the need-update flag straight into the badge status store, with no
 * state of its own.
 */
package com.peldator.trost2.feature.alarm

import app.badge.BadgeStatusStore
import mvi.base.BaseViewModel
import mvi.base.Effect

internal class AlarmViewModel(
    private val alarmRepository: BadgeStatusStore
) : BaseViewModel<AlarmEffect>() {

    /**
     * Returning null means no default exception is turned into an alarm effect.
     */
    override fun mapDefaultExceptionToEffect(effect: Effect.DefaultException): AlarmEffect? {
        return null
    }

    fun setNeedUpdateAlarm(needUpdate: Boolean) {
        alarmRepository.setNeedAlarmUpdate(needUpdate)
    }
}
