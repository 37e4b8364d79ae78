/*
 * One entry of Data.routines: Long index and duration, name, icon, completion flag and a
 * RecommendSolution.
 */
package com.peldator.trost2.newtrost.scene.routine.addroutinealarm.model

import io.realm.internal.Keep

@Keep
data class Routine(
    val routineIdx: Long,
    val routineName: String,
    val durationTime: Long,
    val icon: String,
    val isCompleted: Boolean,
    val recommendSolution: RecommendSolution
)
