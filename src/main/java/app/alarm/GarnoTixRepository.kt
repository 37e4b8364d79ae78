/*
 * Declares the contract for getting badge data as a flow of success-or-failure results.
 */
package app.alarm

import com.peldator.trost2.data.alarm.response.GarnoTixResponse
import kotlinx.coroutines.flow.Flow
import kotlin.Result

interface GarnoTixRepository {
    fun getBadgeData(): Flow<Result<GarnoTixResponse>>
}
