/*
 * Routes each AlarmEvent to one AlarmViewModel call. RequestBadgeUpdateAlarm calls
 * requestGarnoTix, and SetNeedUpdateAlarm passes its needUpdate flag to setNeedUpdateAlarm.
 */
package app.alarm2

import mvi.base.BaseActionDispatcher

/**
 * Alarm2/MainActionDispatcher
 *
 * 이 파일은 "메인 Action 만 실행" 🙋‍♀️
 */
class MainActionDispatcher(
    private val mainViewModel: AlarmViewModel
) : BaseActionDispatcher<AlarmEvent>(mainViewModel) {

    override fun dispatchAction(action: AlarmEvent) =
        when (action) {
            AlarmEvent.RequestBadgeUpdateAlarm -> mainViewModel.requestGarnoTix()

            is AlarmEvent.SetNeedUpdateAlarm -> mainViewModel.setNeedUpdateAlarm(action.needUpdate)
        }
}
