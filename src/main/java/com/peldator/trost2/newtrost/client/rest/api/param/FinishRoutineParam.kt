/*
 * Mutable holder of the group index, routine index and completion type, all as strings.
 */
package com.peldator.trost2.newtrost.client.rest.api.param

import io.realm.internal.Keep

@Keep
data class FinishRoutineParam(
    var myRoutineGroupIdx: String,
    var routineIdx: String,
    var completeType: String,
)
