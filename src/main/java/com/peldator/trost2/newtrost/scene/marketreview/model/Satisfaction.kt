/*
 * Holds only idx, title and description, a narrower shape than ProductSatisfaction.
 */
package com.peldator.trost2.newtrost.scene.marketreview.model

import io.realm.internal.Keep

@Keep
data class Satisfaction(
    val idx: Int,
    val title: String,
    val description: String
)
