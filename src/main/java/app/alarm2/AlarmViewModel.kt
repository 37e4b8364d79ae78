package app.alarm2

import app.badge.BadgeStatusStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import mvi.base.BaseViewModel
import mvi.base.Effect

/**
 * Alarm state of the main screen, shared by the activity and its tabs: the unread badge count and
 * the flag that asks for the push permission screen.
 */
class AlarmViewModel(
    private val alarmRepository: BadgeStatusStore
) : BaseViewModel<ErrorEvent>() {

    private val badgeStateMutable = MutableStateFlow(0)

    /**
     * Total of unread alarms; it starts at 0 until the first badge request succeeds.
     */
    val badgeState: StateFlow<Int> = badgeStateMutable.asStateFlow()

    val needPushUpdate: Flow<Boolean>
        get() = alarmRepository.isNeedAlarmUpdate

    override fun mapDefaultExceptionToEffect(effect: Effect.DefaultException): ErrorEvent {
        return if (effect.type == EVENT_COROUTINE_EXCEPTION) ErrorEvent.CoroutineException else ErrorEvent.ApiError
    }

    /**
     * A failed request keeps the last count and sends ApiError.
     */
    fun requestGarnoTix() {
        launch {
            alarmRepository.badgeData.collect { result ->
                result.onSuccess { badgeStateMutable.value = it.total }
                    .onFailure { sendEffect(ErrorEvent.ApiError) }
            }
        }
    }

    fun setNeedUpdateAlarm(needUpdate: Boolean) {
        alarmRepository.setNeedAlarmUpdate(needUpdate)
    }

    /**
     * Called once the permission screen is open, so it is not opened again for the same request.
     */
    fun updateCompleted() {
        alarmRepository.setNeedAlarmUpdate(false)
    }
}
