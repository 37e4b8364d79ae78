/*
 * Response envelope with a success flag, status code, message and Data payload.
 */
package com.peldator.trost2.newtrost.scene.routine.routinesupporting.model

import io.realm.internal.Keep

@Keep
data class RoutineSupportingResponseModel(
    val result: Boolean,
    val status: Int,
    val message: String,
    val data: Data
)
