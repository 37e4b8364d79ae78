/*
 * Wraps one non-null nickname string, nested in RandomNicknameResponseModel's data.
 */
package com.peldator.trost2.newtrost.interactor.sign

import io.realm.internal.Keep

@Keep
data class RandomNicknameItem (
        val randomNickname: String
)
