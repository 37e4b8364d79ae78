/*
 * Pairs one ProductReview with the list of ProductSatisfaction entries as a single payload.
 */
package com.peldator.trost2.newtrost.scene.marketreview.model

import io.realm.internal.Keep

@Keep
data class Data(
    val productReview: ProductReview,
    val productSatisfaction: List<ProductSatisfaction>
)
