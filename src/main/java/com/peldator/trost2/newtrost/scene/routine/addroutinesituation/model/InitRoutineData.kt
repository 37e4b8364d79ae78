/*
 * Carries two group indices as mutable strings, so either can be reassigned after construction.
 */
package com.peldator.trost2.newtrost.scene.routine.addroutinesituation.model

import io.realm.internal.Keep

@Keep
data class InitRoutineData(
        var myRoutineGroupIdx : String,
        var routineGroupIdx : String
) {
}
