/*
 * Payload holding the Coupon list and FriendInvitations, with the latest generate and check dates
 * kept as Strings.
 */
package com.peldator.trost2.newtrost.scene.setting.mypage.coupon.model

import io.realm.internal.Keep

@Keep
data class Data(
    val latestCouponGenerateDate: String,
    val latestCouponCheckDate: String,
    val friendInvitations: FriendInvitations,
    val coupons: List<Coupon>
)
