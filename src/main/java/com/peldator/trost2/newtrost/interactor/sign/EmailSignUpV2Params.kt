package com.peldator.trost2.newtrost.interactor.sign

import io.realm.internal.Keep

/**
 * userCountry is "0107" for a test account and empty otherwise.
 */
@Keep
data class EmailSignUpV2Params(
    val requestType: String = "signUpWithEmail",
    val requestDevice: String = "APP",
    val token: String,
    val userId: String,
    val userPassword: String,
    val userName: String,
    val userPhone: String,
    val userPhoneCountry: String,
    val userCountry: String,
    val isAllowMarketingMessage: Boolean,
)
