/*
 * Wraps the points payload with result, status, message and cache flag.
 */
package com.peldator.trost2.data.purchase.model

import androidx.annotation.Keep

@Keep
data class GetPointsResponseModel(
    val result: Boolean,
    val status: Int,
    val message: String,
    val data: Data,
    val isCached: Boolean
)
