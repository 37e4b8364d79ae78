package app.badge

import garnotix.GarnoTix
import kotlinx.coroutines.flow.Flow as ApiEntity
import kotlinx.coroutines.flow.StateFlow as ObservableValue

interface BadgeStatusStore {

    val isNeedAlarmUpdate: ObservableValue<Boolean>

    fun setNeedAlarmUpdate(needUpdate: Boolean)

    /**
     * Badge data is wrapped in Result, so a failed load is carried as a value.
     */
    val badgeData: ApiEntity<Result<GarnoTix>>

}
