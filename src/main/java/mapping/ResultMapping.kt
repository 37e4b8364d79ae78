package mapping

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps the payload of each successful result; a failure passes through unchanged.
 */
fun <T, R> Flow<Result<T>>.toEntityResult(transform: (T) -> R): Flow<Result<R>> =
    map { result -> result.map(transform) }
