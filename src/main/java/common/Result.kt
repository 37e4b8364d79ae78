package common

/**
 * One state of a load: under way, done with its data, or failed with its error.
 */
sealed class Result<out T> {
    object Loading : Result<Nothing>()
    class Success<T>(val data: T) : Result<T>()
    class Failure(val error: Throwable) : Result<Nothing>()
}
