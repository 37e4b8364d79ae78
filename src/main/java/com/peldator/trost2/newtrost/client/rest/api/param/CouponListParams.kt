/*
 * Mutable offset and limit pair that selects a slice of a coupon list.
 */
package com.peldator.trost2.newtrost.client.rest.api.param

import io.realm.internal.Keep

@Keep
class CouponListParams(
    var offset: Int,
    var limit: Int,
)
