/*
 * Turns a function in continuation-passing form, with or without a receiver, into a coroutine that
 * reports its final result to completion. The createCoroutine variants return the intercepted
 * continuation wrapped in SuspendContinuation, with COROUTINE_SUSPENDED as its initial state. The
 * startCoroutine variants skip that wrapper and resume the intercepted continuation with Unit at
 * once.
 */
package app.coroutine

import app.intrinsics.COROUTINE_SUSPENDED
import app.intrinsics.createCoroutineUnintercepted
import app.intrinsics.intercepted

public fun <T> ((Continuation<T>) -> Any?).createCoroutine(
    completion: Continuation<T>
): Continuation<Unit> =
    SuspendContinuation(this.createCoroutineUnintercepted(completion)
        .intercepted(), COROUTINE_SUSPENDED)

public fun <T> ((Continuation<T>) -> Any?).startCoroutine(
    completion: Continuation<T>
) {
    createCoroutineUnintercepted(completion).intercepted().resumeWith(Result.success(Unit))
}

public fun <R, T> (R.(Continuation<T>) -> Any?).createCoroutine(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> =
    SuspendContinuation(createCoroutineUnintercepted(receiver, completion).intercepted(),
        COROUTINE_SUSPENDED)

public fun <R, T> (R.(Continuation<T>) -> Any?).startCoroutine(
    receiver: R,
    completion: Continuation<T>
) {
    createCoroutineUnintercepted(receiver, completion).intercepted().resumeWith(Result.success(Unit))
}
