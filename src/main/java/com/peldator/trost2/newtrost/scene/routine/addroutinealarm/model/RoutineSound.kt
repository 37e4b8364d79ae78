/*
 * Pairs an optional main sound item with a list of further items that starts empty and can be
 * changed in place.
 */
package com.peldator.trost2.newtrost.scene.routine.addroutinealarm.model

import io.realm.internal.Keep

@Keep
data class RoutineSound(
        val main: RoutineSoundItem?,
        val items : MutableList<RoutineSoundItem> = mutableListOf(),
)
