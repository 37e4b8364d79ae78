/*
 * Immutable value of three integer indices: target user, routine group and cheering history entry.
 */
package com.peldator.trost2.newtrost.client.rest.api.param

import io.realm.internal.Keep

@Keep
data class SendFeedbackParam(

    val targetUserIdx: Int,
    val routineGroupIdx: Int,
    val routineCheeringHistoryIdx: Int
        )
