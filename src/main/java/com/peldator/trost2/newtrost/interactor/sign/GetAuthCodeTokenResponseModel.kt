/*
 * Holds a result flag, a numeric status, a message and a GetAuthCodeTokenData payload.
 */
package com.peldator.trost2.newtrost.interactor.sign

import io.realm.internal.Keep

@Keep
data class GetAuthCodeTokenResponseModel (
        val result: Boolean,
        val status: Long,
        val message: String,
        val data: GetAuthCodeTokenData
)
