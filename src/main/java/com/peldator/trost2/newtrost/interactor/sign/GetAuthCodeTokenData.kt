/*
 * Wraps one non-null token string, nested in GetAuthCodeTokenResponseModel.
 */
package com.peldator.trost2.newtrost.interactor.sign

import io.realm.internal.Keep

@Keep
data class GetAuthCodeTokenData (
        val token: String
)
