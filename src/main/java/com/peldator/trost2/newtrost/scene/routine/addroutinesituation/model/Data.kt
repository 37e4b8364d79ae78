/*
 * Bundles one routine group's index, name, play count and display texts with a single
 * RecommendAlarm and its Routine list, all non-null.
 */
package com.peldator.trost2.newtrost.scene.routine.addroutinesituation.model

import io.realm.internal.Keep

@Keep
data class Data(
    val routineGroupIdx: Int,
    val routineGroupName: String,
    val totalPlayCount: Int,
    val coverImageURL: String,
    val title: String,
    val description: String,
    val recommendAlarm: RecommendAlarm,
    val routines: List<Routine>
) {
}
