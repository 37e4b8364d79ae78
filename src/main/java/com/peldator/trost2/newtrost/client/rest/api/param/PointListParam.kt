/*
 * Immutable value pairing an amountType string with integer offset and limit values.
 */
package com.peldator.trost2.newtrost.client.rest.api.param

import io.realm.internal.Keep

@Keep
data class PointListParam(

    val amountType: String,
    val offset: Int,
    val limit: Int
)
