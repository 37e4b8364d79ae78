/*
 * Holds the fields of a signup request in one data class. Every user field is var, so it can be
 * changed after construction.
 */
package com.peldator.trost2.newtrost.interactor.sign

import io.realm.internal.Keep

/**
 * Only id and password must be non-null. Type, status and the marketing-terms flag have defaults,
 * and the other fields accept null.
 */
@Keep
data class SignupParams (
                        val type: String = "sign_new",
                        val status: String = "client",
                        var name: String?,
                        var email: String?,
                        var id: String,
                        var password: String,
                        var friendUserCode: String?,
                        var isAgreeEmailMarketingTerms: Boolean = false,
                        var appToken: String?,
                        var phoneNumber: String?,
                        var countryCode: String?
)
