/*
 * Holds a request whose type defaults to a fixed string and marketing consent to false; other
 * fields are nullable vars.
 */
package com.peldator.trost2.newtrost.interactor.sign

import io.realm.internal.Keep

@Keep
data class SNSSignupParams (
    val type: String = "addNewName",
    var id: String?,
    var name: String?,
    var isAgreeEmailMarketingTerms: Boolean = false,
    var friendUserCode: String?,
    var phoneNumber: String?,
    var countryCode: String?
)
