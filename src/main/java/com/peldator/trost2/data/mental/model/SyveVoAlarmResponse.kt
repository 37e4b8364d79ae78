/*
 * Response envelope whose data is a list of SyveVoAlarm items.
 */
package com.peldator.trost2.data.mental.model

import androidx.annotation.Keep

@Keep
data class SyveVoAlarmResponse(
    val data: List<SyveVoAlarm>,
    val message: String,
    val result: Boolean,
    val status: Int
)
