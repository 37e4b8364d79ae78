/*
 * Exposes the badge store's alarm-update flag as a flow, and turns default exceptions into no
 * effect.
 */
package alarm

import app.badge.BadgeStatusStore
import kotlinx.coroutines.flow.Flow
import mvi.base.BaseViewModel
import mvi.base.Effect

class AlarmViewModel(
    private val alarmRepository: BadgeStatusStore
): BaseViewModel<CouponItem>() {

    override fun mapDefaultExceptionToEffect(effect: Effect.DefaultException): CouponItem? {
        return null
    }

    /**
     * The getter asks the store for its flow on each access instead of storing it.
     */
    val needPushUpdate: Flow<Boolean>
        get() = alarmRepository.isNeedAlarmUpdate
}
