/*
 * Mutable record of an item's key, name, type, timer text and allCount.
 */
package com.peldator.trost2.data.mypage.model

import androidx.annotation.Keep

@Keep
data class CounselingPaymentData(
    var itemKey: String,
    var itemName: String,
    var type: String,
    var timer: String,
    var allCount: Int,
)
