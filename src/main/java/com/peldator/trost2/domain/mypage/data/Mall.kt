/*
 * Holds seven read-only, non-null strings: order, csOrder, point, coupon, wish, review and
 * address.
 */
package com.peldator.trost2.domain.mypage.data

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
