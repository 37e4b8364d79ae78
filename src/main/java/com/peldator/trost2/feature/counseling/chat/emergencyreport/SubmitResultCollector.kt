/*
 * Shows the outcome of a submit. On success it shows a toast and closes the activity, and on
 * failure it shows the network retry message. A null value does nothing.
 */
package com.peldator.trost2.feature.counseling.chat.emergencyreport

import kotlinx.coroutines.flow.FlowCollector
import app.res2.StringRes2
import kotlin.Result

class SubmitResultCollector(private val activity: EmergencyReportActivity): FlowCollector<Result<String>?> {
    override suspend fun emit(value: Result<String>?) {
        value?.let {
            if(it.isSuccess){
                activity.toast("소중한 의견 감사합니다.")
                activity.finishActivity()
            }
            it.exceptionOrNull()?.let {
                activity.toast(StringRes2.info_network_check_internet_and_retry)
            }
        }
    }
}
