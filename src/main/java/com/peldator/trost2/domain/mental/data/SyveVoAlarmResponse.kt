/*
 * Wraps a list of SyveVoAlarm items with a message, a result flag and a status code.
 */
package com.peldator.trost2.domain.mental.data

import androidx.annotation.Keep

@Keep
data class SyveVoAlarmResponse(
    val data: List<SyveVoAlarm>,
    val message: String,
    val result: Boolean,
    val status: Int
)
