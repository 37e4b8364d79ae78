/*
 * Holds a social sign-in request whose type and device default, so callers pass only the token
 * fields.
 */
package com.peldator.trost2.newtrost.interactor.sign

import io.realm.internal.Keep

@Keep
data class SNSSignInV2Params(
    val requestType: String = "signInWithSns",
    val requestDevice: String = "APP",
    val appToken: String,
    val snsType: String,
    val snsAccessToken: String,
)
