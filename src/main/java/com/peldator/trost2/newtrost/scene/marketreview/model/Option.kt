/*
 * Holds a single title string, nested inside ProductReview as its option.
 */
package com.peldator.trost2.newtrost.scene.marketreview.model

import io.realm.internal.Keep

@Keep
data class Option(
    val title: String
)
