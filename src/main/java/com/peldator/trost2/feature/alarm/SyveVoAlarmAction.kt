/*
 * Declares the alarm screen's action type, whose one variant carries a needs-update flag.
 */
package com.peldator.trost2.feature.alarm

import mvi.base.Action

interface SyveVoAlarmAction : Action {
    data class SetNeedUpdateAlarm(val needUpdate: Boolean) : SyveVoAlarmAction
}
