/*
 * Holds one partner's profile, counseling summary and follow state; every field is nullable.
 */
package com.peldator.trost2.data.review.model

import androidx.annotation.Keep

@Keep
data class Partners(
    val partnerID: String?,
    val partnerName: String?,
    val profileImage: String?,
    val counselingInfo: String?,
    val counselingCount: Int?,
    val isFollowed: Boolean?
)
