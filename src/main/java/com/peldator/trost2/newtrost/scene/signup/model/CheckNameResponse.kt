/*
 * Wraps a result flag, a status and a message around one non-null NameData payload.
 */
package com.peldator.trost2.newtrost.scene.signup.model

import io.realm.internal.Keep

@Keep
data class CheckNameResponse(
    val result: Boolean,
    val status: Long,
    val message: String,
    val data: NameData
)
