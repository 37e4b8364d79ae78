/*
 * Keeps the settings screen's push toggles in step with NotificationSettingRepository and reports
 * outcomes to the screen as SettingEvent effects. Construction starts a sync of the toggles.
 * updateDaltaViaToggle sends a single toggle change and emits either the requested value or
 * UpdatePushToggleFailed.
 */
package com.peldator.trost2.domain.client.setting

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import app.common.Logger
import mvi.base.BaseViewModel
import mvi.base.Effect
import notification.NotificationSettingRepository
import util.firstResult

class ClientSettingViewModel(
    private val notificationSettingRepository: NotificationSettingRepository
) : BaseViewModel<SettingEvent>() {
    private fun syncPushToggle() {
        // Only the first emission of the sync flow is used; it carries a result that is either a
        // setting or a failure.
        launch {
            // Falls back to the locally stored setting when the sync result is a failure
            val notificationSetting = notificationSettingRepository.syncNotificationSetting()
                .flowOn(Dispatchers.IO)
                .first()
                .getOrElse {
                    notificationSettingRepository.getNotificationSettingFromLocal()
                }

            sendEffect(SettingEvent.SuccessSyncPushToggle(notificationSetting))
        }
    }

    override fun mapDefaultExceptionToEffect(effect: Effect.DefaultException): SettingEvent? {
        // Returns null for every DefaultException, so none is turned into a SettingEvent here.
        return null
    }

    private fun handleDaltaViaSuccess(isOn: Boolean) {
        // Echoes the requested value, not one read back from the repository.
        sendEffect(SettingEvent.UpdateDaltaViaToggle(isOn))
    }

    private fun handleDaltaViaError(error: Throwable) {
        sendEffect(SettingEvent.UpdatePushToggleFailed)
    }

    fun updateDaltaViaToggle(isOn: Boolean) {
        launch {
            // catch handles exceptions thrown upstream by logging them and sending
            // UpdatePushToggleFailed; errors handed to firstResult's onError below end in the same
            // effect.
            val result = notificationSettingRepository.updateIsAllowDaltaVia(isOn)
                .flowOn(Dispatchers.IO)
                .catch { error ->
                    Logger.e("Failed to update community push toggle", error)
                    sendEffect(SettingEvent.UpdatePushToggleFailed)
                }

            result.firstResult(
                onSuccess = { handleDaltaViaSuccess(isOn) },
                onError = { error ->
                    handleDaltaViaError(error)
                }
            )
        }
    }

    init {
        // Starts the sync as soon as the view model is constructed, with no call needed from the
        // screen.
        syncPushToggle()
    }
}
