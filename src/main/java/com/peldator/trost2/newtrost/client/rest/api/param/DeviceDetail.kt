/*
 * Immutable device description: hacked flag, ID, model, numeric OS code, version and type.
 */
package com.peldator.trost2.newtrost.client.rest.api.param

import io.realm.internal.Keep

@Keep
data class DeviceDetail(
    val isDeviceHacked: Boolean,
    val id: String,
    val model: String,
    val os: Int,
    val version: String,
    val type: String
)
