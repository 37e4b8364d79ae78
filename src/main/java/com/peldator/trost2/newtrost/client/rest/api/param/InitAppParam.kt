/*
 * Immutable value grouping user status, user ID, an integer event ID, two token strings and a
 * DeviceDetail.
 */
package com.peldator.trost2.newtrost.client.rest.api.param

import io.realm.internal.Keep

@Keep
data class InitAppParam(

    val userStatus: String,

    val userID: String,

    val pushEventID: Int,

    val voipToken: String,

    val token: String,

    val deviceDetail: DeviceDetail
)
