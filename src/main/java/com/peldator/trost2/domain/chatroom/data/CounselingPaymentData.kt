/*
 * Describes one payment item by key, name and type, with an integer timer and total and remaining
 * counts.
 */
package com.peldator.trost2.domain.chatroom.data

import androidx.annotation.Keep

@Keep
data class CounselingPaymentData(
    val itemKey: String,
    val itemName: String,
    val type: String,
    val timer: Int,
    val allCount: Int,
    val leftCount: Int
)
