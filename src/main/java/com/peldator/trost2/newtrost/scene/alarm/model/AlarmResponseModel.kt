/*
 * Wraps a list of alarm entries with a result flag, status and message.
 */
package com.peldator.trost2.newtrost.scene.alarm.model

import io.realm.internal.Keep

@Keep data class AlarmResponseModel(
    val result: Boolean,
    val status: Long, val message: String, val data: List<AlarmData>
)
