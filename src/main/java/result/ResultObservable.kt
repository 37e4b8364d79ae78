package result

import common.Result2
import io.reactivex.rxjava3.core.Observable

/**
 * Loading first, then each value as a success; an error ends the stream as a failure.
 */
fun <T : Any> Observable<T>.mapResult(): Observable<Result2<T>> =
    map<Result2<T>> { Result2.Success(it) }
        .onErrorReturn { Result2.Failure(it) }
        .startWithItem(Result2.Loading)
