package com.peldator.trost2.feature.counseling.chat.emergencyreport

import kotlinx.coroutines.flow.FlowCollector

/**
 * Enables the submit button only while the view model reports every question answered.
 */
class SubmitEnabledCollector(private val activity: EmergencyReportActivity): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.btnCheck.isEnabled = value
    }
}
