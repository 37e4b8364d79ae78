/*
 * Immutable record of one routine: index, name, duration, icon fields, tip text and a completion
 * flag.
 */
package com.peldator.trost2.newtrost.scene.routine.addroutinesituation.model

import io.realm.internal.Keep

@Keep
data class Routine(
    val routineIdx : Int,
    val routineName : String,
    val durationTime : Int,
    val icon : String,
    val iconImageURL : String,
    val tipText : String,
    val isCompleted: Boolean
)
