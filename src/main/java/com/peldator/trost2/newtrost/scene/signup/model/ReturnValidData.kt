/*
 * Pairs an isError flag with a message that may be null.
 */
package com.peldator.trost2.newtrost.scene.signup.model

import io.realm.internal.Keep

@Keep
data class ReturnValidData(
    val message: String?,
    val isError: Boolean
)
