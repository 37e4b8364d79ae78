/*
 * Wraps a list of corporations with a result flag, status and message.
 */
package com.peldator.trost2.domain.corp.data

import androidx.annotation.Keep

@Keep
data class CorporationResponse(
    val data: List<Corporation>,
    val message: String,
    val result: Boolean,
    val status: Int
)
