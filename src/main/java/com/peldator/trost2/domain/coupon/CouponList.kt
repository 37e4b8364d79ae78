/*
 * Operations a coupon list holder exposes, so callers can fill, read and redraw it.
 */
package com.peldator.trost2.domain.coupon

import app.coupon.Coupon

interface CouponList {
    fun add(coupon: Coupon)

    fun addAll(couponList: MutableList<out Coupon>)

    fun clear()

    fun getCoupon(index: Int): Coupon

    fun getList(): ArrayList<Coupon>

    val size: Int

    fun refresh()

    fun remove(coupon: Coupon)
}
