package com.peldator.trost2.newtrost.common

import io.realm.internal.Keep

/**
 * The answer of a call that returns no data: whether it worked, its status and the server's message.
 */
@Keep
data class EmptyResponseModel(
    val result: Boolean,
    val status: Long,
    val message: String?
)
