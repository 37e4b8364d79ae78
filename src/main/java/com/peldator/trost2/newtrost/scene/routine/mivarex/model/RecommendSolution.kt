/*
 * Describes a suggested solution with type, display text, image URL, title and action URL.
 */
package com.peldator.trost2.newtrost.scene.routine.mivarex.model

import io.realm.internal.Keep

@Keep
data class RecommendSolution(
    val type: String,
    val typeText: String,
    val imageUrl: String,
    val title: String,
    val actionUrl: String
)
