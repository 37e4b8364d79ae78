/*
 * Groups the items of one payment type under a shared title and guide.
 */
package com.peldator.trost2.data.retrofit

import androidx.annotation.Keep
import app.guide.ItemGuide

@Keep
data class PaymentData(
    val type: String,
    val title: String,
    val itemGuide: ItemGuide,
    val itemContents: List<ItemContent>,
)
