/*
 * Mutable holder that pairs a coupon event ID with a partner ID.
 */
package com.peldator.trost2.newtrost.client.rest.api.param

import io.realm.internal.Keep

@Keep
class CouponInfoParams(
    var couponEventID: String,
    var partnerID: String
)
