/*
 * Receives either a result of type T, an error code, or an HTTP failure status.
 */
package app.net.callback

interface Callback2<in T> {
    fun onSuccess(result: T)
    fun onError(errorCode: Int, message: String)
    fun onFailure(httpStatus: Int, message: String)
}
