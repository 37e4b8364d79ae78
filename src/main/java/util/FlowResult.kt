package util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/**
 * Takes the first result of the flow and hands its payload to onSuccess or its error to onError.
 * A flow that ends without a result calls neither.
 */
suspend fun <T> Flow<Result<T>>.firstResult(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
    firstOrNull()?.onSuccess(onSuccess)?.onFailure(onError)
}
