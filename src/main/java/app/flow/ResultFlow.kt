package app.flow

import kotlinx.coroutines.flow.Flow

/**
 * Collects a flow of results, handing each success to onSuccess and each failure to onFailure.
 */
suspend fun <T> Flow<Result<T>>.collectResult(
    onSuccess: (T) -> Unit,
    onFailure: (Throwable) -> Unit,
) {
    collect { result -> result.onSuccess(onSuccess).onFailure(onFailure) }
}
