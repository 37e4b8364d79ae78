/*
 * Holds one routine group's alarm: situation, weekdays, time text and an integer flag.
 */
package com.peldator.trost2.newtrost.scene.routine.addroutinealarm.model

import io.realm.internal.Keep

@Keep
data class Alarm(
    val situation: String,
    val weeks: Weeks,
    val time: String,
    val isLived: Int,
)
