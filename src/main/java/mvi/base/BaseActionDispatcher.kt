/*
 * Queues actions in a buffered channel and passes them one at a time, in arrival order, to
 * dispatchAction from a collector started in the ViewModel's scope. Each action is logged when it
 * is posted and again when it is dispatched, and the channel is closed once that scope's job
 * completes.
 */
package mvi.base

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

abstract class BaseActionDispatcher<A: Action>(private val viewModel: BaseViewModel<*>) {
    internal val actions: Channel<A> = Channel(Channel.BUFFERED)

    init {
        actions.receiveAsFlow()
            .onEach {
                it.toLog()
                dispatchAction(it)
            }
            .launchIn(viewModel.viewModelScope)
        viewModel.viewModelScope.coroutineContext[Job]?.invokeOnCompletion {
            actions.close()
        }
    }

    fun postAction(action: A) = viewModel.launch {
        action.toLog()
        actions.send(action)
    }

    abstract fun dispatchAction(action: A)
}
