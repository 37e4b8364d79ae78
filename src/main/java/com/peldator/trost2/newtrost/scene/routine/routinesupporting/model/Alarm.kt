/*
 * Pairs a situation string and a time string with a Weeks schedule.
 */
package com.peldator.trost2.newtrost.scene.routine.routinesupporting.model

import io.realm.internal.Keep

@Keep
data class Alarm(
    val situation: String,
    val weeks: Weeks,
    val time: String
)
