package com.peldator.trost2.newtrost.common

import io.realm.internal.Keep

/**
 * The result/status/message envelope of a response that carries no data.
 */
@Keep
data class EmptyResponseModel(
    val result: Boolean,
    val status: Long,
    val message: String
)
