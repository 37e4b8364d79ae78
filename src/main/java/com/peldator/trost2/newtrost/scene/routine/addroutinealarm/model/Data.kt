/*
 * Carries one routine group's payload: indexes, name, play count, its Alarm, sounds and Routine
 * list.
 */
package com.peldator.trost2.newtrost.scene.routine.addroutinealarm.model

import io.realm.internal.Keep

@Keep
data class Data(
    val myRoutineGroupIdx : Int,
    val routineGroupIdx: Int,
    val routineGroupName: String,
    val totalPlayCount : Int,
    val alarm: Alarm,
    val sounds: RoutineSound,
    val routines: List<Routine>,
)
