/*
 * Describes a reviewed product by its title and thumbnail strings plus one nested Option.
 */
package com.peldator.trost2.newtrost.scene.marketreview.model

import io.realm.internal.Keep

@Keep
data class ProductReview(
    val title: String,
    val thumbnail: String,
    val option: Option
)
