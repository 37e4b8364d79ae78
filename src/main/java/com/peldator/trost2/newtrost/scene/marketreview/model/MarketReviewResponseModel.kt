/*
 * Wraps a Data payload with a boolean result, an integer status and a message.
 */
package com.peldator.trost2.newtrost.scene.marketreview.model

import io.realm.internal.Keep

@Keep
data class MarketReviewResponseModel(
    val result: Boolean,
    val status: Int,
    val message: String,
    val data: Data
)
