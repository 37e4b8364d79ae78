/*
 * Receives a suspended computation's outcome through resumeWith, together with its context.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext

public interface Continuation<in T> {
    public val context: CoroutineContext
    public fun resumeWith(result: Result<T>)
}
