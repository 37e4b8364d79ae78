/*
 * Groups seven non-null string values for the mall section, one per listed entry.
 */
package com.peldator.trost2.data.mypage.model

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
