/*
 * Holds only a type field defaulting to "getAuthToken", so it constructs with no arguments.
 */
package com.peldator.trost2.newtrost.interactor.sign

import io.realm.internal.Keep

@Keep
data class GetAuthCodeTokenParams (
        val type: String = "getAuthToken"
)
