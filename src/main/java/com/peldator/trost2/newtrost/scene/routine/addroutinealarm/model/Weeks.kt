/*
 * Holds seven Boolean day flags declared with tue first, so positional constructor calls must
 * follow this order, not calendar order.
 */
package com.peldator.trost2.newtrost.scene.routine.addroutinealarm.model

import io.realm.internal.Keep

@Keep
data class Weeks(
        val tue: Boolean,
        val mon: Boolean,
        val sat: Boolean,
        val fri: Boolean,
        val thur: Boolean,
        val wed: Boolean,
        val sun: Boolean
)
