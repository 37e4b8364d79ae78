package result

import common.Result
import io.reactivex.rxjava3.core.Observable

/**
 * Loading first, then each value as a success; an error ends the stream as a failure.
 */
fun <T : Any> Observable<T>.mapResult(): Observable<Result<T>> =
    map<Result<T>> { Result.Success(it) }
        .onErrorReturn { Result.Failure(it) }
        .startWithItem(Result.Loading)
