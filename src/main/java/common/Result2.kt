package common

/**
 * One state of a load: under way, done with its data, or failed with its error.
 */
sealed class Result2<out T> {
    object Loading : Result2<Nothing>()
    class Success<T>(val data: T) : Result2<T>()
    class Failure(val error: Throwable) : Result2<Nothing>()
}
