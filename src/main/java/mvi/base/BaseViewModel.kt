/*
 * Runs coroutines in viewModelScope behind a shared exception handler, exposes a loading flag as a
 * StateFlow, and delivers one-off effects through a buffered channel. Subclasses decide how a
 * failed coroutine reaches the UI by mapping a DefaultException to their own effect type, or to
 * null to stay silent. The effects channel is closed when the ViewModel is cleared.
 */
package mvi.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.SocketException
import java.net.UnknownHostException
import retrofit2.HttpException

abstract class BaseViewModel<E: Effect> : ViewModel() {
    /**
     * Failures that are not caught in coroutines started through launch or launchWithLoading end
     * up here. Loading is cleared first, then the exception class picks a code; for example,
     * UnknownHostException becomes 403. The mapped effect is sent only when the subclass returns
     * non-null.
     */
    open val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        loadingMutable.value = false
        val type = when (exception) {
            is SocketException -> EVENT_SOCKET_EXCEPTION
            is HttpException -> EVENT_HTTP_EXCEPTION
            is UnknownHostException -> EVENT_UNKNOWN_HOST_EXCEPTION
            else -> EVENT_COROUTINE_EXCEPTION
        }
        mapDefaultExceptionToEffect(Effect.DefaultException(type))?.let { it -> sendEffect(it) }
    }

    internal val effects = Channel<E>(Channel.BUFFERED)
    private val effectFlow: Flow<E> = effects.receiveAsFlow()

    val effectChannel: Flow<E>
        get() = effectFlow

    internal val loadingMutable = MutableStateFlow(false)

    val loadingState: StateFlow<Boolean> = loadingMutable.asStateFlow()

    /**
     * Sends inside a coroutine so that callers need not suspend. The coroutine suspends only while
     * the buffer is full, and each effect reaches a single collector of effectChannel.
     */
    fun sendEffect(effect: E) = launch {
        effect.toLog()
        effects.send(effect)
    }

    protected abstract fun mapDefaultExceptionToEffect(effect: Effect.DefaultException): E?

    fun launch(
        dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        exceptionHandler: CoroutineExceptionHandler = this.exceptionHandler,
        block: suspend CoroutineScope.() -> Unit
    ) = viewModelScope.launch(dispatcher + exceptionHandler, start, block)

    fun launchWithLoading(
        dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        exceptionHandler: CoroutineExceptionHandler = this.exceptionHandler,
        block: suspend CoroutineScope.() -> Unit
    ) = viewModelScope.launch(Dispatchers.Main + exceptionHandler, start) {
        // If block throws, the reset below is skipped, and the exception handler clears the flag
        // instead.
        loadingMutable.value = true
        withContext(dispatcher, block)
        loadingMutable.value = false
    }

    override fun onCleared() {
        super.onCleared()
        effects.close()
    }

    companion object {
        const val EVENT_COROUTINE_EXCEPTION = 400
        const val EVENT_SOCKET_EXCEPTION = 401
        const val EVENT_HTTP_EXCEPTION = 402
        const val EVENT_UNKNOWN_HOST_EXCEPTION = 403
    }
}
