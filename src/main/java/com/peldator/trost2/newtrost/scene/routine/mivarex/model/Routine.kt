/*
 * Describes one routine with index, name, duration, icon, tip and completion flag; its recommended
 * solution may be null.
 */
package com.peldator.trost2.newtrost.scene.routine.mivarex.model

import io.realm.internal.Keep

@Keep
data class Routine(
    val routineIdx: Int,
    val routineName: String,
    val durationTime: Int,
    val icon: String,
    val iconImageUrl: String,
    val tipText: String,
    val isCompleted: Boolean,
    val recommendSolution: RecommendSolution?
)
