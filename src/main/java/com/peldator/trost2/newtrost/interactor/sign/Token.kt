/*
 * Holds a token string with its creation and expiry times, all kept as unparsed strings.
 */
package com.peldator.trost2.newtrost.interactor.sign

import io.realm.internal.Keep

@Keep
data class Token (
        val token: String,
        val createdAt: String,
        val expireAt: String
)
