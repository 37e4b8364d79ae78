/*
 * Holds two integer totals of unread earned points: regular and random.
 */
package com.peldator.trost2.data.purchase.model

import androidx.annotation.Keep

@Keep
data class PointHistory(
    val unReadEarnTotalPoint        : Int,
    val unReadEarnTotalRandomPoint  : Int,
)
