/*
 * Describes one satisfaction entry that Data carries in a list, with its timestamps kept as plain
 * strings.
 */
package com.peldator.trost2.newtrost.scene.marketreview.model

import io.realm.internal.Keep

@Keep
data class ProductSatisfaction(
    val idx: Int,
    val type: String,
    val title: String,
    val description: String,
    val isDeleted: Int,
    val updatedAt: String,
    val createdAt: String
)
