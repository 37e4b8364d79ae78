package app.alarm

import com.peldator.trost2.data.alarm.response.GarnoTixResponse
import kotlinx.coroutines.flow.Flow as i_2
import kotlin.Result

/**
 * Badge lookups return kotlin.Result, so each caller handles both success and failure itself.
 */
interface GarnoTixRepository {
    fun getBadgeData(): i_2<Result<GarnoTixResponse>>
}
