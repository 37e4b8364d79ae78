package com.peldator.trost2.newtrost.client.rest.api.param

import io.realm.internal.Keep

/**
 * Same fields as AddMelroFenParam without the group index and group-lived flag.
 */
@Keep
data class EditMelroFenParam(
    val situation: String,
    val weeks: Weeks,
    val time: String,
    val isAlarmLived: Boolean
)
