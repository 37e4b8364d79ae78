/*
 * Exposes a remote source's badge data as a flow of Result values mapped into domain objects. It
 * also keeps an in-memory flag that says whether alarms need updating. The flag starts false,
 * changes only through setNeedAlarmUpdate, and collectors only get a read-only view of it.
 */
package alarm2

import garnotix.GarnoTix
import app.alarm.GarnoTixRepository
import app.badge.BadgeStatusStore
import com.peldator.trost2.data.alarm.response.GarnoTixResponse
import com.peldator.trost2.data.alarm.response.toDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.result.toEntityResult

class AlarmRepositoryImpl(
    private val alarmRemoteDataSource: GarnoTixRepository
) : BadgeStatusStore {
    /**
     * Each read of this property calls getBadgeData again and builds a new mapped flow instead of
     * reusing one.
     */
    override val badgeData: Flow<Result<GarnoTix>>
        get() = alarmRemoteDataSource.getBadgeData().toEntityResult(::toBadgeDomain)

    private fun toBadgeDomain(response: GarnoTixResponse): GarnoTix = response.toDomain()

    private val needAlarmUpdateState: MutableStateFlow<Boolean> =
        MutableStateFlow(false)
    /**
     * Read-only view over the same state that setNeedAlarmUpdate writes to.
     */
    override val isNeedAlarmUpdate: StateFlow<Boolean>
        get() = needAlarmUpdateState.asStateFlow()

    override fun setNeedAlarmUpdate(needUpdate: Boolean) {
        needAlarmUpdateState.value = needUpdate
    }
}
