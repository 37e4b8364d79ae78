/*
 * Holds one counseling payment item: key, name, type, timer, and total and remaining counts.
 */
package com.peldator.trost2.data.counseling.info.model

import androidx.annotation.Keep

@Keep
data class CounselingPaymentResponse(
    val itemKey: String,
    val itemName: String,
    val type: String,
    val timer: Int,
    val allCount: Int,
    val leftCount: Int
)
