/*
 * Stores four integer price fields exactly as given; nothing here derives totalPrice from the
 * other three.
 */
package com.peldator.trost2.newtrost.scene.setting.mypage.coupon.model

import io.realm.internal.Keep

@Keep
data class Selfcare(
    val originalPrice: Int,
    val discountPrice: Int,
    val preOrderPrice: Int,
    val totalPrice: Int
)
