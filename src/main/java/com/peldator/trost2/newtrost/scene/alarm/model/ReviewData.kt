/*
 * Identifies a solution, season and package, and whether a review was submitted.
 */
package com.peldator.trost2.newtrost.scene.alarm.model

import io.realm.internal.Keep

@Keep
data class ReviewData(
    val solutionID : Long,
    val seasonID : Long,
    val packageID : Long,
    val isReviewSubmitted : Boolean
)
