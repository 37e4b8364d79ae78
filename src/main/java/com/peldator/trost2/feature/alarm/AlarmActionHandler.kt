package com.peldator.trost2.feature.alarm

import mvi.base.BaseActionDispatcher

internal class AlarmActionHandler(private val viewModel: AlarmViewModel) : BaseActionDispatcher<AlarmAction>(viewModel) {

    /**
     * UpdateAlarm only forwards its needUpdate flag to the view model.
     */
    override fun dispatchAction(action: AlarmAction) {
        when (action) {
            is AlarmAction.UpdateAlarm -> viewModel.setNeedUpdateAlarm(action.needUpdate)
        }
    }
}
