/*
 * Holds three Boolean flags, email, sms and night, as one immutable value.
 */
package com.peldator.trost2.newtrost.scene.bottomsheet.model

import io.realm.internal.Keep

@Keep
data class TellaNixData(
    val email: Boolean,
    val sms: Boolean,
    val night: Boolean
)
