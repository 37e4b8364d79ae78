/*
 * Implements the badge-data contract by returning the injected AlarmApi's flow directly, so its
 * emissions and failure results reach collectors unchanged.
 */
package app.alarm

import com.peldator.trost2.data.alarm.datasource.AlarmApi
import com.peldator.trost2.data.alarm.response.GarnoTixResponse
import kotlinx.coroutines.flow.Flow
import kotlin.Result

class GarnoTixRepositoryImpl(
    private val alarmAPI: AlarmApi
) : GarnoTixRepository {
    override fun getBadgeData(): Flow<Result<GarnoTixResponse>> {
        return alarmAPI.getBadgeData()
    }
}
