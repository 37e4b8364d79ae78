/*
 * Immutable value holding one flag, isLived, with data-class equality and copy.
 */
package com.peldator.trost2.newtrost.client.rest.api.param

import io.realm.internal.Keep

@Keep
data class PatchRoutineParam(
    val isLived: Boolean
)
