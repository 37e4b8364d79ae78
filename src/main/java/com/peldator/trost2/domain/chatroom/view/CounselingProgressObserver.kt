/*
 * Tracks whether a counseling session is under way and ties that state to lifecycle callbacks. The
 * status starts as Idle and is exposed read-only as LiveData. start marks it Started; end marks it
 * Idle and runs restoreAction. While the status is Started, ON_STOP runs saveAction and ON_START
 * runs restoreAction.
 */
package com.peldator.trost2.domain.chatroom.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

class CounselingProgressObserver(
    val lifecycle: Lifecycle,
    val restoreAction: () -> Unit,
    val saveAction: () -> Unit
) : LifecycleObserver {

    sealed class CounselingStatus {
        object Started : CounselingStatus()
        object Idle : CounselingStatus()
    }

    private val counselingStatusData = MutableLiveData<CounselingStatus>(CounselingStatus.Idle)

    val counselingStatus: LiveData<CounselingStatus>
        get() = counselingStatusData

    fun start() {
        // LiveData.setValue must be called on the main thread, so start and end have the same
        // requirement.
        counselingStatusData.value = CounselingStatus.Started
    }

    fun end() {
        counselingStatusData.value = CounselingStatus.Idle

        restoreAction()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onBackFromCounseling() {
        // An equality check is enough here because Started and Idle are singleton objects.
        if (counselingStatus.value == CounselingStatus.Idle) {
            return
        }

        restoreAction()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onOutFromCounseling() {
        if (counselingStatus.value == CounselingStatus.Idle) {
            return
        }

        saveAction()
    }
}
