package common.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Waits for the first result of the flow and hands its value or its failure to the matching block.
 */
suspend fun <T> Flow<Result<T>>.firstResult(
    onSuccess: (T) -> Unit,
    onFailure: (Throwable) -> Unit = {},
) {
    first().fold(onSuccess, onFailure)
}
