/*
 * Groups seven non-null strings for the mall sections: order, csOrder, point, coupon, wish, review
 * and address.
 */
package com.peldator.trost2.newtrost.scene.setting.mypage.info.model

import androidx.annotation.Keep

@Keep
data class Mall(
    val order: String,
    val csOrder: String,
    val point: String,
    val coupon: String,
    val wish: String,
    val review: String,
    val address: String
)
