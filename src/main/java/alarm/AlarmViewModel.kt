package alarm

import app.badge.BadgeStatusStore
import mvi.base.BaseViewModel
import mvi.base.Effect
import state.LiveData

class AlarmViewModel(
    private val alarmRepository: BadgeStatusStore
): BaseViewModel<CouponItem>() {

    /**
     * Returning null means default exceptions produce no effect for this screen.
     */
    override fun mapDefaultExceptionToEffect(effect: Effect.DefaultException): CouponItem? {
        return null
    }

    val needPushUpdate: LiveData<Boolean>
        get() = alarmRepository.isNeedAlarmUpdate()
}
