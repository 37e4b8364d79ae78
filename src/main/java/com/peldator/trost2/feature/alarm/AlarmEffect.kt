/*
 * Sealed effect type for the alarm view model, where every effect must implement toLog.
 */
package com.peldator.trost2.feature.alarm

import mvi.base.Effect

sealed interface AlarmEffect : Effect {
    override fun toLog()
}
