/*
 * Immutable set of seven boolean flags, one per weekday from Monday through Sunday.
 */
package com.peldator.trost2.newtrost.client.rest.api.param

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
