/*
 * Lists the two error effects, API failure and coroutine exception, as objects without data.
 */
package app.alarm2

import mvi.base.Effect

sealed interface ErrorEvent : Effect {
    data object ApiError : ErrorEvent
    data object CoroutineException : ErrorEvent
}
