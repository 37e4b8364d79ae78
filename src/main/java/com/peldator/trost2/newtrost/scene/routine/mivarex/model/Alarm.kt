/*
 * Holds alarm settings; every field is nullable, so callers must null-check.
 */
package com.peldator.trost2.newtrost.scene.routine.mivarex.model

import io.realm.internal.Keep

@Keep
data class Alarm(
    val situation: String?,
    val weeks: Weeks?,
    val time: String?,
    val isLived: Int?
)
