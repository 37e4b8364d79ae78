/*
 * Mirrors the token response's result, status and message fields, and adds a nickname payload and
 * an isCached flag.
 */
package com.peldator.trost2.newtrost.interactor.sign

import io.realm.internal.Keep

@Keep
data class RandomNicknameResponseModel (
        val result: Boolean,
        val status: Long,
        val message: String,
        val data: RandomNicknameItem,
        val isCached: Boolean
)
