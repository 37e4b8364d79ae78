/*
 * Context in which a coupon is checked, passed to checkValidCoupon.
 */
package com.peldator.trost2.domain.coupon

enum class CouponType{
    CHAT,
    SELECT_PURCHASE,
    PURCHASE,
    MORE
}
