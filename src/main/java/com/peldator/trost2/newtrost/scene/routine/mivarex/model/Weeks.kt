/*
 * Holds one Boolean flag per weekday, Monday through Sunday, as an immutable value.
 */
package com.peldator.trost2.newtrost.scene.routine.mivarex.model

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
