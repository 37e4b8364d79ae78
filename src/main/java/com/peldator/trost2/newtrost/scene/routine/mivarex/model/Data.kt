/*
 * Bundles one routine group's indices, name, total play count, alarm, sounds and list of routines;
 * the alarm itself is non-null.
 */
package com.peldator.trost2.newtrost.scene.routine.mivarex.model

import com.peldator.trost2.newtrost.scene.routine.addroutinealarm.model.RoutineSound
import io.realm.internal.Keep

@Keep
data class Data(
    val myRoutineGroupIdx: Int,
    val routineGroupIdx: Int,
    val routineGroupName: String,
    val totalPlayCount: Int,
    val alarm: Alarm,
    val sounds: RoutineSound,
    val routines: List<Routine>
)
