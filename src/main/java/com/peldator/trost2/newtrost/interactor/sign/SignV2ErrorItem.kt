/*
 * Pairs two flags, both required, since neither has a default value.
 */
package com.peldator.trost2.newtrost.interactor.sign

import io.realm.internal.Keep

@Keep
data class SignV2ErrorItem(
    val isAvailableSnsToken: Boolean,
    val isNotSignUp: Boolean,
)
