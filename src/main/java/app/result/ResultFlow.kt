package app.result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Maps the payload of each successful result; a failure passes through unchanged.
 */
fun <T, R> Flow<Result<T>>.toEntityResult(transform: (T) -> R): Flow<Result<R>> =
    map { result -> result.map(transform) }

/**
 * Runs action on the payload of each successful result and passes every result on unchanged.
 */
fun <T> Flow<Result<T>>.onEachResult(action: (T) -> Unit): Flow<Result<T>> =
    onEach { result -> result.onSuccess(action) }
