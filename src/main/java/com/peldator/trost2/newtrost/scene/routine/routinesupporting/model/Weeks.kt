/*
 * Holds one Boolean flag per weekday, declared alphabetically rather than in calendar order.
 */
package com.peldator.trost2.newtrost.scene.routine.routinesupporting.model

import io.realm.internal.Keep

@Keep
data class Weeks(
    val fri: Boolean,
    val mon: Boolean,
    val sat: Boolean,
    val sun: Boolean,
    val thur: Boolean,
    val tue: Boolean,
    val wed: Boolean
)
