/*
 * Pairs an EditMelroFenParam with the routine group index, which is held as a string.
 */
package com.peldator.trost2.newtrost.client.rest.api.param

import io.realm.internal.Keep

@Keep
data class EditRoutine(
    val editMelroFenParam: EditMelroFenParam,
    val myRoutineGroupIdx: String
)
