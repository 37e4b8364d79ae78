/*
 * Holds a counseling item's key, name, type, timer and allCount, all mutable.
 */
package com.peldator.trost2.domain.mypage.data

import androidx.annotation.Keep

@Keep
data class CounselingPaymentData(
    var itemKey: String,
    var itemName: String, // 상품 이름
    var type: String,
    var timer: String,
    var allCount: Int
)
