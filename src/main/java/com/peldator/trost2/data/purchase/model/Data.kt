/*
 * Pairs the total point count with its history for the points response.
 */
package com.peldator.trost2.data.purchase.model

import androidx.annotation.Keep

@Keep
data class Data(
    val totalPoint: Int,
    val pointHistory: PointHistory
)
