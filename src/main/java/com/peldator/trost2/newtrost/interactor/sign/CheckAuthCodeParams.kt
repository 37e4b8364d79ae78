/*
 * Request body carrying an auth code, a nullable phone number and country code; type preset.
 */
package com.peldator.trost2.newtrost.interactor.sign

import io.realm.internal.Keep

@Keep
data class CheckAuthCodeParams (
        val type: String = "updateAuthCode",
        val phoneNumber: String?,
        val countryCode: String?,
        val authCode: String
)
