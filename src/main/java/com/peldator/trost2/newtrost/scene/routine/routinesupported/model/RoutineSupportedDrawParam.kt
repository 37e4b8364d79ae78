/*
 * Holds a routine group title, a supporter name and a changeable receiver group index.
 */
package com.peldator.trost2.newtrost.scene.routine.routinesupported.model

import io.realm.internal.Keep

@Keep
data class RoutineSupportedDrawParam(val routineGroupTitle: String,val supporterName:String, var receiverMyRoutineGroupIdx:String)
