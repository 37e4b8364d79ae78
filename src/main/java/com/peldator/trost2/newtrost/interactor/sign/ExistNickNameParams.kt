/*
 * Carries a nickname to check, with type defaulting to "isExistNickname".
 */
package com.peldator.trost2.newtrost.interactor.sign

import io.realm.internal.Keep

@Keep
data class ExistNickNameParams (
        val type: String = "isExistNickname",
        val name: String
)
