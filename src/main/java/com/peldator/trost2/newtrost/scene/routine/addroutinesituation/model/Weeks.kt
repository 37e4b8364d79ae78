/*
 * One immutable Boolean per weekday, Monday to Sunday; data class equality compares all seven.
 */
package com.peldator.trost2.newtrost.scene.routine.addroutinesituation.model

import io.realm.internal.Keep

@Keep
data class Weeks(
    val mon: Boolean,
    val tue: Boolean,
    val wed: Boolean,
    val thur: Boolean,
    val fri: Boolean,
    val sat: Boolean,
    val sun: Boolean
)
