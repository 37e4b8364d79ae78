/*
 * Immutable value grouping one market review's order, product and option indexes, text, device
 * type, score and satisfaction type.
 */
package com.peldator.trost2.newtrost.scene.marketreview.model

import io.realm.internal.Keep

@Keep
data class WriteMarketReviewParam(

    val orderIdx: String,

    val productIdx: String,

    val productOptionIdx: String,

    val content: String,

    val deviceType: String,

    val satisfactionScore: Int,

    val checkedSatisfactionType: String
)
