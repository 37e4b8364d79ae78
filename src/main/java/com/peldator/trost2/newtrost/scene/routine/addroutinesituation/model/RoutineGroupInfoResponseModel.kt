/*
 * Response envelope: result flag, status code and message around one Data payload.
 */
package com.peldator.trost2.newtrost.scene.routine.addroutinesituation.model

import io.realm.internal.Keep

@Keep
data class RoutineGroupInfoResponseModel(
    val result: Boolean,
    val status: Int,
    val message: String,
    val data: Data
)
