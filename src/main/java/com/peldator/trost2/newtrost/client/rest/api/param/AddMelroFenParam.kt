/*
 * Immutable holder for adding a MelroFen: group index, situation, weeks, time and two flags.
 */
package com.peldator.trost2.newtrost.client.rest.api.param

import io.realm.internal.Keep

@Keep
data class AddMelroFenParam(
    val routineGroupIdx: Int,
    val situation: String,
    val weeks: Weeks,
    val time: String,
    val isAlarmLived: Boolean,
    val isMyRoutineGroupLived: Boolean
)
