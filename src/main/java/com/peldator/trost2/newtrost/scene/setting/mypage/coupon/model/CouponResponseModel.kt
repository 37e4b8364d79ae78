/*
 * Response envelope pairing the result, status and message with the Data payload of coupons.
 */
package com.peldator.trost2.newtrost.scene.setting.mypage.coupon.model

import io.realm.internal.Keep

@Keep
data class CouponResponseModel(
    val result: Boolean,
    val status: Long,
    val message: String,
    val data: Data
)
