/*
 * Holds a withdrawal request whose type defaults to "withdrawal". The password may be null, but a
 * reason is required.
 */
package com.peldator.trost2.newtrost.interactor.sign

import io.realm.internal.Keep

@Keep
data class WithdrawalParams(
        val type: String = "withdrawal",
        val password: String?,
        val withdrawalReason: String
)
