/*
 * Routes each incoming alarm action to the view model; the only action handled,
 * SetNeedUpdateAlarm, forwards its flag to setNeedUpdateAlarm.
 */
package com.peldator.trost2.feature.alarm

import mvi.base.BaseActionDispatcher

internal class AlarmActionHandler(private val viewModel: AlarmViewModel) : BaseActionDispatcher<SyveVoAlarmAction>(viewModel) {

    override fun dispatchAction(action: SyveVoAlarmAction) {
        when (action) {
            is SyveVoAlarmAction.SetNeedUpdateAlarm -> viewModel.setNeedUpdateAlarm(action.needUpdate)
        }
    }
}
