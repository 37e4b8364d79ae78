package com.peldator.trost2.newtrost.interactor.sign

import io.realm.internal.Keep

/**
 * When omitted, the friend code defaults to an empty string, marketing consent to false and
 * userCountry ("0107" for a test account) to an empty string.
 */
@Keep
data class SNSSignUpV2Params (
    val requestType: String = "signUpWithSns",
    val requestDevice: String = "APP",
    val appToken: String,
    val snsType: String,
    val snsAccessToken: String,
    val name: String,
    val phoneNumber: String,
    val countryCode: String,
    val friendUserCode: String = "",
    val isAgreeMarketingTerms: Boolean = false,
    val userCountry: String = "",
)
