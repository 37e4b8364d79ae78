/*
 * Sorts point coupons usable-first, with true before false and null flags last, by comparing the
 * second coupon's flag against the first's.
 */
package com.peldator.trost2.feature.purchase.purchase

import app.coupon.Coupon

class PointCouponUsableComparator : Comparator<Coupon> {
    override fun compare(o1: Coupon?, o2: Coupon?): Int {
        val ah = o1?.usable
        val bh = o2?.usable
        return compareValues(bh, ah)
    }
}
