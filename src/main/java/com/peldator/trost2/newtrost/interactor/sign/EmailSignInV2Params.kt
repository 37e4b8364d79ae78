/*
 * Sign-in request body; requestType and requestDevice are preset, so callers supply the token, id
 * and password.
 */
package com.peldator.trost2.newtrost.interactor.sign

import io.realm.internal.Keep

@Keep
data class EmailSignInV2Params(
    val requestType: String = "signInWithEmail",
    val requestDevice: String = "APP",
    val token: String,
    val userId: String,
    val userPassword: String,
)
