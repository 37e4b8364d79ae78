/*
 * Holds a required token plus a nullable phone number and country code.
 */
package com.peldator.trost2.newtrost.interactor.sign

import io.realm.internal.Keep

@Keep
data class GetAuthCodeParams (
        val type: String = "getAuthCode",
        val phoneNumber: String?,
        val countryCode: String?,
        val token: String
)
