/*
 * Contract for badge state: a settable alarm-update flag, observable as a StateFlow, plus a stream
 * of badge results.
 */
package app.badge

import garnotix.GarnoTix
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface BadgeStatusStore {

    val isNeedAlarmUpdate: StateFlow<Boolean>

    fun setNeedAlarmUpdate(needUpdate: Boolean)

    val badgeData: Flow<Result<GarnoTix>>

}
