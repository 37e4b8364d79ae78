/*
 * Groups a payment type and title with its ItemGuide and ItemContent list.
 */
package com.peldator.trost2.retrofit

import androidx.annotation.Keep
import app.guide.ItemGuide

@Keep
data class PaymentData(
    val type: String,
    val title: String,
    val itemGuide: ItemGuide,
    val itemContents: List<ItemContent>
)
