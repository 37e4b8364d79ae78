/*
 * Top-level reply wrapping a result flag, status code, message and Data.
 */
package com.peldator.trost2.newtrost.scene.routine.mivarex.model

import io.realm.internal.Keep

@Keep
data class MivaRexResponseModel(
    val result: Boolean,
    val status: Long,
    val message: String,
    val data: Data
)
