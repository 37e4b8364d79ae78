/*
 * Pairs a situation label and a time string with a Weeks set of days.
 */
package com.peldator.trost2.newtrost.scene.routine.addroutinesituation.model

import io.realm.internal.Keep

@Keep
data class RecommendAlarm(
        val situation: String,
        val weeks: Weeks,
        val time: String
)
