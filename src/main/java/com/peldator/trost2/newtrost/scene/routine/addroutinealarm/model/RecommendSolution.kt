/*
 * A suggested solution attached to each Routine: type, label, image URL, title and action URL.
 */
package com.peldator.trost2.newtrost.scene.routine.addroutinealarm.model

import io.realm.internal.Keep

@Keep
data class RecommendSolution(
    val type: String,
    val typeText: String,
    val imageURL: String,
    val title: String,
    val actionURL: String
)
