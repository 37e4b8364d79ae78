/*
 * Product card item: only isHighlight is mutable, originalPrice is a String while discountPercent
 * is a Double, and itemIndex is passed in rather than derived.
 */
package com.peldator.trost2.domain.mall

import androidx.annotation.Keep

@Keep
class MallProductUiModel(
    val title: String,
    val subtitle: String,
    var isHighlight: Boolean,
    val originalPrice: String,
    val discountPercent: Double,
    val zeroDiscount: Boolean,
    val imageUrl: String,
    val actionUrl: String,
    val itemIndex: Int,
    target: String
) : MallUiModel(target)
