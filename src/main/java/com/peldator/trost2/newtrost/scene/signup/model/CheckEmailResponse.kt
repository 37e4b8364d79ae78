/*
 * Wraps a result flag, a status and a message around one non-null Data payload.
 */
package com.peldator.trost2.newtrost.scene.signup.model

import io.realm.internal.Keep

@Keep
data class CheckEmailResponse(
    val result: Boolean,
    val status: Long,
    val message: String,
    val data: Data
)
