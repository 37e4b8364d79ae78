/*
 * Tracks whether a counseling session is running and ties that state to lifecycle events. start
 * stores the finish time and sets Running, and end sets Idle before calling restoreAction. While
 * Running, ON_START calls restoreAction and ON_STOP passes the stored finish time to saveAction;
 * while Idle, both events do nothing. The class keeps the lifecycle but does not add itself to it.
 */
package com.peldator.trost2.feature.counseling.chat.chatroom

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

class CounselingProgressObserver(
    val lifecycle: Lifecycle,
    val restoreAction: () -> Unit,
    val saveAction: (String) -> Unit
) : LifecycleObserver {
    /**
     * Stays empty until start is called, and saveAction cannot receive it before then because stop
     * events are ignored while Idle.
     */
    private var finishedTime: String = ""

    private var counselingStatus: MutableLiveData<Status> = MutableLiveData(Status.Idle)

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onBackFromCounseling() {
        if (counselingStatus.value == Status.Idle) return
        restoreAction()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onOutFromCounseling() {
        if (counselingStatus.value == Status.Idle) return
        saveAction.invoke(finishedTime)
    }

    fun start(finishedTime: String) {
        this.finishedTime = finishedTime
        counselingStatus.value = Status.Running
    }

    fun end() {
        counselingStatus.value = Status.Idle
        restoreAction.invoke()
    }

    fun getCounselingStatus(): LiveData<Status> = counselingStatus

    sealed class Status {
        object Running : Status()
        object Idle : Status()
    }
}
