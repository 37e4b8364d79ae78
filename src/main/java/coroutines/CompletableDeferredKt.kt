/*
 * Builds CompletableDeferredImpl instances, optionally already completed, and completes a deferred
 * from a Result.
 */
package coroutines

import kotlin.Result

public fun <T> CompletableDeferred(parent: Job? = null): CompletableDeferred<T> = CompletableDeferredImpl(parent)

/**
 * Success goes to complete and failure to completeExceptionally, returning whichever call's
 * Boolean.
 */
public fun <T> CompletableDeferred<T>.completeWith(result: Result<T>): Boolean =
	result.fold({ complete(it) }, { completeExceptionally(it) })

/**
 * Creates a deferred that is already completed with [value].
 */
public fun <T> CompletableDeferred(value: T): CompletableDeferred<T> =
	CompletableDeferredImpl<T>(null).apply { complete(value) }
