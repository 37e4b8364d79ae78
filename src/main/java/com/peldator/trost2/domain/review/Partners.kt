/*
 * Holds one partner's profile and counseling details; every field is nullable, so readers must
 * handle absent values.
 */
package com.peldator.trost2.domain.review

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
