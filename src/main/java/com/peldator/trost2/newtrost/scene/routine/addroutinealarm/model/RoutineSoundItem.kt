/*
 * Holds one sound's source string and its default volume as an integer.
 */
package com.peldator.trost2.newtrost.scene.routine.addroutinealarm.model

import io.realm.internal.Keep

@Keep
data class RoutineSoundItem(
        val soundSrc : String,
        val defaultVolumeSize : Int
)
