/*
 * Carries an email to check, with type defaulting to "isExistEmail".
 */
package com.peldator.trost2.newtrost.interactor.sign

import io.realm.internal.Keep

@Keep
data class ExistEmailParams (
        val type: String = "isExistEmail",
        val email: String
)
